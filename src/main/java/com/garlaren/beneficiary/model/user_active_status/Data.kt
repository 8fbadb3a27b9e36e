/*
 * Gson reads "is_active" into isActive as a String, left null when absent.
 */
package com.garlaren.beneficiary.model.user_active_status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("is_active")
    @Expose
    var isActive: String? = null

}
