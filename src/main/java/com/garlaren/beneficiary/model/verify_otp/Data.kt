/*
 * Gson fills this flat object from one JSON payload, with each property bound to its snake_case
 * key by SerializedName and left null when that key is missing.
 */
package com.garlaren.beneficiary.model.verify_otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("aadhar_no")
    @Expose
    var aadharNo: String? = null
    @SerializedName("app_status")
    @Expose
    var appStatus: String? = null
    /**
     * All properties, the numeric-looking ids included, are typed String, so callers must check
     * for null and parse numbers themselves before use.
     */
    @SerializedName("auth_key")
    @Expose
    var authKey: String? = null
    @SerializedName("benf_application")
    @Expose
    var benfApplication: String? = null
    @SerializedName("benf_id")
    @Expose
    var benfId: String? = null
    @SerializedName("benf_mobile")
    @Expose
    var benfMobile: String? = null
    @SerializedName("benf_name")
    @Expose
    var benfName: String? = null
    @SerializedName("profile_pic")
    @Expose
    var profilePic: String? = null
    @SerializedName("benf_scheme_id")
    @Expose
    var benfSchemeId: String? = null
    @SerializedName("benf_master_id")
    @Expose
    var benfMasterId: String? = null
    @SerializedName("benf_master_token")
    @Expose
    var benfMasterToken: String? = null

}
