/*
 * Gson-mapped district holding its id, display name and nested list of talukas.
 */
package com.garlaren.beneficiary.model.scheme_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class District {
    @SerializedName("dist_id")
    @Expose
    var distId: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("taluka")
    @Expose
    var taluka: List<Taluka>? = null

    /**
     * A null name renders as the text "null" rather than throwing, since Kotlin's nullable
     * toString never fails.
     */
    override fun toString(): String {
        return name.toString()
    }

}
