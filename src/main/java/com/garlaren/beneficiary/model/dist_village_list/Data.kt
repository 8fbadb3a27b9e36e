/*
 * Holds the district, taluka and village lists of one response; any list whose JSON key is missing
 * stays null, so check it before iterating.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("district")
    @Expose
    var district: List<District>? = null
    @SerializedName("taluka")
    @Expose
    var taluka: List<Taluka>? = null
    @SerializedName("village")
    @Expose
    var village: List<Village>? = null

}
