/*
 * Gson-mapped payload for one scheme's details: a district list with nested talukas, category
 * strings, a tender id and a Scheme object.
 */
package com.garlaren.beneficiary.model.scheme_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("district")
    @Expose
    var district: List<District>? = null
    @SerializedName("category")
    @Expose
    var category: List<String>? = null
    @SerializedName("tender_id")
    @Expose
    var tender_id: String? = null
    @SerializedName("scheme")
    @Expose
    var scheme: Scheme? = null
}
