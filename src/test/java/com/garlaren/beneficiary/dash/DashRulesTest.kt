/*
 * Checks the dashboard's decisions from stored preferences alone. Each screen is built after
 * preferences are written, without signing in, so one rule is tested at a time. The status table
 * gives the visible steps for each APP_STATUS. The payment cases fix the exact price string
 * accepted for each caste, stage and pump, and the OTP case sends VerifyOtpPaymentActivity codes
 * the portal refuses.
 */
package com.garlaren.beneficiary.dash

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.view.activity.MainDashboard
import com.garlaren.beneficiary.view.activity.VerifyOtpPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The rules the dashboard jobs rest on: the next step per status, the price table, the OTP gate. */
class DashRulesTest : AppTest() {

    /**
     * Writes each pair into shared preferences, then builds the screen. Values stay in place for
     * the next call within the same test, and a later pair with the same key overwrites the
     * earlier one.
     */
    private fun details(vararg stored: Pair<String, String>): MainDashboard {
        stored.forEach { ACU.MySP.setSPString(app, it.first, it.second) }
        return Robolectric.buildActivity(MainDashboard::class.java).setup().get()
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun eachStatusOffersItsNextStep() {
        // survey, pay, vendor, vendor name, refresh
        val steps = mapOf("0" to "----R", "1" to "S---R", "3" to "-P--R", "4" to "--V-R", "5" to "---NR", "6" to "---N-")
        // Each expected string has five slots in this order, and a letter means that view is
        // visible. For example, status 3 gives -P--R, so only payment and refresh show.
        val ids = listOf(R.id.textViewSelfSurvey, R.id.textViewMakePayment, R.id.textViewSelectVendor,
            R.id.linearLayoutVendorName, R.id.imgViewRefresh)
        steps.forEach { (status, expected) ->
            val d = details(ACU.APP_STATUS to status, ACU.VENDOR_NAME to "Green Field Pumps")
            // The seen string is built the same way: slot i holds the i-th letter of SPVNR when
            // the i-th view is visible.
            val seen = ids.mapIndexed { i, id -> if (shown(d, id)) "SPVNR"[i] else '-' }.joinToString("")
            assertEquals("status $status", expected, seen)
        }
        val pending = details(ACU.APP_STATUS to "3")
        // At status 3 the payment step is shown but disabled.
        assertFalse(pending.findViewById<View>(R.id.textViewMakePayment).isEnabled)
        // a survey saved but not sent turns the survey step into its upload
        SubmittedSurveyData().apply { setUpload("0") }.save()
        // With the unsent row present, status 1 turns the survey step into its upload button.
        val upload = details(ACU.APP_STATUS to "1")
        assertEquals(upload.getString(R.string.str_self_survey_btn_upload),
            upload.findViewById<TextView>(R.id.textViewSelfSurvey).text.toString())
    }

    @Test
    fun paymentOpensOnlyOnThePriceForCasteStageAndPump() {
        // Seeds status 2 with one user's caste, stage, pump and price. The result is true only
        // when payment shows and the mismatch message does not.
        fun pay(caste: String, stage: String, pump: String, price: String, additional: String = "No"): Boolean {
            val d = details(ACU.APP_STATUS to "2", ACU.USER_CAST to caste, ACU.IMPLEMENTED_STAGE to stage,
                ACU.USER_PUMP_REQUIRED to pump, ACU.USER_PRICE to price, ACU.ADDITIONAL_PAYMENT to additional)
            return shown(d, R.id.textViewMakePayment) && !shown(d, R.id.textViewNotMatchErrorMsg)
        }
        assertTrue(pay("Open", "3", "3HP-DC", "19380"))
        // The price is compared as a string, so 19380.0 fails where 19380 passes.
        assertFalse(pay("Open", "3", "3HP-DC", "19380.0"))
        assertTrue(pay("Open", "6", "7.5HP-DC", "40756"))
        assertTrue(pay("SC", "5", "5HP-DC", "16037"))
        assertFalse(pay("SC", "5", "5HP-DC", "32075")) // the Open price
        // With additional payment set to Yes, a price of 1 still opens payment.
        assertTrue(pay("OBC", "4", "3HP-DC", "1", additional = "Yes"))
    }

    @Test
    fun otpGateRefusesAWrongOrShortCode() {
        // Uses the portal's record for MK24000104 directly. Only the master id is stored before
        // the OTP screen is built from an intent with the record's mobile.
        val user = server.beneficiary("MK24000104")!!
        ACU.MySP.setSPString(app, ACU.USER_MASTER_BENF_ID, user["benf_master_id"])
        val intent = Intent(app, VerifyOtpPaymentActivity::class.java).putExtra("phone_number", user["mobile"])
        val otp = Robolectric.buildActivity(VerifyOtpPaymentActivity::class.java, intent).setup().get()
        waitFor("OTP sent") { lastToast() == otp.getString(R.string.msg_otp_sent_success) }
        val right = server.lastOtp(user["mobile"]!!)
        // The wrong code is the right one plus one, kept within six digits and padded with zeros.
        // For example, 999999 becomes 000000 and 004512 becomes 004513.
        val wrong = ((right.toInt() + 1) % 1000000).toString().padStart(6, '0')
        // The second try is the first five digits only. The toast count is taken before each try
        // because both refusals show the same text, and a new toast marks the new reply.
        listOf(wrong, right.take(5)).forEach { code ->
            val toasts = ShadowToast.shownToastCount()
            type(otp, R.id.pinEntry, code)
            click(otp, R.id.textViewVerifyNow)
            waitFor("refusal") { ShadowToast.shownToastCount() > toasts }
            assertEquals(otp.getString(R.string.msg_invalid_otp), lastToast())
            // The screen must stay open after each refusal.
            assertFalse(otp.isFinishing)
        }
    }
}
