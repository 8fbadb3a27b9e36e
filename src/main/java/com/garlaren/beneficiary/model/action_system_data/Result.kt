/*
 * Gson result of status and msg strings plus one Data object, each null when its key is missing.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null
    @SerializedName("data")
    @Expose
    var data: Data? = null
}
