/*
 * Wrapper for an error response; Gson binds its "result" object and leaves the field null if the
 * key is absent.
 */
package com.garlaren.beneficiary.model.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
