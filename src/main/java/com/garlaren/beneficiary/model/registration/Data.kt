/*
 * Registration lookup data as Gson maps it: categories as plain strings, districts with nested
 * talukas, and one scheme object.
 */
package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("category")
    @Expose
    var category: List<String>? = null

    @SerializedName("district")
    @Expose
    var district: List<District>? = null

    @SerializedName("scheme")
    @Expose
    var scheme: Scheme? = null
}
