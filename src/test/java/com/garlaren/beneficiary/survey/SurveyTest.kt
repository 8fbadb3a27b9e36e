/*
 * Shared setup for the survey tests, built on AppTest and its test server. It signs in the survey
 * user after setting its application status, builds the dashboard, puts a GPS fix on the shadow
 * LocationManager, drives the camera and crop activities for one photo, and writes a pending
 * survey row straight to the database. The read-back helpers use the USER_ID pref, so they need
 * signIn to have run first. pendingSurvey must run before dashboard() for the dashboard to find
 * the saved row.
 */
package com.garlaren.beneficiary.survey

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.view.activity.MainDashboard
import com.orm.SugarRecord
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The survey user (seed 02, status 1) on the application-details dashboard, and the device's GPS. */
abstract class SurveyTest : AppTest() {

    protected fun signInSurveyUser() {
        // The status is set on the server before signing in; failedUploadLeavesSurveyPending sets
        // "0" to get a refusal and then sets "1" again.
        server.setAppStatus(APP_NO, "1")
        signIn("9876500002")
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * test looks them up.
     */
    protected fun dashboard(): MainDashboard = Robolectric.buildActivity(MainDashboard::class.java).setup().get()

    /** Location and camera allowed, GPS on and its last fix at [lat], [lng]. */
    protected fun placeDevice(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, because the fused client's getLastLocation keeps the
        // newest fix by getTime.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat
            it.longitude = lng
            it.time = System.currentTimeMillis()
        })
    }

    /** Taps a photo box, answers the camera with a picture (and [data]) and accepts the crop. */
    protected fun takePhoto(dash: Activity, id: Int, data: Intent? = null) {
        click(dash, id)
        // The camera intent is found among the activities the dashboard started for result, and
        // the picture is written to its EXTRA_OUTPUT uri before RESULT_OK is delivered.
        val camera = startedForResult(dash) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        app.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            // A 40x30 bitmap saved as JPEG at quality 90 gives the form a real image to crop.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(dash).receiveResult(camera.intent, Activity.RESULT_OK, data)
        // The camera result makes the form start the crop activity, which is then built from the
        // captured intent.
        val crop = startedForResult(dash) { it.component?.className == CropImageActivity::class.java.name }
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        val screen = cropper.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (screen.getChildAt(1) as ViewGroup).getChildAt(1).performClick() // OK
        // The cropper's own result code and intent are passed back to the dashboard, as the system
        // would.
        shadowOf(dash).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Runs posted work so the form has handled the crop result before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes started activities one by one and discards those that do not match; first throws if
     * the sequence ends (a null from nextStartedActivityForResult) with no match.
     */
    private fun startedForResult(dash: Activity, match: (Intent) -> Boolean) =
        generateSequence { shadowOf(dash).nextStartedActivityForResult }.first { match(it.intent) }

    /** A survey saved on the device and not yet uploaded, as the form saves it. */
    protected fun pendingSurvey(): SubmittedSurveyData {
        // A 64-byte file holding bytes 0 to 63 serves as all four photo and signature paths.
        val photo = File(app.cacheDir, "photo.jpeg").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path
        return SubmittedSurveyData().apply {
            schemeId = "0"
            // The dashboard upload reads these answers as JSON; dashboardButtonUploadsSavedSurvey
            // sets them to null to get a JSONException.
            surveyData = "{\"benifited_by_other_scheme\":\"No\",\"is_irrigation\":\"Yes\",\"is_ag_connection\":\"Yes\"}"
            siteLatLong = "18.52, 73.85"
            photo1 = photo; photo2 = photo; photo3 = photo; benefSign = photo
            photo4 = ""; photo5 = ""; photo6 = ""
            setNetworkAvail("N")
            networkSims = ""
            surveyTime = "2024-06-01 10:00:00"
            // "0" marks the row pending; the tests wait for the app to set "1" after an upload.
            upload = "0"
            save()
        }
    }

    /**
     * Reads the row again by id, because the app updates its own copy in the database, not this
     * object.
     */
    protected fun upload(row: SubmittedSurveyData): String? =
        SugarRecord.findById(SubmittedSurveyData::class.java, row.id).upload

    /**
     * Lists the surveys the server has recorded for the signed-in user's USER_ID pref.
     */
    protected fun surveysSent() = server.surveys(prefs(ACU.USER_ID))

    companion object {
        const val APP_NO = "MK24000102"
    }
}
