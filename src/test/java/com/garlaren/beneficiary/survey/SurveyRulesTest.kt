/*
 * Checks the guards on the survey form. Photos and submit are refused without a fix, and a fix
 * outside the state's box opens the update-location dialog instead of the camera or a save. The
 * submit checks report one message at a time in a fixed order, and an upload the server refuses
 * leaves the saved row pending. Tests that stop at a guard also assert that no SubmittedSurveyData
 * row was written.
 */
package com.garlaren.beneficiary.survey

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.RadioGroup
import android.widget.Spinner
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SurveyRulesTest : SurveyTest() {

    @Test
    fun photosAndSubmitNeedAFixInsideTheState() {
        signInSurveyUser()
        val dash = dashboard()
        // Only the camera is allowed here, so no fix arrives and both taps end in the no-location
        // toast.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(dash, R.id.textViewSelfSurvey)
        val noFix = dash.getString(R.string.error_msg_not_available_location)
        for (id in listOf(R.id.fragment_survey_report_iv_photo1, R.id.fragment_survey_report_txt_submit)) {
            click(dash, id)
            assertEquals(noFix, lastToast())
        }
        // placeDevice also grants location permission and turns GPS on.
        placeDevice(23.1, 75.0) // north of the state's box
        click(dash, R.id.fragment_survey_report_iv_photo1) // a failed check asks for the location again
        waitFor("fix") { prefs(ACU.CURR_LAT) == "23.1" }
        for (id in listOf(R.id.fragment_survey_report_iv_photo1, R.id.fragment_survey_report_txt_submit)) {
            // Dismissing the earlier dialog first means isShowing proves this click opened the
            // dialog again.
            ShadowDialog.getLatestDialog()?.dismiss()
            click(dash, id)
            val outside = ShadowDialog.getLatestDialog()
            assertTrue(outside.isShowing && outside.findViewById<View>(R.id.dialog_lang_btn_update_location) != null)
        }
        // Drains every started activity for result and asserts that none was the camera.
        assertTrue(generateSequence { shadowOf(dash).nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        assertEquals(0, SugarRecord.count<SubmittedSurveyData>(SubmittedSurveyData::class.java))
        ShadowDialog.getLatestDialog().dismiss()
        // After the form is closed, the broadcast it listened for is sent and the looper is run;
        // the test passes if nothing reacts and nothing throws.
        click(dash, R.id.fragment_survey_report_img_toolbar_back)
        dash.sendBroadcast(Intent("android.location.PROVIDERS_CHANGED")) // the closed form no longer listens
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun submitChecksRunInOrder() {
        signInSurveyUser()
        val dash = dashboard()
        placeDevice(18.52, 73.85)
        click(dash, R.id.textViewSelfSurvey)
        waitFor("fix") { prefs(ACU.CURR_LAT) == "18.52" }
        val benefited = dash.findViewById<Spinner>(R.id.fragment_benefited_by_other_scheme)
        val irrigation = dash.findViewById<Spinner>(R.id.fragment_is_irrigation_source_exist)
        val connection = dash.findViewById<Spinner>(R.id.fragment_ag_connection_present)
        // Each pair holds the action that clears the previous check and the message the next
        // submit must show. For example, benefited at index 1 gives the not-eligible message and
        // index 2 gets past it, while irrigation at index 2 gives the well message and index 1
        // gets past it.
        val steps = listOf<Pair<() -> Unit, Int>>(
            {} to R.string.str_err_msg_network_available,
            { dash.findViewById<RadioGroup>(R.id.fragment_survey_report_rg_network).getChildAt(1).performClick(); Unit } to R.string.str_err_msg_select_benefitted_by_scheme, // network: No
            { benefited.setSelection(1) } to R.string.str_err_msg_select_benefitted_not_eligible,
            { benefited.setSelection(2) } to R.string.str_err_msg_select_irrigation_source,
            { irrigation.setSelection(2) } to R.string.str_err_msg_select_irrigation_source_well,
            { irrigation.setSelection(1) } to R.string.str_err_msg_select_connection_present,
            { connection.setSelection(2) } to R.string.str_err_msg_upload_photos_error,
            {
                for (id in listOf(R.id.fragment_survey_report_iv_photo1, R.id.fragment_survey_report_iv_photo2, R.id.fragment_survey_report_iv_photo3))
                    takePhoto(dash, id)
            } to R.string.err_msg_benf_photo_empty,
        )
        // Each step applies its action, submits, and compares the newest toast, so a check that is
        // skipped or runs out of order fails at that step.
        for ((fix, message) in steps) {
            fix()
            click(dash, R.id.fragment_survey_report_txt_submit)
            assertEquals(dash.getString(message), lastToast())
        }
        // The last check (beneficiary signature) still fails, so no row is saved.
        assertEquals(0, SugarRecord.count<SubmittedSurveyData>(SubmittedSurveyData::class.java))
    }

    @Test
    fun failedUploadLeavesSurveyPending() {
        signInSurveyUser()
        val row = pendingSurvey()
        val dash = dashboard()
        // With status "0" the server refuses the upload; finally puts back the "1" that
        // signInSurveyUser sets, so later tests are not refused.
        server.setAppStatus(APP_NO, "0")
        try {
            click(dash, R.id.textViewSelfSurvey)
            waitFor("refusal") { lastToast() == "Application is not approved for the survey yet" }
            // The refusal leaves the row's upload flag unchanged.
            assertEquals("0", upload(row))
        } finally {
            server.setAppStatus(APP_NO, "1")
        }
    }
}
