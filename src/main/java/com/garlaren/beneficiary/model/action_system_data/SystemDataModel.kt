/*
 * Top-level wrapper: Gson decodes the "result" object into result, which stays null when that key
 * is absent.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SystemDataModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
