/*
 * Gson root for the grievance reply, wrapping the object under "result".
 */
package com.garlaren.beneficiary.model.my_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyGrievanceModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
