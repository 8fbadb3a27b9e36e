/*
 * status and msg strings plus a list of Datum entries; a reply without data leaves the list null
 * rather than empty.
 */
package com.garlaren.beneficiary.model.my_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null
}
