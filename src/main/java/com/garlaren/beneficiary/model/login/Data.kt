/*
 * Holds the beneficiary session and profile details returned by a login. Gson copies each JSON key
 * into the field of the same name, and every value arrives as a nullable string, numeric ones
 * included. Keys missing from the response leave their field null, so each read needs a null check
 * or a default.
 */
package com.garlaren.beneficiary.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    /**
     * Token and id values are kept exactly as the server's text, so compare them as strings, not
     * as numbers.
     */
    @SerializedName("benf_master_token")
    @Expose
    var benf_master_token: String? = null
    @SerializedName("benf_master_id")
    @Expose
    var benf_master_id: String? = null
    @SerializedName("benf_id")
    @Expose
    var benf_id: String? = null
    @SerializedName("benf_code")
    @Expose
    var benf_code: String? = null
    @SerializedName("implemented_stage")
    @Expose
    var implemented_stage: String? = null
    @SerializedName("benf_name")
    @Expose
    var benf_name: String? = null
    @SerializedName("app_status")
    @Expose
    var app_status: String? = null
    @SerializedName("device_id")
    @Expose
    var device_id: String? = null
    @SerializedName("profile_pic")
    @Expose
    var profile_pic: String? = null
    @SerializedName("profile_status")
    @Expose
    var profile_status: String? = null
    @SerializedName("controller_id")
    @Expose
    var controller_id: String? = null
    @SerializedName("vendor_id")
    @Expose
    var vendor_id: String? = null
    @SerializedName("vendor_name")
    @Expose
    var vendor_name: String? = null
    @SerializedName("price")
    @Expose
    var price: String? = null
    @SerializedName("pump_required")
    @Expose
    var pump_required: String? = null
    @SerializedName("irr_source")
    @Expose
    var irr_source: String? = null
    @SerializedName("gst")
    @Expose
    var gst: String? = null
    /**
     * reg_date is a raw string and is not parsed here, so convert it explicitly before any date
     * comparison.
     */
    @SerializedName("reg_date")
    @Expose
    var reg_date: String? = null
    @SerializedName("application_no")
    @Expose
    var application_no: String? = null
    @SerializedName("aadhar_card_no")
    @Expose
    var aadhar_card_no: String? = null
    @SerializedName("cast_category")
    @Expose
    var cast_category: String? = null
    @SerializedName("dist_name2")
    @Expose
    var dist_name2: String? = null
    @SerializedName("taluka_name2")
    @Expose
    var taluka_name2: String? = null
    @SerializedName("village_name2")
    @Expose
    var village_name2: String? = null
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null
    @SerializedName("payment_status")
    @Expose
    var payment_status: String? = null
    @SerializedName("additional_payment")
    @Expose
    var additional_payment: String? = null

}
