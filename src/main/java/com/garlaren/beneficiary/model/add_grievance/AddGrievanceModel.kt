/*
 * Top-level wrapper: Gson decodes the "result" object into result, which stays null when that key
 * is absent.
 */
package com.garlaren.beneficiary.model.add_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddGrievanceModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
