/*
 * Wrapper that Gson fills from the edit-profile response's "result" object; the field stays null
 * when that key is absent.
 */
package com.garlaren.beneficiary.model.edit_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditProfileModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
