/*
 * Holds status and msg from a reply; Gson leaves either null when its key is absent.
 */
package com.garlaren.beneficiary.model.forgot_password.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
