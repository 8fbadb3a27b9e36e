/*
 * Gson target for a login error reply, holding its "result" object.
 */
package com.garlaren.beneficiary.model.login.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginErrorModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
