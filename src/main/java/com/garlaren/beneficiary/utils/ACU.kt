/*
 * ACU gathers app-wide helpers: device build details with spaces encoded as %20, fixed message
 * text, numeric and string flags, preference key names, conversions between epoch seconds and
 * "dd-MMM-yyyy" text, a device identifier lookup and keyboard hiding. Its MySP object stores data
 * in two places: strings and Record lists go through the encrypted file opened by
 * getEncryptedSharedPreferences, while booleans use the plain default preferences. A value can
 * therefore only be read back through the getter that matches its setter. Each encrypted read or
 * write opens the store again, and Record lists are kept there as Gson JSON text.
 */
package com.garlaren.beneficiary.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlaren.beneficiary.model.my_scheme.Record
import java.text.SimpleDateFormat
import java.util.Date

object ACU {


    /**
     * Fetches the AES256-GCM master key from the Android Keystore, creating it on first use, then
     * opens "secret_shared_prefs_file". Key names are encrypted deterministically with AES256-SIV,
     * so the same tag always maps to the same stored entry, and values are encrypted with
     * AES256-GCM. A null context throws NullPointerException at the !!. Because the return type is
     * nullable, every caller adds its own !!.
     */
    fun getEncryptedSharedPreferences(context: Context?): SharedPreferences? {
        val spec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            "secret_shared_prefs_file",
            spec,
            context!!,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    val version: String
        get() {
            return Build.VERSION.RELEASE
        }

    /**
     * Only spaces are encoded, so "Pixel 7" becomes "Pixel%207". Any other character that a URL
     * would need escaped passes through unchanged.
     */
    val model: String
        get() {
            val MODEL = Build.MODEL
            return if (MODEL.contains(" ")) {
                MODEL.replace(" ", "%20")
            } else MODEL
        }

    /**
     * Same encoding as model. Only spaces become %20, so a manufacturer name with no spaces comes
     * back unchanged.
     */
    val manufacturer: String
        get() {
            val MANUFACTURER = Build.MANUFACTURER
            return if (MANUFACTURER.contains(" ")) {
                MANUFACTURER.replace(" ", "%20")
            } else MANUFACTURER
        }

    /**
     * Literal user-facing text, referenced by name so that the same wording appears wherever it is
     * used.
     */
    object MSG {
        val LOGOUT_DONE = ""
        val PLEASE_WAIT = "Please wait...."
        val CONFIGURE = "You are set to go."
        val SUCCESSFUL = "Wow, you are in now"
        val NO_INTERNET = "No Internet access."
        val ERROR_SIGN_IN = "Your User Name/Password seems incorrect, try again"
        val ERROR_PROCESS = "Some Error occurred, try again."
        val ERROR_UPDATE = "Error to Upload data"
        val INVALID_EMAIL = "Can you spell check this email address."
        val CHECK_OUT_EMAIL_ID = "Check your Inbox!"
        val TITLE = "SignIn"
        val TITLE_SIGN_IN = "Sign In"
        val TITLE_JOB_SEARCH = "Job Search"
        val TITLE_RESUME_SEARCH = "Resume Search"
        val TITLE_AUDIO = "Audio Recording"
        val TITLE_SIGN_UP = "Sign Up"
        val TITLE_FORGET_PASSWORD = "Forget Password"
        val EMPTY_FIELD = "Empty field !."
        val ADD_ITEMS_IN_CART = "Please add items in cart.!"
        val BUTTON_MALE = "Male"
        val BUTTON_FEMALE = "Female"
        val BUTTON_SIGN_IN = "SignIn"
        val BUTTON_SIGN_UP = "SignUp"
        val BUTTON_SEARCH = "Search"
        val BUTTON_SEND = "Send"
        val BUTTON_CANCEL = "Cancel"
        val BUTTON_UPLOAD = "UPLOAD"
        val BUTTON_DONE = "Done"
        val BUTTON_START = "Start"
        val BUTTON_STOP = "Stop"
        val BUTTON_BUY = "Buy"
        val VERIFY_EMAIL = "Please check inbox and verify your email id"
        val CHECK_EMAIL_PASSWORD = "User Not found. Please check Email ID Or Password"
        val ERROR_FIRST_TIME_RECRUITER = "No candidates found yet"
        val ERROR_FIRST_TIME_CANDIDATE = "Start your search"
        val TASK_PENDIN = "Implementation under progress."
        /**
         * Declared var, unlike the other entries, so it can be reassigned while the app runs.
         */
        var MSG_SHARE = "I'm using SampleApp to create audio resume and ask for expert interview advise on the go. Give it a Try!\n" +
                "https://play.google.com/store/apps/details?id=com.example.sampleapp"
    }

    /**
     * The operation codes INSTER to DELETE (1–4), the SELECT_WHERE codes (1–5) and the
     * FLAG_ONLY/OLD codes (1–3) share values. Which meaning applies depends on where the number is
     * passed. The request codes 100 and 200 separate the two image results.
     */
    object FLAG {
        val CANDIDATE = 0
        val RECRUITER = 1
        val ROLE_ID = "role_id"
        val FEEDBACK_ID = "feedback_id"
        val FEEDBACK_MSG = "feedback_msg"
        val FACEBOOK = "FA"
        val GOOGLE_PLUS = "GA"
        val CUSTOM = "CA"
        val SELECT_PICTURE_REQUEST_CODE = 100
        val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200

        val FAIL = "fail"
        val DONE = "done"
        val INSTER = 1
        val SELECT = 2
        val UPDATE = 3
        val DELETE = 4

        val SELECT_WHERE_ALL = 1
        val SELECT_WHERE_ID = 2
        val SELECT_WHERE_DATE_NAME = 3
        val SELECT_WHERE_NAME = 4
        val SELECT_WHERE_DATE = 5

        val FLAG_ONLY_NEW = 1
        val FLAG_OLD_AND_NEW = 2
        val FLAG_OLD_ONLY = 3
    }

    /**
     * USER_NAME and USER_MOBILE hold the same text as the top-level ACU keys of those names, so
     * both spellings address the same preference entry.
     */
    object MySP {

        var USER_NAME = "user_name"
        var USER_MOBILE = "user_mobile"
        var IS_LOGIN = "is_login"
        var CONSISTENCY_ID = "consistency_id"
        val FROM_TO = "from_to"


        /**
         * Reads from the encrypted store and returns defltValue when the tag has never been
         * written. Strings saved with setSPBoolean's plain store are not seen here.
         */
        fun getSPString(context: Context?, tag: String, defltValue: String): String {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            return getEncryptedSharedPreferences(context)!!
                .getString(tag, defltValue)!!
        }

        /**
         * apply() only queues the write, so true means the edit was accepted, not that it reached
         * disk. Failures from opening the keystore-backed store are caught and reported as false.
         * A null value removes the tag.
         */
        fun setSPString(context: Context?, tag: String, value: String?): Boolean {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            try {
                getEncryptedSharedPreferences(context)!!.edit()
                    .putString(tag, value).apply()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

        /**
         * Reads the unencrypted default preferences, so booleans are stored in plain form,
         * separately from the strings.
         */
        fun getSPBoolean(context: Context?, tag: String, defltValue: Boolean): Boolean {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            return sp.getBoolean(tag, defltValue)
        }

        /**
         * A null value fails at the !!, and that NullPointerException is caught here too, so the
         * call returns false and writes nothing.
         */
        fun setSPBoolean(context: Context?, tag: String, value: Boolean?): Boolean {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            try {
                sp.edit().putBoolean(tag, value!!).apply()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

        /**
         * Gson writes the list as a JSON array string under key in the encrypted store.
         * getArrayList with the same key reverses this.
         */
        fun saveArrayList(context: Context?, list: List<Record>?, key: String?) {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val gson = Gson()
            val json = gson.toJson(list)
            getEncryptedSharedPreferences(context)!!.edit()
                .putString(key, json).apply()
        }

        /**
         * Throws NullPointerException if nothing was ever saved under key, because the missing
         * entry comes back as the null default and hits the !!.
         */
        fun getArrayList(context: Context?, key: String?): List<Record> {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val gson = Gson()
            val json = getEncryptedSharedPreferences(context)!!
                .getString(key, null)!!
            // The anonymous TypeToken subclass keeps the generic List<Record> type at runtime, so
            // Gson builds Record objects instead of generic maps.
            val type = object : TypeToken<List<Record>>() {

            }.type
            return gson.fromJson(json, type)
        }
    }


    val TAG = "ACU"

    //constant values
    val APP_NAME = "RestroOnlineBooking"
    val APP_VERSION = "1"
    val GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID"
    val ANALYTICS_PROJECT_ID = "YOUR_ANALYTICS_PROJECT_ID"
    val FB_ID = "YOUR_FB_APP_ID"

    //Login
    val TOKEN = "token"
    val USER_TOKEN = "user_token"
    val LOGIN_FLAG = "login_flag"
    val APP_ID = "MTB"
    val USER_ID = "client_id"
    val DEVICE_USER_TOKEN = "DEVICE_USER_TOKEN"
    val SELF_SURVEY_LOCAL = "SELF_SURVEY_LOCAL"

    val REST_ID = "rest_id"
    val REST_LAT = "rest_lat"
    val REST_LONG = "rest_long"
    val CART_REST_ID = "cart_rest_id"
    val CAT_ID = "cat_id"

    //order
    val IS_FIRST_CART_ITEM = "is_first_cart_item"
    val ORDER_ID = "order_id"
    val ORDER_QNT = "order_qnt"
    val ORDER_AMT = "order_amt"
    val ORDER_TOTAL_AMT = "order_total_amt"

    /**
     * Same text as MySP.USER_NAME, so either constant reaches the same stored value.
     */
    val USER_NAME = "user_name"
    val USER_MASTER_BENF_ID = "USER_MASTER_BENF_ID"
    val USER_LOCATION = "user_location"
    val IS_LIVE_ORDER = "is_live_order"

    //User Profile
    val USER_FIRST_NAME = "user_first_name"
    val USER_LAST_NAME = "user_last_name"
    val USER_EMAIL = "user_email"
    val USER_MOBILE = "user_mobile"
    val USER_PROFILE = "user_profile"
    val USER_DEVICE_ID = "USER_DEVICE_ID"


    //Application Status
    val APP_STATUS = "app_status"
    val APP_IRR_SOURCE = "irr_source"


    val CURR_LAT = "curr_lat"
    val CURR_LONG = "curr_long"

    val CURR_LIVE_LAT = "curr_live_lat"
    val CURR_LIVE_LONG = "curr_live_long"


    val IS_CART_ITEM = "is_cart_item"
    val IMAGE_LAT = "IMAGE_LAT"
    val IMAGE_LONG = "IMAGE_LONG"

    val NOTIFICATION_ALERT = "not_alert"
    val MESSAGE_ALERT = "msg_alert"

    val SCHEME_LIST = "scheme_list"
    val SCHEME_NAME = "scheme_name"
    val DELIVERY_ADDRESS = "delivery_address"
    val DELIVERY_ADDRESS_ID = "delivery_address_id"
    val FCM_REG_ID = "fcm_reg_id"
    val SITE_ID = "site_id"
    val SURVEY_IMG = "survey_img"
    val BENF_ADDRESS = "benf_address"
    val BENF_ADHAR = "benf_adhar"
    val BENF_NAME = "benf_name"
    val VERIFICATION_ACQUISITION = "verification_acquisition"
    val SELECTED_PARAM_ID = "selected_param_id"
    val SELECTED_QRCODE = "selected_qrcode"
    val SELECTED_SCHEME_ID = "selected_scheme_id"
    val COMPLETED_WORK = "completed_work"
    val FIELD_OFFICE_ID = "field_office_id"
    val OFFICE_ID = "office_id"
    val SELECTED_PHOTOS = "user_photos"
    val NAME = "name"
    val ID = "id"
    val ADDRESS = "address"
    val DISTRICT = "district"
    val TALUKA = "taluka"
    val PIN_CODE = "pin_code"
    val VILLAGE = "village"
    val PADA = "pada"
    val GRAM = "gram"
    val SELECTED_LOCEL = "selected_locel"
    val STATUS_BUTTON = "status_button"
    val PRESENT_PERSON_NAME = "present_person_name"
    val MOBILE_NO = "mobile_no"
    val AADHAR_NO = "aadhar_no"
    val IMPLEMENTED_STAGE = "implemented_stage"
    val APPLICATION_NUMBER = "app_no"
    val ELECTION_CARD_NO = "election_card_no"
    val HOME_NO = "home_no"
    val SOLAR_PV_SR_NO = "solar_pv_sr_no"
    val CONTROLLER_PROD_SR_NO = "controller_prod_sr_no"
    val CROP_IMAGE_PATH = "crop_image_path"
    val LOGIN_SESSION = "login_session"
    val ADDITIONAL_PAYMENT = "additional_payment"

    val USER_PRICE = "price"

    val USER_GST = "gst"

    val USER_BENF_CODE = "USER_BENF_CODE"
    val PROFILE_STATUS = "PROFILE_STATUS"
    val USER_CAST = "USER_CAST"
    val USER_PUMP_REQUIRED = "USER_PUMP_REQUIRED"
    val VENDOR_ID = "VENDOR_ID"
    val USER_REG_DATE = "USER_REG_DATE"
    val USER_PAYMENT_STATUS = "USER_PAYMENT_STATUS"
    val VENDOR_NAME = "VENDOR_NAME"
    val PROJECT_NAME = "project_name"
    val PROJECT_DESC = "project_desc"
    /**
     * Distinct from the 100 and 200 request codes in FLAG, so the three results can be told apart.
     */
    val APP_SETTINGS_REQUEST_CODE = 1000


    /**
     * booking_time is epoch seconds as text and is multiplied by 1000 for Date. The result uses
     * the device's default time zone and locale. In UTC, "0" formats as "01-Jan-1970 12:00AM",
     * which becomes "01-Jan-1970 @ 12:00AM". Non-numeric input throws NumberFormatException.
     */
    fun getDateAtTime(booking_time: String): String {
        val date = Date(java.lang.Long.valueOf(booking_time) * 1000)//seconds to milliseconds
        val sdf = SimpleDateFormat("dd-MMM-yyyy hh:mma")
        var dt = sdf.format(date)

        // The pattern has one space, so splitting yields the date part and the time part, which
        // are rejoined around " @ ".
        val srt = dt.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        dt = srt[0] + " @ " + srt[1]
        return dt
    }

    /**
     * Takes the same epoch-seconds input as getDateAtTime but drops the time. In UTC, "86400"
     * gives "02-Jan-1970".
     */
    fun getDateWithMonth(timestamp: String): String {
        val date = Date(java.lang.Long.valueOf(timestamp) * 1000)//seconds to milliseconds
        val sdf = SimpleDateFormat("dd-MMM-yyyy")
        return sdf.format(date)
    }

    /**
     * Reverses getDateWithMonth. The text is parsed as local midnight of that day, and the
     * milliseconds are divided down to whole epoch seconds, so "02-Jan-1970" in UTC returns 86400.
     * Text that does not match the pattern throws ParseException.
     */
    @Throws(Exception::class)
    fun createTimeStamp(strTime: String): Long {
        val format = SimpleDateFormat("dd-MMM-yyyy")
        val oldDate1 = format.parse(strTime)
        val oldMillis = oldDate1.time

        val timestr = oldMillis / 1000
        val timemtap = timestr.toString().toLong()
        return timestr
    }

    /**
     * Where the platform refuses the device id (Android 10 and later, or no phone-state
     * permission), the ANDROID_ID is returned instead. Throws if the platform returns no id. The
     * annotation only silences the lint check and grants no permission.
     */
    fun getUuid(mContext: Context): String {
        val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only a SecurityException triggers the ANDROID_ID fallback. If deviceId returns null
        // without throwing, that null reaches the !! below.
        @SuppressLint("MissingPermission") val imeiNumber: String? = try { telephonyManager.deviceId } catch (e: SecurityException) {
            Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID) }
        return imeiNumber!!
    }

    /**
     * The window token comes from the focused view. With no focused view the call does nothing,
     * since there is no token to pass. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown
     * with SHOW_FORCED.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus

        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
