/*
 * The start: runs the app the way its host does, with Robolectric as the device. The portal
 * stand-in starts on this machine and the app is pointed at it; the key-store stand-in is
 * installed; the manifest's launcher activity starts with AppController as the application.
 * It prints what each screen shows as the app moves on: splash, onboarding pages, login.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.portal.PortalServer

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val portal = PortalServer.shared()
        println("Portal stand-in at " + portal.wsUrl())
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var screen: Activity = start(launch)
        while (true) {
            show(screen)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            var next = nextScreen(screen)
            while (next == null && screen.javaClass.simpleName == "MainScreen") {
                // The onboarding pages move on by their Next button.
                val button = screen.findViewById<View>(com.garlaren.beneficiary.R.id.btn_next)
                button.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                next = nextScreen(screen)
                if (next == null) show(screen)
            }
            if (next == null) break
            screen = start(next)
        }
        println("The app waits on " + screen.javaClass.simpleName + ".")
    }

    /** The next of the app's own screens that [activity] started (a permission request is not one). */
    private fun nextScreen(activity: Activity): Intent? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component != null) return next
        }
    }

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        val lines = ArrayList<String>()
        collect(activity.window.decorView, lines)
        println("== " + activity.javaClass.simpleName)
        lines.forEach { println("   $it") }
    }

    private fun collect(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is EditText) {
            lines.add("[" + (view.text.ifEmpty { view.hint ?: "" }) + "]")
        } else if (view is TextView && view.text.isNotBlank()) {
            lines.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // A pager shows only its current page (once its scroll settles).
                if (view !is ViewPager || child.left == view.currentItem * view.width) collect(child, lines)
            }
        }
    }
}
