/*
 * Gson target for one scheme application record, carrying application, beneficiary, scheme,
 * category and vendor details, with Marathi copies of display text in parallel "_marathi" fields.
 * Every field is nullable and stays null when its key is missing; statuses, ids and dates are all
 * plain strings.
 */
package com.garlaren.beneficiary.model.my_scheme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Record {
    @SerializedName("app_status")
    @Expose
    var appStatus: String? = null

    @SerializedName("application_no")
    @Expose
    var applicationNo: String? = null

    @SerializedName("benf_code")
    @Expose
    var benfCode: String? = null

    @SerializedName("benf_id")
    @Expose
    var benfId: String? = null

    @SerializedName("benf_name")
    @Expose
    var benfName: String? = null

    @SerializedName("benf_status")
    @Expose
    var benfStatus: String? = null

    /**
     * Gson builds this list from "cart_data" one element at a time into CartDatum objects; it is
     * null when the key is absent and empty when the JSON array is empty.
     */
    @SerializedName("cart_data")
    @Expose
    var cartData: List<CartDatum>? = null

    @SerializedName("category_name")
    @Expose
    var categoryName: String? = null

    /**
     * Each "_marathi" field mirrors the English field just above it under a separate JSON key;
     * nothing here chooses between the two.
     */
    @SerializedName("category_name_marathi")
    @Expose
    var categoryNameMarathi: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("description_marathi")
    @Expose
    var descriptionMarathi: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("jsr_insp_status")
    @Expose
    var jsrInspStatus: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("payment_approve_by_dgm")
    @Expose
    var paymentApproveByDgm: String? = null

    @SerializedName("payment_status")
    @Expose
    var paymentStatus: String? = null

    @SerializedName("profile_status")
    @Expose
    var profileStatus: String? = null

    /**
     * The registration date is kept as the raw string; no date parsing happens here.
     */
    @SerializedName("reg_date")
    @Expose
    var regDate: String? = null

    @SerializedName("req_sanction_by_dgm")
    @Expose
    var reqSanctionByDgm: String? = null

    @SerializedName("scheme_code")
    @Expose
    var schemeCode: String? = null

    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null

    @SerializedName("scheme_name_marathi")
    @Expose
    var schemeNameMarathi: String? = null

    @SerializedName("scheme_type")
    @Expose
    var schemeType: String? = null

    @SerializedName("scheme_type_marathi")
    @Expose
    var schemeTypeMarathi: String? = null

    @SerializedName("subcategory_name")
    @Expose
    var subcategoryName: String? = null

    @SerializedName("subcategory_name_marathi")
    @Expose
    var subcategoryNameMarathi: String? = null

    @SerializedName("survey_status")
    @Expose
    var surveyStatus: String? = null

    @SerializedName("type_name")
    @Expose
    var typeName: String? = null

    @SerializedName("vendor_id")
    @Expose
    var vendorId: String? = null

    @SerializedName("vendor_name")
    @Expose
    var vendorName: String? = null

    /**
     * Anything that prints a Record shows its scheme name; a null name yields the text "null"
     * through Kotlin's nullable toString.
     */
    override fun toString(): String {
        return schemeName.toString()
    }
}
