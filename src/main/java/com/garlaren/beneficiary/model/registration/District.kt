/*
 * A district with its talukas nested inside, so one JSON reply carries the district-to-taluka
 * tree.
 */
package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class District {
    @SerializedName("dist_id")
    @Expose
    var distId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Null when "taluka" is absent.
     */
    @SerializedName("taluka")
    @Expose
    var taluka: List<Taluka>? = null
}
