package com.garlaren.beneficiary.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The home screen of a signed-in user, its drawer menu, and answering what a screen starts. */
abstract class ProfileTest : AppTest() {

    protected fun home(mobile: String): MainDashboardCards {
        signIn(mobile)
        return Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
    }

    /** The toolbar menu icon, then one of the drawer's items. */
    protected fun menu(home: Activity, item: Int) {
        click(home, R.id.activity_main_dashboard_img_toolbar_menu)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity [home] started for a result that [matches], answered by [answer]. */
    protected fun answer(home: Activity, matches: (Intent) -> Boolean, answer: (Intent) -> Pair<Int, Intent?>) {
        var found: Intent? = null
        waitFor("request") {
            while (found == null) {
                val next = shadowOf(home).nextStartedActivityForResult ?: break
                if (matches(next.intent)) found = next.intent
            }
            found != null
        }
        val (code, data) = answer(found!!)
        shadowOf(home).receiveResult(found, code, data)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
