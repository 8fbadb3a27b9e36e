package com.garlaren.beneficiary.utils.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.result.contract.ActivityResultContracts
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.payment.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The RMS screen. It looks for the pump controller named by the stored controller id over BLE
 * (BleService) and classic Bluetooth (BlcService) at once; the first service whose controller
 * answers takes every later command. It offers device details, motor on/off, read values, file
 * download and firmware update, and lists each reply the services hand back.
 */
class DeviceActivity : BaseActivity(), IntefaceRmsData {

    private val TAG = "DeviceActivity"

    private var bleService: BleService? = null
    private var blcService: BlcService? = null
    /** True when the BLE controller answered first, false for classic; null while searching. */
    private var isBle: Boolean? = null
    /** Set once the permissions are held and Bluetooth is on. */
    private var isReady = false

    private lateinit var tvStatus: TextView
    private lateinit var tvResult: TextView
    private lateinit var tvFileName: TextView
    private lateinit var toggleOnOff: ToggleButton
    private lateinit var edtCommand: EditText

    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private var permissionIndex = 0

    private val adapter: BluetoothAdapter? by lazy {
        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    private val enableBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (adapter!!.isEnabled) onBluetoothReady() else tvStatus.text = "Bluetooth is off"
        }

    private val pickFirmware =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { sendFirmware(it) }
        }

    private val bleConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            bleService = (service as BleService.BleBinder).getService()
            bleService!!.rmsData = this@DeviceActivity
            connect()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bleService = null
        }
    }

    private val blcConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            blcService = (service as BlcService.BlcBinder).getService()
            blcService!!.rmsData = this@DeviceActivity
            connect()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            blcService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device)
        initPermissionLauncher({ askPermissions() }, { tvStatus.setText(R.string.str_err_msg_permission) })
        // The services look for the controller by this name: the controller id saved at login.
        Constants.DEVICE_NAME = ACU.MySP.getSPString(this, ACU.USER_DEVICE_ID, "")
        initUI()
        observe()
        if (Constants.DEVICE_NAME.isEmpty()) tvStatus.setText(R.string.error_device_id)
        else askPermissions()
    }

    override fun initUI() {
        findViewById<TextView>(R.id.deviceName).text = Constants.DEVICE_NAME
        tvStatus = findViewById(R.id.label)
        tvResult = findViewById(R.id.textViewShowMsg)
        tvFileName = findViewById(R.id.textViewFileName)
        toggleOnOff = findViewById(R.id.toggleOnOff)
        val btnRead = findViewById<View>(R.id.textViewRefresh)
        // The command to read with ("READ…"); the controller answers PROCESSING, then the values.
        edtCommand = EditText(this).apply { hint = "READ" }
        findViewById<LinearLayout>(R.id.linearLayoutDevice).let { it.addView(edtCommand, it.indexOfChild(btnRead)) }

        findViewById<View>(R.id.textViewShowDetails).setOnClickListener {
            send({ fetchDeviceDetails() }, { fetchDeviceDetails() })
        }
        toggleOnOff.setOnClickListener {
            val on = toggleOnOff.isChecked
            // The toggle shows the motor's state, which changes only when the controller says so.
            toggleOnOff.isChecked = !on
            if (on) send({ turnMotorOn() }, { turnMotorOn() }) else send({ turnMotorOFF() }, { turnMotorOFF() })
        }
        btnRead.setOnClickListener {
            val cmd = edtCommand.text.toString()
            send({ fetchValues(cmd) }, { fetchValues(cmd) })
        }
        findViewById<View>(R.id.download_data_from_controller).setOnClickListener {
            // initFileTransfer waits 2 s before asking, so it runs off the main thread.
            send({ initFT() }, { CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { initFileTransfer() } })
        }
        findViewById<View>(R.id.open).setOnClickListener {
            send({ pickFirmware.launch("*/*") }, { pickFirmware.launch("*/*") })
        }
    }

    /**
     * Binds both services; their replies come back through IntefaceRmsData.
     */
    override fun observe() {
        bindService(Intent(this, BleService::class.java), bleConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, BlcService::class.java), blcConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        bleService?.rmsData = null
        blcService?.rmsData = null
        // Unbinding closes the GATT connection and the socket.
        unbindService(bleConnection)
        unbindService(blcConnection)
        super.onDestroy()
    }

    /**
     * Asks the Bluetooth permissions one at a time; the launcher's granted answer comes back here.
     */
    private fun askPermissions() {
        if (permissionIndex < permissions.size) checkPermission(permissions[permissionIndex++]) { askPermissions() }
        else when {
            adapter == null -> tvStatus.text = "Bluetooth Device Not Available"
            adapter!!.isEnabled -> onBluetoothReady()
            else -> enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun onBluetoothReady() {
        isReady = true
        connect()
    }

    /**
     * Runs once Bluetooth is ready and both services are bound, whichever comes last. BLE goes
     * first, because its initialize cancels a running classic discovery.
     */
    private fun connect() {
        val ble = bleService ?: return
        val blc = blcService ?: return
        if (!isReady) return
        tvStatus.setText(R.string.searching)
        ble.initialize()
        blc.initialize()
    }

    /**
     * Sends a command through the service whose controller answered; until then nothing is sent.
     */
    private fun send(ble: BleService.() -> Unit, blc: BlcService.() -> Unit) {
        when (isBle) {
            true -> bleService?.ble()
            false -> blcService?.blc()
            null -> LTU.TOAST_L(this, getString(R.string.searching))
        }
    }

    /**
     * Copies the picked file into filesDir, where FileRepository reads it, builds the packets off
     * the main thread and sends "#BFT:<name>,<size>&"; the controller then asks for each packet.
     */
    private fun sendFirmware(uri: Uri) {
        val fileName = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment!!
        tvFileName.text = fileName
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            contentResolver.openInputStream(uri)!!.use { input ->
                openFileOutput(fileName, MODE_PRIVATE).use { input.copyTo(it) }
            }
            val fileRepository = FileRepository.getInstance(application)
            fileRepository.fotaFile = fileName
            fileRepository.open(isBle == true)
            LTU.LI(TAG, "Firmware $fileName : ${fileRepository.fSize} bytes")
            send({
                initFotaInThread()
                beginFota(bleCharacteristic)
            }, {
                initFota()
                beginFota()
            })
        }
    }

    /**
     * The motor's reply: "ON" or "OFF" when the controller processed the switch, "ERROR" when not.
     * A processed switch is verified by reading the device details again.
     */
    override fun onCallOnOff(callFlag: String) {
        runOnUiThread {
            tvResult.append("$callFlag\n")
            if (callFlag != "ERROR") {
                toggleOnOff.isChecked = callFlag == "ON"
                send({ fetchDeviceDetails() }, { fetchDeviceDetails() })
            }
        }
    }

    override fun onRmsData(cmd: String, result: Any?) {
        runOnUiThread {
            when (cmd) {
                "CONNECTED" -> if (isBle == null) {
                    isBle = result is BleService
                    tvStatus.text = "Connected : ${Constants.DEVICE_NAME}"
                }
                "#IDL&" -> {
                    toggleOnOff.isChecked = (result as Map<*, *>)["IS_ON"] == "true"
                    tvResult.append("$result\n")
                }
                else -> tvResult.append("$cmd : $result\n")
            }
        }
    }
}
