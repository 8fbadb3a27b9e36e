/*
 * One title and value pair from the tapshil_data array; either field stays null when Gson finds no
 * matching key.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TapshilDatum {
    @SerializedName("param_title")
    @Expose
    var paramTitle: String? = null

    @SerializedName("param_value")
    @Expose
    var paramValue: String? = null
}
