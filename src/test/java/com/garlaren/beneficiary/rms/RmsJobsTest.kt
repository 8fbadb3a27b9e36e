/*
 * The tests open the device screen against a PumpController bonded to the app and wait until the
 * screen reports Connected. They then tap its controls and check both the text the screen shows
 * and what the controller object recorded: motor state, firmware header and bytes, and the files
 * saved under filesDir/ec. realServices runs before each test to turn on real service binding and
 * clear FileRepository's static inst, and fakeServices removes the property afterwards. screenFor
 * gives the controller id either through the launching intent or, when there is none, through the
 * USER_DEVICE_ID preference.
 */
package com.garlaren.beneficiary.rms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.garlaren.beneficiary.AppTest
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.bluetooth.DeviceActivity
import com.garlaren.beneficiary.utils.bluetooth.FileRepository
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.pump.PumpController

/**
 * The RMS jobs: the screen the dashboard opens connects to the pump controller (stand-in) and
 * shows its details, switches the motor, reads values, downloads its files and sends firmware.
 */
class RmsJobsTest : AppTest() {

    /**
     * The same id also names the downloaded files, as ec/<controller>-<name>.
     */
    private val controller = "KSP24000107" // seed user 9876500007's controller

    // The app's services are bound as on a device: created, onBind, onUnbind.
    @Before
    fun realServices() {
        System.setProperty("robolectric.bindRealServices", "true")
        // FileRepository keeps the first Application it is given; each test has its own
        FileRepository::class.java.getDeclaredField("inst").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun fakeServices() {
        // The property is cleared after each test so real binding does not carry over into other
        // test classes.
        System.clearProperty("robolectric.bindRealServices")
    }

    /** The user allows Bluetooth, the controller is in reach, and the RMS screen opens and connects. */
    private fun screenFor(pump: PumpController, intent: Intent? = null): DeviceActivity {
        // Both Bluetooth runtime permissions are granted so the screen's checks find them held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        pump.bond(app)
        // With no intent the id comes from USER_DEVICE_ID; an intent from the dashboard is used as
        // it is, and the preference is left alone.
        if (intent == null) ACU.MySP.setSPString(app, ACU.USER_DEVICE_ID, controller)
        val screen = Robolectric.buildActivity(DeviceActivity::class.java, intent).setup().get()
        // Every caller relies on the label reading Connected before it taps anything.
        waitFor("connection") { shown(screen, R.id.label).startsWith("Connected") }
        return screen
    }

    private fun shown(screen: Activity, id: Int = R.id.textViewShowMsg) = screen.findViewById<TextView>(id).text.toString()

    /**
     * split gives one more piece than there are matches, so for example the text
     * a#FTP:FLU&b#FTP:FLU& split on #FTP:FLU& gives a, b and an empty string, and the count is 2.
     */
    private fun count(screen: Activity, reply: String) = shown(screen).split(reply).size - 1

    /** Types a command into the read field and sends it. */
    private fun read(screen: Activity, cmd: String) {
        // The read field is taken as the child just before textViewRefresh in linearLayoutDevice,
        // so moving it in the layout breaks this cast.
        val list = screen.findViewById<LinearLayout>(R.id.linearLayoutDevice)
        (list.getChildAt(list.indexOfChild(screen.findViewById(R.id.textViewRefresh)) - 1) as EditText).setText(cmd)
        click(screen, R.id.textViewRefresh)
    }

    private fun sendFirmware(screen: DeviceActivity, pump: PumpController, bytes: ByteArray) {
        val file = File(app.cacheDir, "pump-v15.bin").apply { writeBytes(bytes) }
        // Counting the COMP lines before sending lets the wait tell this transfer's completion
        // from an earlier one.
        val sent = count(screen, "#BFT : COMP")
        click(screen, R.id.open)
        // Tapping open starts a file pick for a result, which is answered with a file Uri to the
        // bytes just written.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("firmware sent", 30000) { count(screen, "#BFT : COMP") > sent }
        // The header carries the file name and byte count, e.g. #BFT:pump-v15.bin,700& for 700
        // bytes.
        assertEquals("#BFT:pump-v15.bin,${bytes.size}&", pump.firmwareHeader)
        assertArrayEquals(bytes, pump.firmware.toByteArray())
    }

    @Test
    fun rmsCardOpensTheScreenWhichConnectsAndShowsTheDetails() {
        signIn("9876500007")
        val home = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        // The RMS card starts DeviceActivity, and waitForStart returns its intent, which screenFor
        // uses instead of the preference.
        click(home, R.id.cardViewRMSDataSync)
        val screen = screenFor(PumpController(controller), waitForStart(home, DeviceActivity::class.java))
        waitFor("details") { "ENERGY=12.5" in shown(screen) }
        assertEquals(controller, shown(screen, R.id.deviceName))
        assertTrue("IS_ON=false" in shown(screen) && "VER=V14" in shown(screen) && "WATER=33750.0" in shown(screen))
    }

    @Test
    fun motorSwitchesOnAndTheDetailsConfirmIt() {
        val pump = PumpController(controller)
        val screen = screenFor(pump)
        waitFor("details") { "IS_ON=false" in shown(screen) }
        click(screen, R.id.toggleOnOff)
        waitFor("motor on") { "IS_ON=true" in shown(screen) }
        // The controller object reports the motor on and the toggle is checked.
        assertTrue(pump.motorOn && screen.findViewById<ToggleButton>(R.id.toggleOnOff).isChecked)
    }

    @Test
    fun readValuesShowsWhatTheControllerSends() {
        val screen = screenFor(PumpController(controller))
        waitFor("details") { "ENERGY" in shown(screen) }
        read(screen, "READ:ENERGY")
        waitFor("values") { "ENERGY=12.5;MOTOR=OFF" in shown(screen) }
    }

    @Test
    fun fileDownloadStoresEachControllerFile() {
        val pump = PumpController(controller)
        val screen = screenFor(pump)
        waitFor("details") { "ENERGY" in shown(screen) }
        // a controller without data files: the download ends with none
        val files = pump.files.toMap()
        // The controller keeps only notes.txt, which is not a csv, ect or dbg name, so the run
        // ends with the FLU marker and saves no file.
        pump.files.clear()
        pump.files["notes.txt"] = "x\n"
        click(screen, R.id.download_data_from_controller)
        waitFor("no files", 30000) { "#FTP:FLU&" in shown(screen) }
        // With the original files back, the second run must end with a second FLU marker.
        pump.files.clear()
        pump.files.putAll(files)
        click(screen, R.id.download_data_from_controller)
        waitFor("files", 30000) { count(screen, "#FTP:FLU&") == 2 }
        // Each controller file must be saved as ec/<controller>-<name> in filesDir with the same
        // text.
        for ((name, text) in pump.files) assertEquals(text, File(app.filesDir, "ec/$controller-$name").readText())
    }

    @Test
    fun firmwareUpdateSendsThePickedFileInCheckedPackets() {
        val pump = PumpController(controller)
        val screen = screenFor(pump)
        waitFor("details") { "ENERGY" in shown(screen) }
        // 700 bytes, each the index times 7 cut to a byte, fill more than one page.
        sendFirmware(screen, pump, ByteArray(700) { (it * 7).toByte() })
        // a blank file picked next is sent as blank, not as the file before
        sendFirmware(screen, pump, ByteArray(0))
    }

    @Test
    fun overBleTheSameScreenSwitchesTheMotorDownloadsFilesAndSendsFirmware() {
        // ble = true makes the same controller answer over BLE, where a page holds 56 bytes, so
        // the 130 bytes sent below need three pages.
        val pump = PumpController(controller, ble = true)
        val screen = screenFor(pump)
        // the serial number's reply does not take the replies that follow
        read(screen, "#SRN&")
        click(screen, R.id.toggleOnOff)
        waitFor("motor on") { "IS_ON=true" in shown(screen) }
        click(screen, R.id.download_data_from_controller)
        waitFor("files") { "#FTP:FLU&" in shown(screen) }
        for ((name, text) in pump.files) assertEquals(text, File(app.filesDir, "ec/$controller-$name").readText())
        sendFirmware(screen, pump, ByteArray(130) { it.toByte() })
    }

    @Test
    fun withoutAControllerIdTheScreenSaysSoAndSendsNothing() {
        // Neither an intent nor USER_DEVICE_ID gives a controller id here, so the label shows
        // error_device_id.
        val screen = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.error_device_id), shown(screen, R.id.label))
        // Asking for details then only shows the searching toast.
        click(screen, R.id.textViewShowDetails)
        assertEquals(app.getString(R.string.searching), lastToast())
    }
}
