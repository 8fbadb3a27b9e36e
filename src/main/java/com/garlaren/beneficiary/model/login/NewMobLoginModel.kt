package com.garlaren.beneficiary.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to the change-mobile calls; Result is the login package's.
 */
class NewMobLoginModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
