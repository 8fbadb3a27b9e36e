/*
 * Wrapper that Gson fills from a gram panchayat response's "result" object; the field is left null
 * when absent.
 */
package com.garlaren.beneficiary.model.grampanchayat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrampanchayatModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
