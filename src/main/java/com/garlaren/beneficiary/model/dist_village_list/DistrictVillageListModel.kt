/*
 * Top-level wrapper: Gson binds the JSON "result" object here, leaving the field null when the key
 * is absent.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DistrictVillageListModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
