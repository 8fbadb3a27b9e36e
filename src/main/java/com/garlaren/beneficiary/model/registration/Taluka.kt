/*
 * One taluka entry; it carries its own "dist_id" alongside "tal_id", so it names its district
 * without the nested parent.
 */
package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Taluka {
    @SerializedName("dist_id")
    @Expose
    var distId: String? = null

    @SerializedName("tal_id")
    @Expose
    var talId: String? = null

    @SerializedName("taluka")
    @Expose
    var taluka: String? = null
}
