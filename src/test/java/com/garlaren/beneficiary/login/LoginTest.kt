package com.garlaren.beneficiary.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.viewpager.widget.ViewPager
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.ZxingBarcodeScannerActivity
import com.garlaren.beneficiary.utils.otp_verification_manual.VerificationCodeManualActivity
import com.garlaren.beneficiary.view.activity.FullscreenActivity
import com.garlaren.beneficiary.view.activity.LoginActivity
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import com.garlaren.beneficiary.view.activity.MainScreen
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Start-up, sign-in, OTP and registration: one test per job, then the rules they rest on. */
class LoginTest : AppTest() {

    /**
     * Moves the main looper's clock forward by the given seconds and runs the delayed tasks that
     * fall due. idle(0) runs only what is already due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun string(id: Int) = app.getString(id)

    private fun loginScreen(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The login screen is used only once the push token is stored;
        // aTapBeforeThePushTokenOnlyFetchesIt shows what a tap does before then.
        waitFor("push token") { prefs(ACU.FCM_REG_ID).isNotEmpty() }
        return login
    }

    private fun logIn(login: LoginActivity, mobile: String) {
        type(login, R.id.activity_login_edt_username, mobile)
        // Ticks the policy box directly, without a click, before login is tapped.
        login.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = true
        click(login, R.id.activity_login_btn_login)
    }

    private fun otpScreen(mobile: String): VerificationCodeManualActivity {
        val login = loginScreen()
        logIn(login, mobile)
        val intent = waitForStart(login, VerificationCodeManualActivity::class.java)
        return Robolectric.buildActivity(VerificationCodeManualActivity::class.java, intent).setup().get()
    }

    /**
     * Lists the six digit fields in order. typeCode puts code[i] into field i, so a code shorter
     * than six characters throws.
     */
    private val digits = listOf(R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4, R.id.etDigit5, R.id.etDigit6)

    private fun typeCode(verify: Activity, code: String) =
        digits.forEachIndexed { i, id -> type(verify, id, code[i].toString()) }

    /** The scanner [from] opened decodes [text]; its result goes back to [from]. */
    private fun scan(from: Activity, text: String) {
        // Takes started-for-result requests one by one until it reaches the scanner's. If none is
        // left, the sequence ends and first throws.
        val request = generateSequence { shadowOf(from).nextStartedActivityForResult }
            .first { it.intent.component?.className == ZxingBarcodeScannerActivity::class.java.name }
        val scanner = Robolectric.buildActivity(ZxingBarcodeScannerActivity::class.java, request.intent).setup().get()
        // Feeds the QR text straight into the scanner's callback, as a camera read would.
        scanner.callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        assertTrue(scanner.isFinishing)
        // The scanner's result goes back to the caller's onActivityResult under that request.
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** Types the first letters of [item] and taps it in the drop-down, as a user does. */
    private fun pick(activity: Activity, id: Int, item: String) {
        val field = activity.findViewById<AutoCompleteTextView>(id)
        // Waits until the portal's list has filled the adapter before typing.
        waitFor("$item listed") { field.adapter != null && field.adapter.count > 0 }
        // Two letters are typed. The next wait then insists that filtering leaves one offer, and
        // that the offer is exactly item.
        field.setText(item.take(2))
        waitFor("$item offered") { field.adapter.count == 1 && field.adapter.getItem(0).toString() == item }
        field.showDropDown()
        // The drop-down's list view is reached through the private mPopup field of
        // AutoCompleteTextView.
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        waitFor("drop-down shown") { list.childCount > 0 }
        // Taps the first row, which is the only match.
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    @Test
    fun splashWaitsTwoSecondsThenOpensOnboardingOrWithLoginFlagTheHomeDashboard() {
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        // After 1.9 seconds nothing has started. One more second passes the two-second delay, and
        // onboarding starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1)
        assertEquals(MainScreen::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // With the login flag set, a new splash goes to the home dashboard instead.
        ACU.MySP.setSPBoolean(app, ACU.LOGIN_FLAG, true)
        val again = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        idle(2)
        assertEquals(MainDashboardCards::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun onboardingPagesMoveOnByNextAndTheLastOpensLogin() {
        val pages = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        val pager = pages.findViewById<ViewPager>(R.id.view_pager)
        // Two taps move from page 0 to page 2 without leaving the screen. A third tap on the last
        // page starts login and finishes this screen.
        click(pages, R.id.btn_next)
        click(pages, R.id.btn_next)
        assertEquals(2, pager.currentItem)
        assertNull(shadowOf(pages).nextStartedActivity)
        click(pages, R.id.btn_next)
        assertEquals(LoginActivity::class.java.name, shadowOf(pages).nextStartedActivity.component!!.className)
        assertTrue(pages.isFinishing)
    }

    @Test
    fun loginByMobileStoresTheUserAndOpensTheOtpScreen() {
        val login = loginScreen()
        logIn(login, "9876500001")
        val otp = waitForStart(login, VerificationCodeManualActivity::class.java)
        assertEquals("9876500001", otp.getStringExtra("phone_number"))
        // The login request carries the stored push token as device_id.
        assertEquals(prefs(ACU.FCM_REG_ID), server.lastParams("beneficiary_login_one")["device_id"])
        val user = server.beneficiary("MK24000101")
        // The master id, the token and the application number from the portal's reply are stored
        // in preferences.
        assertEquals(user["benf_master_id"], prefs(ACU.USER_MASTER_BENF_ID))
        assertEquals(user["benf_master_token"], prefs(ACU.USER_TOKEN))
        assertEquals("MK24000101", prefs(ACU.APPLICATION_NUMBER))
    }

    @Test
    fun loginByQrCodeSendsTheScannedApplicationNumber() {
        val login = loginScreen()
        click(login, R.id.activity_login_btn_login_using_qr_code)
        scan(login, "MK24000101")
        waitForStart(login, VerificationCodeManualActivity::class.java)
        // Login by QR sends the scanned text as application_number, and it stores the same master
        // id that a mobile login does.
        assertEquals("MK24000101", server.lastParams("beneficiary_login_one")["application_number"])
        assertEquals(server.beneficiary("MK24000101")["benf_master_id"], prefs(ACU.USER_MASTER_BENF_ID))
    }

    @Test
    fun duplicateMobileChangesTheMobileByApplicationNumberPasswordAndOtp() {
        val login = loginScreen()
        logIn(login, "9876500008")
        // For this mobile the portal answers with a duplicate. The app then shows the
        // application-number section and a dialog with the duplicate title.
        waitFor("duplicate reply") { login.findViewById<View>(R.id.activity_login_ll_application_number).isShown }
        assertEquals(string(R.string.title_duplicate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // AB24000108 is refused on the device with the MK application-number message, and no
        // request goes to the portal.
        type(login, R.id.activity_login_edt_application_number, "AB24000108")
        click(login, R.id.activity_login_btn_password)
        assertEquals(string(R.string.str_err_msg_mk_application_number), lastToast())
        type(login, R.id.activity_login_edt_application_number, "MK24000108")
        // The password step comes next, then the new mobile, and then the OTP sent to that new
        // number.
        type(login, R.id.activity_login_edt_password, "Pass@108")
        click(login, R.id.activity_login_btn_password)
        type(login, R.id.activity_login_edt_update_mobile_no, "9876500018")
        click(login, R.id.activity_login_update_btn_login)
        waitFor("OTP sent") { login.findViewById<View>(R.id.activity_login_verify_otp).isShown }
        type(login, R.id.activity_login_edt_otp, server.lastOtp("9876500018"))
        click(login, R.id.activity_login_verify_otp)
        // The screen finishes once the change is saved, and the portal's record now holds the new
        // mobile.
        waitFor("mobile changed") { login.isFinishing }
        assertEquals("9876500018", server.beneficiary("MK24000108")["mobile"])
    }

    @Test
    fun rightOtpOpensTheHomeDashboardWithTheLoginFlag() {
        val verify = otpScreen("9876500001")
        typeCode(verify, server.lastOtp("9876500001"))
        click(verify, R.id.btnContinue)
        waitForStart(verify, MainDashboardCards::class.java)
        assertTrue(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false))
    }

    @Test
    fun smsConsentFillsTheCodeFromTheMessage() {
        val verify = otpScreen("9876500001")
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        // A sender without Play services' SEND_PERMISSION is not heard.
        app.sendBroadcast(retrieved)
        idle(0)
        // No consent screen was started for the broadcast sent without the permission. Reading the
        // sequence here also empties the queue of started requests.
        assertTrue(generateSequence { shadowOf(verify).nextStartedActivityForResult }.none { it.intent.action == consent.action })
        // After the permission is granted, the same broadcast is heard. The result below is
        // matched to the consent intent that the app then started.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(retrieved)
        idle(0)
        val otp = server.lastOtp("9876500001")
        shadowOf(verify).receiveResult(consent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "$otp is your OTP to log in to Solar Pump"))
        // The six fields together hold the code taken from the message text.
        assertEquals(otp, digits.joinToString("") { verify.findViewById<EditText>(it).text.toString() })
    }

    @Test
    fun resendAfterTheTimerSendsANewOtpAndWaitsAgain() {
        val verify = otpScreen("9876500001")
        // Thirty seconds let the resend timer run out so the button can be used.
        idle(30)
        val resend = verify.findViewById<View>(R.id.btnResendCode)
        click(verify, R.id.btnResendCode)
        waitFor("OTP resent") { lastToast() == string(R.string.msg_otp_sent_success) }
        // Resend sends the stored master id as user_id.
        assertEquals(prefs(ACU.USER_MASTER_BENF_ID), server.lastParams("send_otp")["user_id"])
        // The button is disabled again right after resending, and it is enabled once another 30
        // seconds have passed.
        assertFalse(resend.isEnabled)
        idle(30)
        assertTrue(resend.isEnabled)
    }

    @Test
    fun registrationFromQrAndListsSavesTheBeneficiaryAndOpensItsOtpScreen() {
        val login = loginScreen()
        click(login, R.id.activity_login_btn_register)
        click(login, R.id.fragment_registration_txt_scan)
        // The scheme QR opens the registration form, and its 9 is sent later as project_id.
        scan(login, "KUSUM-B-SCHEME-9")
        waitFor("scheme form") { login.findViewById<View>(R.id.fragment_registration_ll_register).isShown }
        type(login, R.id.fragment_registration_edt_benf, "Sunita Pawar")
        type(login, R.id.fragment_registration_edt_mobile, "9876500021")
        // The gram is picked first and then the village, both from portal lists. Picking the
        // village makes the app ask the portal for that village's padas.
        pick(login, R.id.fragment_registration_auto_gram, "Lonikand")
        pick(login, R.id.fragment_registration_auto_village, "Perne")
        waitFor("padas of Perne asked for") { server.lastParams("get_pada")?.get("village_id") == "501122" }
        click(login, R.id.fragment_registration_txt_register)
        // A successful registration shows an AppCompat dialog, and its neutral button goes on to
        // the OTP screen.
        waitFor("registered") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val otp = waitForStart(login, VerificationCodeManualActivity::class.java)
        val sent = server.lastParams("save_benef_data")
        // The save request carries the scheme's project and the district and taluka ids. gp_id and
        // village_id carry the picked names as text.
        assertEquals(listOf("9", "501", "5011", "Lonikand", "Perne", "9876500021"),
            listOf("project_id", "dist_id", "taluka_id", "gp_id", "village_id", "mobile_no").map { sent[it] })
        val verify = Robolectric.buildActivity(VerificationCodeManualActivity::class.java, otp).setup().get()
        typeCode(verify, server.lastOtp("9876500021"))
        click(verify, R.id.btnContinue)
        waitForStart(verify, MainDashboardCards::class.java)
    }

    @Test
    fun aRootedDeviceIsRefused() {
        // With test-keys in the build tags, the splash starts no screen. It shows a refusal dialog
        // instead, and the dialog's positive button finishes the splash.
        ShadowBuild.setTags("test-keys")
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        idle(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("App can not be used on this device", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(0)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loginNeedsAValidMobileAndThePolicyAndAnUnknownMobileIsTold() {
        val login = loginScreen()
        // A five-digit number fails the mobile check before the policy box is looked at.
        type(login, R.id.activity_login_edt_username, "12345")
        click(login, R.id.activity_login_btn_login)
        assertEquals(string(R.string.str_err_msg_empty_mobile), lastToast())
        // A well-formed number then fails on the unticked policy box.
        type(login, R.id.activity_login_edt_username, "9000000000")
        click(login, R.id.activity_login_btn_login)
        assertEquals(string(R.string.str_err_msg_check_terms_policy), lastToast())
        logIn(login, "9000000000")
        // An unknown mobile gets the portal's message as a toast, and the login screen stays open.
        waitFor("not_exists reply") { lastToast() == "Mobile number 9000000000 is not registered" }
        assertFalse(login.isFinishing)
    }

    @Test
    fun aTapBeforeThePushTokenOnlyFetchesIt() {
        val login = loginScreen()
        // Clearing the stored token makes the next tap fetch a new token instead of logging in.
        ACU.MySP.setSPString(app, ACU.FCM_REG_ID, null)
        logIn(login, "9876500001")
        // A login request would have put up the progress dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // Once the token is back, a second tap logs in as usual.
        waitFor("push token") { prefs(ACU.FCM_REG_ID).isNotEmpty() }
        click(login, R.id.activity_login_btn_login)
        waitForStart(login, VerificationCodeManualActivity::class.java)
    }

    @Test
    fun aWrongOtpIsRefused() {
        val verify = otpScreen("9876500001")
        // Each digit is moved up by one, wrapping 9 to 0, so every position differs from the real
        // code. For example, 908 becomes 019.
        typeCode(verify, server.lastOtp("9876500001").map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(verify, R.id.btnContinue)
        waitFor("verify reply") { lastToast() == string(R.string.msg_invalid_otp) }
        // A refused code leaves the login flag unset.
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false))
    }

    @Test
    fun registrationNeedsNameMobileVillageAndGramAndAnUnknownQrIsTold() {
        val login = loginScreen()
        click(login, R.id.activity_login_btn_register)
        click(login, R.id.fragment_registration_txt_scan)
        // An unknown QR gets the portal's refusal as a toast, and scanning is tried again.
        scan(login, "NOT-A-SCHEME")
        waitFor("QR reply") { lastToast() == "Invalid QR code" }
        click(login, R.id.fragment_registration_txt_scan)
        scan(login, "KUSUM-B-SCHEME-9")
        waitFor("scheme form") { login.findViewById<View>(R.id.fragment_registration_ll_register).isShown }
        // The checks run in this order. Each tap reports the first field that is still empty, and
        // typing Wagholi into that field moves the message on to the next one.
        val steps = listOf(
            R.id.fragment_registration_edt_benf to R.string.str_err_msg_empty_benf_name,
            R.id.fragment_registration_edt_mobile to R.string.str_err_msg_empty_mobile_no,
            R.id.fragment_registration_auto_village to R.string.str_err_msg_invalid_village,
            R.id.fragment_registration_auto_gram to R.string.str_err_msg_invalid_gram)
        for ((field, message) in steps) { // each check passes once its field holds text
            click(login, R.id.fragment_registration_txt_register)
            assertEquals(string(message), lastToast())
            type(login, field, "Wagholi")
        }
    }
}
