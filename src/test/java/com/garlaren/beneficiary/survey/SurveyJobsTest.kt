/*
 * Runs the survey upload paths end to end under Robolectric against the test server kept by the
 * base classes. The first test fills the self-survey form from a GPS fix through photos,
 * signature, network answers and spinners, then submits it. Three tests upload a row saved by
 * pendingSurvey, one each through the dashboard button, the forced-version prompt and the
 * alarm-started service. The last test opens the system details panel with its lists and chart.
 * Every survey test signs in before it builds an activity, and success is judged both by the rows
 * the server records (surveysSent) and by the row's upload flag read back from the database.
 */
package com.garlaren.beneficiary.survey

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.graph.barchart.charts.LineChart
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import com.garlaren.beneficiary.view.service.UploadIntentService
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class SurveyJobsTest : SurveyTest() {

    @Test
    fun selfSurveyIsSavedAndUploaded() {
        signInSurveyUser()
        val dash = dashboard()
        // The count is taken first so the later assertion checks only the one survey this test
        // adds, whatever the server already holds for the user.
        val before = surveysSent().size
        // The fix is placed before the form opens, so the form's location request receives it;
        // these coordinates pass the form's area check, unlike the 23.1 used in SurveyRulesTest.
        placeDevice(18.52, 73.85)
        click(dash, R.id.textViewSelfSurvey)
        // The form stores the fix as a string in prefs, and photos and submit are refused until it
        // is there, so the test waits for it before tapping a photo box.
        waitFor("location") { prefs(ACU.CURR_LAT) == "18.52" }
        for (id in listOf(R.id.fragment_survey_report_iv_photo1, R.id.fragment_survey_report_iv_photo2))
            takePhoto(dash, id)
        // The result Intent here is non-null but has no extras; the picture still reaches the form
        // through the EXTRA_OUTPUT file that takePhoto writes.
        takePhoto(dash, R.id.fragment_survey_report_iv_photo3, Intent()) // a camera that answers without a thumbnail
        click(dash, R.id.fragment_survey_report_iv_benf_sign)
        // Tapping the signature box opens a dialog, which is the latest one shown.
        val sheet = ShadowDialog.getLatestDialog()
        val pad = sheet.findViewById<View>(R.id.dialog_signature_signature_pad)
        // Every event shares downTime t and is stamped 30 ms after the previous one, so down, move
        // and up form one gesture; x runs 10, 80, 150 and y is 20 + x/3, giving about 23.3, 46.7
        // and 70, a diagonal stroke for the pad to save.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 150f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, x, 20 + x / 3, 0)) }
        sheet.findViewById<View>(R.id.dialog_signature_btn_save).performClick()
        dash.findViewById<View>(R.id.fragment_survey_report_rb_network_yes).performClick()
        val operators = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(operators).clickOnItem(2) // Jio
        operators.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work the dialog posted to the main looper before the spinners are changed.
        shadowOf(Looper.getMainLooper()).idle()
        dash.findViewById<Spinner>(R.id.fragment_benefited_by_other_scheme).setSelection(2)
        dash.findViewById<Spinner>(R.id.fragment_is_irrigation_source_exist).setSelection(1)
        dash.findViewById<Spinner>(R.id.fragment_ag_connection_present).setSelection(1)

        click(dash, R.id.fragment_survey_report_txt_submit)
        // Submit asks for confirmation first, and only the positive button goes on to save and
        // upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The upload runs off the test thread, so the test polls until the dashboard hides the
        // self-survey button, which happens once the upload is done.
        waitFor("dashboard refreshed after upload") { dash.findViewById<View>(R.id.textViewSelfSurvey).visibility == View.GONE }
        assertEquals("2", prefs(ACU.APP_STATUS))
        assertEquals(before + 1, surveysSent().size)
        val sent = surveysSent().last()
        // site_lat_long is the placed fix written as "lat, lng".
        assertEquals(listOf("Y", "Jio", "N", "Y", "Y", "18.52, 73.85"),
            listOf("is_network_avail", "network_sims", "benifited_by_other_scheme", "is_irrigation", "is_ag_connection", "site_lat_long").map { sent[it] })
        // The form's upload sends the files under photo1..photo3 and benef_sign, while the
        // background service in alarmUploadsSavedSurveyInBackground sends photo_1..photo_3.
        assertTrue(listOf("photo1", "photo2", "photo3", "benef_sign").all { sent[it] != null })
        // The form saves a row before uploading it, and the upload marks that row "1".
        assertEquals("1", upload(SugarRecord.first(SubmittedSurveyData::class.java)))
    }

    @Test
    fun dashboardButtonUploadsSavedSurvey() {
        signInSurveyUser()
        // The unreadable row is saved first, so the first tap reaches it and its null answers end
        // in a JSONException toast; it is deleted afterwards so the later taps reach row.
        val unreadable = pendingSurvey().apply { surveyData = null; save() }
        val row = pendingSurvey()
        val dash = dashboard()
        val button = dash.findViewById<TextView>(R.id.textViewSelfSurvey)
        // With a saved survey pending, the button offers upload instead of the survey.
        assertEquals(dash.getString(R.string.str_self_survey_btn_upload), button.text.toString())
        val sent = surveysSent().size
        // A saved survey whose answers cannot be read, then the portal out of reach: each is
        // reported, nothing is sent and the row stays to be uploaded.
        button.performClick()
        waitFor("unreadable survey reported") { lastToast()?.startsWith("org.json.JSONException") == true }
        unreadable.delete()
        // While the submit URL cannot be reached, the tap ends in a toast naming ConnectException
        // instead of sending.
        unreachable(AppConstants.URL.SUBMIT_WORK) {
            button.performClick()
            waitFor("connection error reported") { lastToast()?.contains("ConnectException") == true }
        }
        assertEquals(sent, surveysSent().size)
        // Neither failure marks the row, so it stays "0" and the button can upload it again.
        assertEquals("0", upload(row))
        button.performClick()
        waitFor("row marked") { upload(row) == "1" }
        // The dashboard button's upload sends self_survey as "Y".
        assertEquals("Y", surveysSent().last()["self_survey"])
    }

    @Test
    fun versionPromptUploadsSavedSurvey() {
        signInSurveyUser()
        val row = pendingSurvey()
        val before = surveysSent().size
        // These server settings make the dashboard open with the upload prompt; finally puts back
        // "1" and "0" so later tests see the normal start.
        server.setVersionSetting("android_ver", "2")
        server.setVersionSetting("is_force", "1")
        try {
            Robolectric.buildActivity(MainDashboardCards::class.java).setup()
            // The button text is matched exactly as the app spells it.
            waitFor("upload prompt") { ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == "Upload Servey" }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("row marked") { upload(row) == "1" }
            assertEquals(before + 1, surveysSent().size)
        } finally {
            server.setVersionSetting("android_ver", "1")
            server.setVersionSetting("is_force", "0")
        }
    }

    @Test
    fun alarmUploadsSavedSurveyInBackground() {
        signInSurveyUser()
        val row = pendingSurvey()
        // single() also asserts that signing in schedules exactly one alarm.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // Sending the alarm's PendingIntent only records a started service; Robolectric does not
        // run an IntentService by itself, so the test builds one from the captured intent and
        // calls handleIntent.
        alarm.operation!!.send()
        waitFor("service start") { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildIntentService(UploadIntentService::class.java, intent).create().handleIntent()
        waitFor("row marked") { upload(row) == "1" }
        assertTrue(listOf("photo_1", "photo_2", "photo_3", "benef_sign").all { surveysSent().last()[it] != null })
    }

    @Test
    fun systemDetailsShowListsAndChart() {
        signIn("9876500007")
        val cards = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        click(cards, R.id.cardViewSystemDetails)
        val panel = cards.findViewById<RecyclerView>(R.id.fragment_system_data_rv_list)
        waitFor("system data") { panel.adapter != null }
        // Both lists hold six entries for this user's seed data.
        assertEquals(6, panel.adapter!!.itemCount)
        assertEquals(6, cards.findViewById<RecyclerView>(R.id.fragment_system_data_rv_tapsil_data).adapter!!.itemCount)
        assertEquals(cards.getString(R.string.str_jsr_done), cards.findViewById<TextView>(R.id.fragment_system_data_txt_jsr_status).text.toString())
        val chart = cards.findViewById<LineChart>(R.id.fragment_system_data_line_graph)
        assertEquals(6.6f, chart.xAxis.axisMaximum, 0.001f)
        assertEquals("Mon", chart.xAxis.valueFormatter.getFormattedValue(0f, chart.xAxis))
        // Laying out and drawing onto a bitmap runs the chart's rendering code; the test fails
        // only if that throws.
        chart.layout(0, 0, 600, 400)
        chart.draw(Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)))
    }
}
