/*
 * Gson maps the JSON key "result" into result, which stays null when absent.
 */
package com.garlaren.beneficiary.model.verify_otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOtpModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
