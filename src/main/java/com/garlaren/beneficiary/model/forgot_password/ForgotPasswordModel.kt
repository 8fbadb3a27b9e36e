/*
 * Wraps the forgot-password response but reuses the login package's Result, so its JSON "result"
 * object must match the login response's shape.
 */
package com.garlaren.beneficiary.model.forgot_password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.garlaren.beneficiary.model.login.Result

class ForgotPasswordModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
