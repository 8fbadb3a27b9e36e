/*
 * Gson maps the JSON key "result" into result, which stays null when absent.
 */
package com.garlaren.beneficiary.model.update_profile_pic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfilePicModel {

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
