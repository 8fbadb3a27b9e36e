/*
 * Gson maps the JSON key "result" into result, a Result that stays null when absent.
 */
package com.garlaren.beneficiary.model.user_active_status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserActiveStatusModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
