/*
 * Payload of an edit-profile response, with a single profile string that stays null if the key is
 * missing.
 */
package com.garlaren.beneficiary.model.edit_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("profile")
    @Expose
    var profile: String? = null

}
