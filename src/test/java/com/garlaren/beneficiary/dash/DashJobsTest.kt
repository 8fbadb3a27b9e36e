package com.garlaren.beneficiary.dash

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.view.activity.LoginActivity
import com.garlaren.beneficiary.view.activity.MainAfterInstallDashboard
import com.garlaren.beneficiary.view.activity.MainDashboard
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import com.garlaren.beneficiary.view.activity.VerifyOtpPaymentActivity
import com.garlaren.beneficiary.view.activity.WebViewUpdateActivity
import com.garlaren.beneficiary.view.fragments.MyProfileFragment
import com.orm.SugarRecord
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/** The dashboard jobs, each as its user runs it against the portal stand-in. */
class DashJobsTest : AppTest() {

    /** This host has no browser engine: the page the app posts is kept for the test to load. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        /**
         * Replaces WebView.postUrl under Robolectric so that nothing is loaded. It records the
         * target URL and the body, decoded with the platform default charset, so the test can send
         * the post itself.
         */
        @Implementation
        fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }

        /**
         * The value is static, so the test can read it without holding the shadow instance. It
         * also outlives a test, which is why the payment test sets it to null before it builds the
         * gateway screen.
         */
        companion object { var posted: Pair<String, String>? = null }
    }

    /**
     * Signs in with the given mobile, which stores that user's data in preferences. It then builds
     * the application details screen fully set up, so the screen reads that stored state.
     */
    private fun details(mobile: String): MainDashboard {
        signIn(mobile)
        return Robolectric.buildActivity(MainDashboard::class.java).setup().get()
    }

    /** Opens the OTP screen [from] started, types the code the portal sent and hands the result back. */
    private fun passOtp(from: Activity, mobile: String) {
        // Only the intent is taken from the caller. The OTP screen is then built from it by hand,
        // because Robolectric records started activities but never launches them.
        val intent = waitForStart(from, VerifyOtpPaymentActivity::class.java)
        val otp = Robolectric.buildActivity(VerifyOtpPaymentActivity::class.java, intent).setup().get()
        // The screen asks the portal for an OTP when it is created. The success toast shows that
        // the portal has made the code that lastOtp returns.
        waitFor("OTP sent") { lastToast() == otp.getString(R.string.msg_otp_sent_success) }
        type(otp, R.id.pinEntry, server.lastOtp(mobile))
        click(otp, R.id.textViewVerifyNow)
        // Once the screen is finishing, the verify reply has arrived and the result has been set.
        waitFor("OTP checked") { otp.isFinishing }
        // Hands the OTP screen's result code and data to the caller's onActivityResult, as the
        // system would. This lets the caller go on with its job.
        shadowOf(from).receiveResult(intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
    }

    /** Posts a form as the WebView would and returns the page. */
    private fun browse(url: String, form: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(form.toByteArray()) }
        // Reads the whole reply as one string with the platform charset. An error status makes
        // inputStream throw, which fails the test.
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Checks only this view's own visibility flag, not whether its parents are visible.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeChecksVersionGatesCardsAndOpensDrawerMenu() {
        signIn("9876500003")
        // A higher required version together with is_force makes the dashboard show the update
        // prompt. The finally block sets both settings back to 1 and 0 for the tests that follow.
        server.setVersionSetting("android_ver", "2")
        server.setVersionSetting("is_force", "1")
        try {
            val home = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
            waitFor("update prompt") { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals("1003", server.lastParams("get_benf_app_version")["benf_id"])
            val prompt = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(home.getString(R.string.version_update_confirm), shadowOf(prompt).message)
            // Exactly one dialog may be showing, so the update prompt is not stacked over another
            // dialog.
            assertEquals(1, ShadowAlertDialog.getShownDialogs().count { it.isShowing })
            // The rest of the test runs after the update is declined through the negative button.
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

            // For this user, pump control is refused with a toast, while application details
            // starts MainDashboard.
            click(home, R.id.cardViewPumpControl)
            assertEquals(home.getString(R.string.str_not_allowed), lastToast())
            click(home, R.id.cardViewApplicationDetails)
            waitForStart(home, MainDashboard::class.java)

            click(home, R.id.activity_main_dashboard_img_toolbar_menu)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The popup menu's listener is called directly with the profile item, and the test
            // then waits for MyProfileFragment to be attached.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.nav_my_profile))
            waitFor("profile") { home.supportFragmentManager.fragments.any { it is MyProfileFragment } }
        } finally {
            server.setVersionSetting("android_ver", "1")
            server.setVersionSetting("is_force", "0")
        }
    }

    @Test
    fun languageToggleStoresMarathiAndRecreatesTheScreen() {
        val controller = Robolectric.buildActivity(MainDashboardCards::class.java).setup()
        // This test does not sign in. One tap stores mr, and the card label read afterwards must
        // already be in Marathi.
        click(controller.get(), R.id.tb_language)
        assertEquals("mr", prefs(ACU.SELECTED_LOCEL))
        val card = controller.get().findViewById<ViewGroup>(R.id.cardViewApplicationDetails)
        assertEquals("अर्जाचा तपशील", (card.getChildAt(0) as TextView).text.toString())
        // Started again: a new process has the device's English until the stored choice is applied.
        RuntimeEnvironment.setQualifiers("en")
        // The qualifiers now say en, so the login screen must apply the stored mr choice itself
        // for its register button to show Marathi.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("नोंदणी करा", text(login, R.id.activity_login_btn_register))
        // The test also fixes that the login screen's toggle is unchecked while Marathi is
        // applied.
        assertFalse(login.findViewById<android.widget.CompoundButton>(R.id.tb_language).isChecked)
    }

    @Test
    fun applicationDetailsShowTheUserAndTheNextStep() {
        // Signs in with the mobile that belongs to MK24000103. The name and application number
        // must match the portal's record, and the payment step must be both visible and enabled.
        val d = details("9876500003")
        val user = server.beneficiary("MK24000103")
        assertEquals(user["benf_name"], text(d, R.id.textViewName))
        assertEquals("MK24000103", text(d, R.id.textViewAppNo))
        // 19380 is the price that DashRulesTest accepts for Open caste, stage 3 and a 3HP-DC pump.
        assertEquals("19380", text(d, R.id.textViewTotalAmt))
        assertTrue(shown(d, R.id.textViewMakePayment) && d.findViewById<View>(R.id.textViewMakePayment).isEnabled)
    }

    @Test
    fun refreshTakesTheStatusFromThePortal() {
        val d = details("9876500006")
        // The status changes only on the portal, so the app keeps its stored value until a refresh
        // succeeds. The finally block puts 5 back.
        server.setAppStatus("MK24000106", "6") // installed, out of band
        try {
            assertTrue(shown(d, R.id.imgViewRefresh))
            // The portal out of reach: the user is told and the progress closes.
            unreachable(AppConstants.URL.GET_UPDATE_STATUS) {
                click(d, R.id.imgViewRefresh)
                // The toast starts with Volley's error class name, which shows the refresh failed
                // on the connection and not on a reply.
                waitFor("error shown") { lastToast()?.startsWith("com.android.volley.NoConnectionError") == true }
            }
            // The progress dialog must be closed on failure as well.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            click(d, R.id.imgViewRefresh)
            // A working refresh copies the portal's 6 into preferences. At status 6 the refresh
            // icon is hidden, as the table in DashRulesTest expects.
            waitFor("status") { prefs(ACU.APP_STATUS) == "6" }
            assertFalse(shown(d, R.id.imgViewRefresh))
        } finally {
            server.setAppStatus("MK24000106", "5")
        }
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun payPassesOtpSavesTheOrderAndTheGatewayLeavesItUnpaid() {
        val d = details("9876500003")
        try {
            // Payment passes the OTP gate first. After that the app starts the gateway screen with
            // the new order's id as an extra.
            click(d, R.id.textViewMakePayment)
            passOtp(d, "9876500003")
            val gatewayIntent = waitForStart(d, WebViewUpdateActivity::class.java)
            val orderId = gatewayIntent.getStringExtra("order_id")!!
            // The order the portal saved carries the same amount the details screen shows.
            assertEquals("19380", server.order(orderId)["amount"])
            // Saving the order moves the stored status to 3, and the screen then shows the pending
            // message.
            waitFor("payment pending") { prefs(ACU.APP_STATUS) == "3" }
            assertEquals(d.getString(R.string.error_payment_pending), text(d, R.id.textViewErrorMsg))

            // Cleared here because the static field may still hold a post from an earlier test.
            PostingWebView.posted = null
            val gateway = Robolectric.buildActivity(WebViewUpdateActivity::class.java, gatewayIntent).setup().get()
            // The gateway screen posts the order form when it starts, and that post goes through
            // the shadowed postUrl.
            waitFor("order posted") { PostingWebView.posted != null }
            val page = browse(PostingWebView.posted!!.first, PostingWebView.posted!!.second)
            // The test reads the gateway page itself. The form action is where a browser would go
            // back to, and the name and value inputs are joined with & without any encoding.
            val back = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
            val fields = Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(page)
                .joinToString("&") { it.groupValues[1] + "=" + it.groupValues[2] }
            // Tags are replaced with spaces, which leaves only the page text for the app to read.
            val answer = browse(back, fields).replace(Regex("<[^>]*>"), " ")
            val web = gateway.findViewById<WebView>(R.id.webview)
            // No page really loads, so onPageFinished is called by hand for the return URL. That
            // makes the app evaluate its script, whose callback is then handed the text as a JSON
            // string literal, the form evaluateJavascript results take.
            shadowOf(web).webViewClient.onPageFinished(web, back)
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(answer))
            assertEquals("Failure", shadowOf(gateway).resultIntent.getStringExtra("status"))
            assertEquals("Unpaid", server.order(orderId)["status"])
        } finally {
            // Status 2 is restored for MK24000103 because later tests read that record.
            server.setAppStatus("MK24000103", "2")
        }
    }

    @Test
    fun chooseVendorPassesOtpPicksFromTheListAndSaves() {
        val d = details("9876500005")
        try {
            // Choosing a vendor also goes through the OTP gate first.
            click(d, R.id.textViewSelectVendor)
            passOtp(d, "9876500005")
            // The vendor list appears in a bottom sheet once the portal answers.
            waitFor("vendor list") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog()
            val spinner = sheet.findViewById<Spinner>(R.id.spinnerVendorList)
            // Picks the second entry. Its text must then show on the screen and also be saved in
            // the portal's record.
            spinner.setSelection(1)
            sheet.findViewById<View>(R.id.dialog_validate_yes).performClick()
            // Saving a vendor moves the stored status to 5.
            waitFor("vendor saved") { prefs(ACU.APP_STATUS) == "5" }
            assertEquals(spinner.selectedItem, text(d, R.id.textViewVendorName))
            assertEquals(spinner.selectedItem, server.beneficiary("MK24000105")["vendor_name"])
        } finally {
            // Status 4 is restored so the vendor step is offered again for this record.
            server.setAppStatus("MK24000105", "4")
        }
    }

    @Test
    fun pumpControlTurnsThePumpOnAndOff() {
        signIn("9876500007")
        val home = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        click(home, R.id.cardViewPumpControl)
        // Pump control for this user starts MainAfterInstallDashboard, which is built from the
        // captured intent.
        val intent = waitForStart(home, MainAfterInstallDashboard::class.java)
        val pump = Robolectric.buildActivity(MainAfterInstallDashboard::class.java, intent).setup().get()
        // The device id field is filled from the user's data as soon as the screen opens.
        assertEquals("KSP24000107", text(pump, R.id.editText_device_id))
        click(pump, R.id.toggleOnOff)
        // The portal's record changes first. The toast and the status label then show that the app
        // has read the reply.
        waitFor("pump on") { server.beneficiary("MK24000107")["pump_status"] == "1" }
        waitFor("message") { lastToast()?.startsWith("Pump ON") == true }
        assertEquals("Pump On", text(pump, R.id.textViewCurrentStatus))
        click(pump, R.id.toggleOnOff)
        waitFor("pump off") { lastToast()?.startsWith("Pump OFF") == true }
        assertEquals("0", server.beneficiary("MK24000107")["pump_status"])
        // A controller the portal does not know: the refused command leaves the pump off.
        type(pump, R.id.editText_device_id, "KSP55501234")
        click(pump, R.id.toggleOnOff)
        // The refusal text comes from the portal. It is shown as a toast and as the error label,
        // and the toggle is turned back off.
        waitFor("refusal") { lastToast() == "Controller KSP55501234 not found" }
        assertEquals("Pump Off", text(pump, R.id.textViewCurrentStatus))
        assertEquals(lastToast(), text(pump, R.id.textViewErrorrMsg))
        assertFalse(pump.findViewById<android.widget.CompoundButton>(R.id.toggleOnOff).isChecked)
    }

    @Test
    fun logOutClearsTheSessionAndSavedSurveys() {
        signIn("9876500004")
        // An unsent survey row is saved, so that a count of zero afterwards shows logout cleared
        // the local table.
        SubmittedSurveyData().apply { setUpload("0") }.save()
        val home = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        click(home, R.id.logout)
        // Logout asks for confirmation, and the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForStart(home, LoginActivity::class.java)
        assertFalse(ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false))
        assertEquals("", prefs(ACU.USER_ID))
        // The SugarRecord count of SubmittedSurveyData rows must be zero after logout.
        assertEquals(0L, SugarRecord.count<SubmittedSurveyData>(SubmittedSurveyData::class.java))
    }
}
