/*
 * Gson root for the pada reply, holding the "result" object.
 */
package com.garlaren.beneficiary.model.pada

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PadaModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
