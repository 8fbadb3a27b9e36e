/*
 * Gson target for a reply whose single top-level key "result" holds a Result object.
 */
package com.garlaren.beneficiary.model.resend_otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResendOtpModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
