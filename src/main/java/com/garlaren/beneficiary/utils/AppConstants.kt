/*
 * Holds process-wide settings for the beneficiary app: portal addresses built from one root,
 * request tag ids, HTTP method labels, endpoint paths and request key names. The portal root comes
 * from a system property with a default, and the redirect, RSA and web-service addresses are all
 * derived from it. Each URL entry joins BASE_URL, its own service path and its path once, when the
 * enum is first used. Because URL reads BASE_URL through the object, AppConstants is fully
 * initialised before any endpoint is built.
 */
package com.garlaren.beneficiary.utils

import android.os.CountDownTimer

object AppConstants {


    /**
     * These singleton slots give every reader the same timer and counter; the timer stays null
     * until something assigns it.
     */
    var countDownTimerRefresh: CountDownTimer? = null
    var valueCounter: Long = 0

    /** The portal's root; -Dbeneficiary.host=<url>/ws/ points the app at another portal, such as the local stand-in. */
    private val PORTAL_ROOT = System.getProperty("beneficiary.host", "https://solar-portal.example/ws/").removeSuffix("ws/")

   val ACCESS_CODE = "YOUR_ACCESS_CODE"
    val MERCHANT_ID = "YOUR_MERCHANT_ID"
    val CURRENCY = "INR"
    /**
     * Redirect and cancel resolve to the same handler under the root. That is outside ws/ only
     * because PORTAL_ROOT drops a trailing ws/, and removeSuffix leaves the root unchanged when
     * that suffix is absent.
     */
    val REDIRECT_URL =
            PORTAL_ROOT + "Ccavresponsehandler"
    val CANCEL_URL =
            PORTAL_ROOT + "Ccavresponsehandler"
    val RSA_KEY_URL = PORTAL_ROOT + "GetRSA"



    var SUCCESS_CODE = 200

    /**
     * The tag ids are distinct from one another, running 200 to 214 and then 227 to 244.
     */
    var TAG_ID_LOGIN = 200
    var TAG_ID_SIGNUP = 201
    var TAG_ID_FORGOT_PASSWORD = 202
    var TAG_ID_GET_SCHEME_DETAILS = 203
    var TAG_ID_NEW_SCHEME_REGISTRATION = 204
    var TAG_ID_EDIT_PROFILE = 205
    var TAG_ID_CHANGE_PASSWORD = 206
    var TAG_ID_REGISTER_USER = 207
    var TAG_ID_GRAMPANCHAYAT = 208
    var TAG_ID_VILLAGE = 209
    var TAG_ID_PADA = 210
    var TAG_ID_ALL_SCHEME = 211
    var TAG_ID_MYSCHEME = 212
    var TAG_ID_UPDATE_PAYMENT = 213
    var TAG_ID_SYSTEM_DATA = 214
    var TAG_ID_VERIFY_OTP = 227
    var TAG_ID_RESEND_OTP = 228
    var TAG_ID_MY_GRIEVANCE = 229
    var TAG_ID_ADD_GRIEVANCE = 230
    var TAG_ID_UPDATE_PROFILE_PIC = 231
    var TAG_ID_FORCE_UPDATE = 232
    var TAG_ID_GRIEVANCE_TITLE_LISt = 233
    var TAG_ID_SEND_ONDEMAND_DATA = 234

    val TAG_ID_SUBMIT_WORK = 235
    val TAG_ID_SCHEME_LIST = 236
    val TAG_ID_DISTRICT_VILLAGE_LIST = 237
    val TAG_ID_USER_ACTIVE_STATUS = 238
    val TAG_ID_GET_VENDOR_LIST = 239
    val TAG_ID_SAVE_VENDOR_LIST = 240

    val TAG_ID_UPDATE_STATUS = 241

    val TAG_ID_CHECK_DUPLICATE = 242

    val TAG_ID_SEND_OTP_NEW_MOB = 243

    val TAG_ID_VERIFY_UPDATE_MOB = 244

    var IS_LIVE_BUILD = true
    var methodGet = "GET"
    var methodDelete = "DELETE"
    var methodPost = "POST"
    var methodPut = "PUT"
    /**
     * Unlike the other four, MULTIPART is a request-kind label rather than an HTTP verb.
     */
    var methodMultipart = "MULTIPART"


    enum class URL(path: String) {

        LOGIN("beneficiary_login_one"),
        SIGNUP("customer_signup"),
        FORGOT_PASSWORD("forgot_password"),
        AUTHENTICATE_USER("authenticateUser"),
        CHANGE_PASSWORD("change_password"),
        NEW_SCHEME_REGISTRATION("save_benef_data"),
        /**
         * This entry shares its path with SCAN_QR_CODE, so both produce the same url;
         * GET_ALL_SCHEME and MY_SCHEME likewise share one.
         */
        GET_SCHEME_DETAILS("scan_qr_code"),
        EDIT_PROFILE("edit_profile"),
        SCAN_QR_CODE("scan_qr_code"),
        GET_GRAMPANCHAYAT("get_grampanchayat"),
        GET_VILLAGE("get_village"),
        GET_PADA("get_pada"),
        GET_ALL_SCHEME("get_benf_schemes"),
        MY_SCHEME("get_benf_schemes"),
        GET_VENDOR_LIST("get_vendor_list_one"),
        GET_UPDATE_STATUS("get_benf_payment_status_one"),
        SAVE_VENDOR("save_benf_vendor_one"),

        SYSTEM_DATA("get_systems_data"),
        VERIFY_OTP("verify_benf_otp_one"),
        RESEND_OTP("send_otp"),
        SUBMIT_JSR_INSPECTION("save_jsr_inspection"),

        SUBMIT_WORK("save_self_survey_report_one"),
        ADD_GRIEVANCE("add_grievance"),
        MY_GRIEVANCE("my_grievance"),
        GRIEVANCE_TITLE_LISt("grievance_list"),
        UPDATE_PAYMEMT("save_benf_payment_one"),
        UPDATE_PROFILE_PIC("update_user_pro_pic"),
        FORCE_UPDATE("get_benf_app_version"),
        SEND_ONDEMAND_DATA("send_ondemand_data"),


        CHECK_DUPLICATE_MOB("check_duplicate_mobile"),
        SEND_OTP_NEW_MOB("send_otp_new_mobile"),
        VERIFY_UPDATE_MOB_OTP("verify_upd_mob_otp")

        ;

        // Per-entry service path; shadows the companion's SERVICE_URL inside the enum
        var SERVICE_URL = "beneficiary_api_new/"

        val url: String
        /**
         * This is initialised after the instance SERVICE_URL, which it reads. BASE_URL!! throws if
         * BASE_URL was set to null before the enum first loads.
         */
        var baseUrl = BASE_URL!! + SERVICE_URL

        init {
            // The url is computed once per entry, so reassigning baseUrl or SERVICE_URL later
            // leaves it unchanged. For example, LOGIN gets WEBSERVICE_HOST followed by
            // beneficiary_api_new/beneficiary_login_one.
            this.url = baseUrl + path
        }

        companion object {
            var SERVICE_URL = "rms_api/"
        }


    }

    /**
     * Maps each constant to the exact string key it stands for, read through value.
     */
    enum class TAGNAME(val value: String) {
        EMAIL("email"),
        PASSWORD("password"),
        UID("uid"),
        TAGS("tags"),
        DESCRIPTION("description"),
        SRC("src"),
        MOBILE("mobile"),
        KEY("key"),
        DATA("data"),
        STATUS("status"),
        USERID("userId"),
        DEVICEID("deviceId"),
        MESSAGE("message"),
        CMD("cmd"),
        DEVICE_ID_GCM("deviceid"),
        FILES("files"),
        LOCATION("location"),
        LATITUDE("latitude"),
        LONGITUDE("longitude"),
        GCMTOKEN("gcmtoken"),
        TOKEN("token"),
        FOLLOWERPHONENO("follwerPhoneno")
    }

    /**
     * This uses the same root as the redirect addresses, so the system property moves both
     * together.
     */
    var WEBSERVICE_HOST = PORTAL_ROOT + "ws/"
    /**
     * This is copied from WEBSERVICE_HOST when the object initialises; reassigning WEBSERVICE_HOST
     * afterwards does not update it.
     */
    private var BASE_URL: String? = WEBSERVICE_HOST


}
