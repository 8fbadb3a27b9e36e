/*
 * Wrapper for a failed-login response; it binds "result" to this error package's own Result, not
 * the login one.
 */
package com.garlaren.beneficiary.model.forgot_password.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginErrorModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
