/*
 * Gson root for the scheme reply; its content sits under "result".
 */
package com.garlaren.beneficiary.model.my_scheme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyScheme {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
