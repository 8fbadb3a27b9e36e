/*
 * Top-level login response wrapper; its Result type is shared with the forgot-password model.
 */
package com.garlaren.beneficiary.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
