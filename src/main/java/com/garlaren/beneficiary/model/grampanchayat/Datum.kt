/*
 * Gson entry of id and name strings.
 */
package com.garlaren.beneficiary.model.grampanchayat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null

    override fun toString(): String {
        // A null name prints as "null", not as an empty string.
        return name.toString()
    }
}
