package com.garlaren.beneficiary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.otp_verification_manual.VerificationCodeManualActivity
import com.garlaren.beneficiary.view.activity.LoginActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.portal.PortalServer

/**
 * What every app test shares: the portal stand-in on this machine (the app pointed at it), the
 * device's key store, and waiting on the main looper for the portal's replies.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val server: PortalServer = PortalServer.shared()

    protected val app: AppController get() = AppController.getInstance()!!

    @Before
    fun setUpDevice() {
        AndroidKeyStoreStandIn.install()
        // FileProvider keeps each authority's roots in a static map, which would hold an earlier test's data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [done] holds; replies and background work arrive there. */
    protected fun waitFor(what: String = "condition", timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    protected fun prefs(key: String): String = ACU.MySP.getSPString(app, key, "")

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    protected fun click(activity: Activity, id: Int) {
        check(activity.findViewById<View>(id).performClick()) { "no click listener" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until [from] starts an activity of class [target] and returns its intent. */
    protected fun waitForStart(from: Activity, target: Class<*>): android.content.Intent {
        var started: android.content.Intent? = null
        waitFor("start of " + target.simpleName) {
            while (started == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == target.name) started = next
            }
            started != null
        }
        return started!!
    }

    /** Runs [block] with the app's [call] pointed at a closed port, as when the portal is out of reach. */
    protected fun unreachable(call: AppConstants.URL, block: () -> Unit) {
        val url = AppConstants.URL::class.java.getDeclaredField("url").apply { isAccessible = true }
        val real = url.get(call)
        url.set(call, "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/ws/")
        try {
            block()
        } finally {
            url.set(call, real)
        }
    }

    /**
     * Signs in as the app's user does: mobile number on the login screen, then the OTP the portal
     * sent. Returns with the user's data stored and LOGIN_FLAG set.
     */
    protected fun signIn(mobile: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("push token") { prefs(ACU.FCM_REG_ID).isNotEmpty() }
        type(login, R.id.activity_login_edt_username, mobile)
        login.findViewById<android.widget.CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = true
        click(login, R.id.activity_login_btn_login)
        val otpScreen = waitForStart(login, VerificationCodeManualActivity::class.java)
        val otp = server.lastOtp(mobile)
        val verify = Robolectric.buildActivity(VerificationCodeManualActivity::class.java, otpScreen).setup().get()
        listOf(R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4, R.id.etDigit5, R.id.etDigit6)
            .forEachIndexed { i, id -> type(verify, id, otp[i].toString()) }
        click(verify, R.id.btnContinue)
        waitFor("OTP verified") { ACU.MySP.getSPBoolean(app, ACU.LOGIN_FLAG, false) }
    }
}
