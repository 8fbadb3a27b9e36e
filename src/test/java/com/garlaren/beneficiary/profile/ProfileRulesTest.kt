/*
 * The tests check the rules the profile screens rest on. A user refused the grievance card still
 * reaches an empty list from the drawer's help item, and pulling to refresh shows a status the
 * server changed after loading. Each form rejects bad input with its own message before anything
 * is sent, and a refusal from the server is shown as the server's message while the stored data
 * stays as it was. Every test starts from home and reaches screens through the inherited click and
 * menu helpers.
 */
package com.garlaren.beneficiary.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the profile screens rest on: who may open grievances, refreshing, input checks, failed replies. */
class ProfileRulesTest : ProfileTest() {

    /**
     * findViewById returns null while the grievance screen is not shown, which the first test
     * relies on.
     */
    private fun list(home: android.app.Activity) = home.findViewById<RecyclerView>(R.id.fragment_grievance_rv_my_grievance)

    @Test
    fun grievancesNeedStatusFiveAndAnEmptyListSaysSo() {
        val home = home("9876500005")
        // For this user the card only shows the not-allowed toast and creates no list.
        click(home, R.id.cardViewAddGrievance)
        assertEquals(home.getString(R.string.str_not_allowed), lastToast())
        assertNull(list(home))
        // The drawer's help item opens the same grievance list, which here is empty, so its
        // no-grievance message is visible.
        menu(home, R.id.nav_help)
        waitFor("empty list") { list(home)?.adapter != null }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fragment_grievance_txt_no_grievance_found).visibility)
    }

    @Test
    fun pullToRefreshShowsTheNewStatus() {
        val home = home("9876500006")
        click(home, R.id.cardViewAddGrievance)
        waitFor("list") { list(home).adapter != null }
        // Grievance 1 is resolved on the server only after the list has loaded, so only a refresh
        // can show the new status.
        server.resolveGrievance("1", "Pump installed by the vendor")
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.fragment_grievance_sr_refresh)
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // status measures and lays out the list on each call, because the rows are rebuilt after
        // the refresh.
        fun status() = list(home).run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }
            .findViewById<TextView>(R.id.list_item_grievance_txt_status).text
        waitFor("resolved") { status() == "Resolved" }
    }

    @Test
    fun inputsAreCheckedBeforeSending() {
        val home = home("9876500006")
        menu(home, R.id.nav_settings)
        // save retypes all three fields on each call, so nothing carries over from the case
        // before, and it returns the latest toast.
        fun save(old: String, new: String, confirm: String): String? {
            type(home, R.id.fragment_settings_edt_old_password, old)
            type(home, R.id.fragment_settings_edt_new_password, new)
            type(home, R.id.fragment_settings_edt_confirm_password, confirm)
            click(home, R.id.fragment_settings_txt_save)
            return lastToast()
        }
        // Each case breaks one thing in turn (an empty old password, an empty new one, an empty
        // confirmation, then a confirmation that differs), and the expected messages come in the
        // same order.
        assertEquals(listOf(R.string.str_err_old_password, R.string.str_err_new_password, R.string.str_err_confirm_password,
            R.string.str_err_msg_correct_confirm_password).map { home.getString(it) },
            listOf(save("", "a", "a"), save("x", "", "a"), save("x", "a", ""), save("x", "a", "b")))

        menu(home, R.id.nav_my_profile)
        // An address without a domain is refused with INVALID_EMAIL, and once the email is valid a
        // five-digit mobile number is refused.
        type(home, R.id.fragment_my_profile_edt_email, "anita@")
        click(home, R.id.fragment_my_profile_txt_update_profile)
        assertEquals(ACU.MSG.INVALID_EMAIL, lastToast())
        type(home, R.id.fragment_my_profile_edt_email, "anita@example.org")
        type(home, R.id.fragment_my_profile_edt_mobile, "98765")
        click(home, R.id.fragment_my_profile_txt_update_profile)
        assertEquals("Invalid Mobile Number", lastToast())

        click(home, R.id.cardViewAddGrievance)
        click(home, R.id.fragment_grievance_rv_fb_add_grievance)
        // An empty form first reports the missing type, and setting the category text directly
        // moves past the dialog so the photo check shows next.
        click(home, R.id.fragment_add_grievance_btn_submit_grievance)
        assertEquals(home.getString(R.string.str_err_select_grievance_type), lastToast())
        home.findViewById<TextView>(R.id.textViewSelectedCategory).text = "Theft"
        click(home, R.id.fragment_add_grievance_btn_submit_grievance)
        assertEquals(home.getString(R.string.str_err_photo_error), lastToast())
    }

    @Test
    fun failedRepliesShowTheServersMessage() {
        val home = home("9876500006")
        menu(home, R.id.nav_settings)
        // A wrong old password passes the local checks and reaches the server, whose refusal text
        // becomes the toast.
        type(home, R.id.fragment_settings_edt_old_password, "not-my-password")
        type(home, R.id.fragment_settings_edt_new_password, "Pass@306")
        type(home, R.id.fragment_settings_edt_confirm_password, "Pass@306")
        click(home, R.id.fragment_settings_txt_save)
        waitFor("refused") { lastToast() == "Old password does not match" }

        // An expired token makes the server refuse the profile save, and the stored email must
        // stay as it was.
        ACU.MySP.setSPString(app, ACU.USER_TOKEN, "expired")
        menu(home, R.id.nav_my_profile)
        type(home, R.id.fragment_my_profile_edt_email, "anita@example.org")
        click(home, R.id.fragment_my_profile_txt_update_profile)
        waitFor("refused") { lastToast() == "Session expired, please log in again" }
        assertNotEquals("anita@example.org", prefs(ACU.USER_EMAIL))
    }
}
