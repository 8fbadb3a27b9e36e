/*
 * Gson-mapped taluka holding its id, its name and its district's id; the object displays as its
 * name.
 */
package com.garlaren.beneficiary.model.scheme_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Taluka {
    @SerializedName("tal_id")
    @Expose
    var talId: String? = null
    @SerializedName("taluka")
    @Expose
    var taluka: String? = null

    override fun toString(): String {
        return taluka.toString()
    }
    /**
     * Uses the same "dist_id" key as District.distId; declaring it after toString does not affect
     * how Gson maps it.
     */
    @SerializedName("dist_id")
    @Expose
    var distId: String? = null

}
