/*
 * The tests drive a signed-in user's home screen through the grievance list, the grievance form
 * with camera photos and a picked bill, the profile form, the profile photo picker and crop, the
 * password form and the help links. They then check what the screen shows and what the server
 * recorded. Each test opens the home screen with home and reaches a screen by click or menu. Every
 * activity the app starts for a result is answered with answer, so the answers must follow the
 * order in which the app launches those activities.
 */
package com.garlaren.beneficiary.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.image_crop.ImageCropActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import droidninja.filepicker.FilePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Grievances, profile, profile photo, password, help/FAQ/about, from the home screen. */
class ProfileJobsTest : ProfileTest() {

    /**
     * Writes a blank 400 by 300 bitmap into the file as a JPEG at quality 90 and returns the same
     * file, so a call can sit inside a path or name expression.
     */
    private fun jpeg(file: File): File {
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * getDir creates the private Images directory on first use; the camera answers and the bill
     * are both written here.
     */
    private fun images() = app.getDir("Images", Context.MODE_PRIVATE)

    /** Photo slot: the camera writes its picture (answering [data]), the crop screen crops it. */
    private fun takePhoto(home: Activity, slot: Int, data: Intent? = null) {
        // The tap comes first because it starts the camera request that the first answer waits
        // for.
        click(home, slot)
        // The camera is played by writing a JPEG under the last path segment of the app's
        // EXTRA_OUTPUT Uri and replying RESULT_OK with data, which is null unless the caller
        // passes an Intent.
        answer(home, { it.action == MediaStore.ACTION_IMAGE_CAPTURE }) { camera ->
            // the provider's "images" path is the app's Images directory
            jpeg(File(images(), camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!))
            Activity.RESULT_OK to data
        }
        // The camera reply makes the app start the crop screen, which is built for real from that
        // intent so its own result goes back to home.
        answer(home, { it.component?.className == CropImageActivity::class.java.name }) { crop ->
            val screen = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
            val ok = ArrayList<View>()
            // The OK button is found by its text, and ok[0] throws if no view carries that text.
            screen.window.decorView.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT)
            ok[0].performClick()
            shadowOf(screen).resultCode to shadowOf(screen).resultIntent
        }
    }

    @Test
    fun listsMyGrievancesWithTheirStatus() {
        // The test expects this user's record to hold exactly one grievance, titled Panel damage
        // and resolved.
        val home = home("9876500007")
        click(home, R.id.cardViewAddGrievance)
        val list = home.findViewById<RecyclerView>(R.id.fragment_grievance_rv_my_grievance)
        waitFor("grievance list") { list.adapter?.itemCount == 1 }
        // A RecyclerView creates no rows until it is measured and laid out, so getChildAt(0) would
        // be null without this pass.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("Panel damage", row.findViewById<TextView>(R.id.list_item_grievance_txt_title).text)
        assertEquals("Resolved", row.findViewById<TextView>(R.id.list_item_grievance_txt_status).text)
        // Once the list has rows, the no-grievance message is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.fragment_grievance_txt_no_grievance_found).visibility)
    }

    @Test
    fun addsAGrievanceWithPhotosAndBill() {
        // Both permissions are granted beforehand, so the app sees them as already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home("9876500006")
        click(home, R.id.cardViewAddGrievance)
        click(home, R.id.fragment_grievance_rv_fb_add_grievance)

        click(home, R.id.textViewSelectedCategory)
        val types = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the fifth category entry, which the server is later expected to receive as Pump
        // not working.
        types.listView.performItemClick(null, 4, 4)
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        type(home, R.id.fragment_add_grievance_edt_title, "Motor hums, no water")
        // Slot 1 is answered with null data and slot 3 with an empty Intent, and the server later
        // receives these two photos as photo and photo3.
        takePhoto(home, R.id.fragment_survey_report_iv_photo1)
        takePhoto(home, R.id.fragment_survey_report_iv_photo3, Intent()) // a camera that answers without a thumbnail
        click(home, R.id.imageViewBill)
        // The bill holds only a PDF header line; its Uri comes from FileProvider under the app's
        // provider authority.
        val bill = File(images(), "bill.pdf").apply { writeText("%PDF-1.4 bill") }
        answer(home, { it.action == Intent.ACTION_GET_CONTENT }) {
            Activity.RESULT_OK to Intent().setData(FileProvider.getUriForFile(app, "com.garlaren.beneficiary.provider", bill))
        }
        assertEquals("bill.pdf", home.findViewById<TextView>(R.id.textViewFileName).text)
        // The portal out of reach: the user is told, and the form stays to be sent again.
        unreachable(AppConstants.URL.ADD_GRIEVANCE) {
            click(home, R.id.fragment_add_grievance_btn_submit_grievance)
            // The toast is expected to name the ConnectException raised by the failed call.
            waitFor("submit error shown") { lastToast()?.contains("ConnectException") == true }
        }

        // The second submit reaches the server, and success returns to the list, which should now
        // count two rows.
        click(home, R.id.fragment_add_grievance_btn_submit_grievance)
        waitFor("back on the list") { home.findViewById<RecyclerView>(R.id.fragment_grievance_rv_my_grievance)?.adapter?.itemCount == 2 }
        assertTrue(lastToast()!!.startsWith("Grievance submitted"))
        // last() is this submission among those recorded under 1006.
        val sent = server.grievances("1006").last()
        // The server's keys keep their own spellings, gravience and grive_id, and is_resolved is
        // sent as N.
        assertEquals(listOf("Motor hums, no water", "Pump not working", "N"), listOf(sent["gravience"], sent["grive_id"], sent["is_resolved"]))
        // containsAll checks only that both photos and the bill were sent, not their contents.
        assertTrue(sent.keys.containsAll(listOf("photo", "photo3", "pdf")))
    }

    @Test
    fun editsTheProfile() {
        val home = home("9876500006")
        menu(home, R.id.nav_my_profile)
        // Only the email is changed, and the save is proven both in the stored preference and in
        // the server's record for MK24000106.
        type(home, R.id.fragment_my_profile_edt_email, "anita.kale@example.org")
        click(home, R.id.fragment_my_profile_txt_update_profile)
        waitFor("profile saved") { prefs(ACU.USER_EMAIL) == "anita.kale@example.org" }
        assertEquals("anita.kale@example.org", server.beneficiary("MK24000106")!!["email"])
        assertEquals("Profile updated", lastToast())
        // After the save the profile screen closes, so its email field leaves the view tree.
        waitFor("profile closed") { home.findViewById<View>(R.id.fragment_my_profile_edt_email) == null }
    }

    @Test
    fun changesTheProfilePhoto() {
        val home = home("9876500006")
        menu(home, R.id.nav_my_profile)
        // The edit control opens the photo picker, whose answer lists the picked path under
        // SELECTED_PHOTOS.
        click(home, R.id.fragment_my_profile_ll_edit)
        val picked = jpeg(File(app.cacheDir, "me.jpg"))
        answer(home, { it.component?.className == FilePickerActivity::class.java.name }) {
            Activity.RESULT_OK to Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(picked.path))
        }
        // The picked file then goes to the app's own crop screen, and tapping done there gives its
        // result.
        answer(home, { it.component?.className == ImageCropActivity::class.java.name }) { crop ->
            val screen = Robolectric.buildActivity(ImageCropActivity::class.java, crop).setup().get()
            click(screen, R.id.textViewDone)
            shadowOf(screen).resultCode to shadowOf(screen).resultIntent
        }
        // Only the cropped file's name is compared, so the stored profile value passes whatever
        // path comes before it.
        val cropped = File(prefs(ACU.CROP_IMAGE_PATH)).name
        waitFor("new picture stored") { prefs(ACU.USER_PROFILE).endsWith(cropped) }
    }

    @Test
    fun changesThePassword() {
        val home = home("9876500006")
        menu(home, R.id.nav_settings)
        // The old password is read from the server record, so the test does not depend on a fixed
        // seeded value.
        type(home, R.id.fragment_settings_edt_old_password, server.beneficiary("MK24000106")!!["password"]!!)
        type(home, R.id.fragment_settings_edt_new_password, "Pass@206")
        type(home, R.id.fragment_settings_edt_confirm_password, "Pass@206")
        click(home, R.id.fragment_settings_txt_save)
        waitFor("password changed") { lastToast() == "Password changed successfully" }
        assertEquals("Pass@206", server.beneficiary("MK24000106")!!["password"])
    }

    @Test
    fun opensHelpFaqAndAboutLinks() {
        val home = home("9876500006")
        // yes accepts the latest confirmation dialog, runs the main looper so the click's work is
        // done, and returns the next started activity, whose data is the opened address.
        fun yes(): Intent {
            // These link dialogs are framework AlertDialogs read through ShadowAlertDialog, unlike
            // the androidx dialog of the category list.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(home).nextStartedActivity
        }
        click(home, R.id.cardViewFAQ)
        assertEquals("https://kusum.energy-agency.example/faq_beneficiary.pdf", yes().dataString)
        click(home, R.id.cardViewAboutUs)
        assertEquals("https://www.energy-agency.example/en/about_us", yes().dataString)
        // Help and support opens its own screen, where the vendor service centers link asks for
        // the same confirmation.
        click(home, R.id.cardViewHelpSupport)
        click(home, R.id.textViewVendorServiceCenters)
        assertEquals("https://www.energy-agency.example/portal", yes().dataString)
        click(home, R.id.textViewEmail)
        // The started intent wraps the mail intent in EXTRA_INTENT, and the inner intent holds the
        // mailto Uri.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Joining the scheme to the scheme-specific part rebuilds the address as it was given.
        assertEquals("mailto:grievance@energy-agency.example", mail.scheme + ":" + mail.data!!.schemeSpecificPart)
    }
}
