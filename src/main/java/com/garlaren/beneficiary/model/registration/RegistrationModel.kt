/*
 * Gson root for the registration lookup reply, wrapping its "result" object.
 */
package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegistrationModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
