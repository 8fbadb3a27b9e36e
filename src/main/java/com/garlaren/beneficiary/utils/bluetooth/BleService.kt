/*
 * A bound Android service that finds a BLE peripheral whose name equals Constants.DEVICE_NAME,
 * connects over GATT, subscribes to indications on the characteristics of the 181C service, and
 * exchanges text commands with it. Control runs from initialize (bonded devices first, otherwise a
 * 10-second scan) through onConnectionStateChange and onServicesDiscovered, which queue
 * characteristics and enable indications one at a time before requesting a larger MTU. Commands
 * sent by directWrite raise one-shot flags, and onCharacteristicChanged uses those flags to decide
 * what each reply means before passing results to the rmsData listener. Firmware and file
 * transfers are reply-driven: each device reply chooses the next packet or ends the run.
 */
package com.garlaren.beneficiary.utils.bluetooth

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlaren.beneficiary.utils.payment.Constants
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements IntefaceRmsData itself only to forward to rmsData, so the GATT callbacks can report
 * through onRmsData and onCallOnOff without checking for a listener; with no listener, results are
 * dropped.
 */
class BleService : Service(), IntefaceRmsData {
    private val binder = BleBinder()
    /**
     * Assigned in onServicesDiscovered for each 181C characteristic in turn, so it ends up holding
     * the last one listed; every command goes through it, and using it before discovery throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bleCharacteristic: BluetoothGattCharacteristic

    /**
     * Returned by onBind, so an in-process client gets the service instance directly and can call
     * its methods and set rmsData.
     */
    inner class BleBinder : android.os.Binder() {
        fun getService(): BleService = this@BleService
    }

    private val bleManager: BluetoothManager by lazy { getSystemService(BLUETOOTH_SERVICE) as BluetoothManager }

    private val adapter: BluetoothAdapter by lazy { bleManager.adapter }

    private val scanner: BluetoothLeScanner by lazy { adapter.bluetoothLeScanner }

    /**
     * Replaced on every connect; read, write and enableNotifications use it and throw if no
     * connection has been attempted yet.
     */
    lateinit var gatt: BluetoothGatt
    /**
     * Each command flag is raised by directWrite before the write and cleared by the first reply
     * that onCharacteristicChanged assigns to it.
     */
    var isReadCommandExecuted = false
    /**
     * Raised only inside the reply handler, when the first READ reply contains PROCESSING, so that
     * the next reply is parsed as the data.
     */
    var isReadCommandProcessing = false
    var isSRNExecuted = false
    var isConnected = false
    var isOnExecuted = false
    var isOffExecuted = false
    var isIDLExecuted = false

    var isFtRunning = false
    var isFotaRunning = false
    /** The 181C characteristics whose notifications are still to be enabled, in turn. */
    private val pendingNotifications = ArrayDeque<BluetoothGattCharacteristic>()
    /** The screen that asked; device replies are handed on to it. */
    var rmsData: IntefaceRmsData? = null

    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            when (newState) {
                // Service discovery starts on every connect, whatever the status code says.
                BluetoothProfile.STATE_CONNECTED -> gatt!!.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // Clearing this lets a later initialize or scan result open a new connection.
                    isConnected = false
                    // a reconnect opens a new client, so this one is released
                    gatt?.close()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Log.d("FETCH_CON", "Services discovered")
            for (s in gatt!!.services) {
                Log.d("FETCH_SERVICE", s.type.toString() + " | "+ s.uuid + " | "+s.instanceId+" ")
                Log.d("FETCH_SERV_CH", "Chars-----------------------------")
                // The whole UUID string is searched case-insensitively, so a service matches if
                // 181C appears anywhere in it.
                if (s.uuid.toString().contains("181C", true)) {
                    for (c in s.characteristics) {
                        Log.d("FETCH_CHARS", "${c.uuid} | ${c.properties}")
                        // Every characteristic is queued whatever its properties;
                        // enableNotifications later relies on each having at least one descriptor.
                        pendingNotifications.add(c)
                        bleCharacteristic =
                            gatt.getService(UUID.fromString("0000181C-0000-1000-8000-00805f9b34fb"))
                                .getCharacteristic(c.uuid)
                        for (de in c.descriptors) {
                            Log.d("FETCH_DESC", de.uuid.toString())
                        }
                    }
                    // CONNECTED is sent once per matching service, before any indication is
                    // enabled, with the service itself as the result.
                    onRmsData("CONNECTED", this@BleService)
                }
            }
            // GATT runs one operation at a time: the first descriptor write starts here, and each
            // completion in onDescriptorWrite starts the next.
            pendingNotifications.removeFirstOrNull()?.let { enableNotifications(it) }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            // Read results are only logged; nothing is forwarded to the listener.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("FETCH_ON_CHAR_READ", "${characteristic?.uuid} || ${String(characteristic!!.value)}")
            }

        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            val data : ByteArray? = characteristic?.value
            // Null or empty values are ignored, so they neither clear a flag nor advance a
            // transfer.
            if(data != null && data.isNotEmpty()) {
                Log.d("FET_RESPONSE", "${characteristic?.uuid} || ${characteristic!!.getStringValue(0)}")
                // The whole value is decoded as a string from offset 0; every check below works on
                // this text.
                val d = characteristic.getStringValue(0)
                // The order of these checks decides which pending command a reply belongs to when
                // more than one flag is set; IDL wins first, and each flag is cleared by its first
                // reply (file transfer and firmware update last until they finish).
                if (isIDLExecuted) {
                    isIDLExecuted = false
                    onRmsData("#IDL&", FotaUtil.processIDL(d))
                }else if(isSRNExecuted){
                    isSRNExecuted = false
                    Log.d("FET_SRN", d)
                }
                else if (isOnExecuted) {
                    isOnExecuted = false
                    // PROCESSED is matched case-insensitively anywhere in the reply; any other
                    // reply reports ERROR.
                    if (d.contains("PROCESSED", true)) {
                        //SHOW MOTOR TURNED ON STATUS
                        onCallOnOff("ON")
                    } else onCallOnOff("ERROR")
                } else if (isOffExecuted) {
                    isOffExecuted = false
                    if (d.contains("PROCESSED", true)) {
                        //SHOW MOTOR TURNED OFF STATUS
                        onCallOnOff("OFF")
                    } else onCallOnOff("ERROR")
                } else if (isReadCommandExecuted) {
                    isReadCommandExecuted = false
                    Log.d("FET_READ", d)
                    // Only the first reply of a READ is checked here; PROCESSING moves the read to
                    // its second stage, and anything else ends it with only a log line.
                    if (d.contains("PROCESSING", true)) {
                        isReadCommandProcessing = true
                    } else Log.d("FET_READ_PROCESSING_ERROR", "ERROR in processing stage : $d")

                } else if (isReadCommandProcessing) {
                    isReadCommandProcessing = false
                    Log.d("FET_READ", d)
                    if (d.contains("ERR", true) || d.contains("WRONG", true)) {
                        Log.d("FET_READ_WRONG_ERROR", d)
                    } else if (d.contains("ABCD", true)) {
                        val map = Gson().fromJson<HashMap<String, String>>(
                            d,
                            object : TypeToken<HashMap<String, String>>() {}.type
                        )
                        Log.d("FET_READ_DATA", map["rsp"].toString())
                        onRmsData("READ", map["rsp"])
                    } else {
                        Log.d("FET_READ_ERROR", "ERROR $d")
                    }

                } else if (isFtRunning) {
                    // The raw bytes, not the decoded text, are passed on, together with this
                    // service and the device name; this branch runs for every reply until
                    // finishFileTransfer.
                    Util.processFT(data, this@BleService, selectedDevice)
                } else if (isFotaRunning) {
                    // As BlcService.runFota: "SendFile" asks for packet 0, "COMP" ends, any other
                    // reply asks for the packet whose 4-digit index stands at characters 4-7.
                    if (d.trim().contentEquals("SendFile", true)) {
                        // Index 0 is the first entry of fotaPackets. In the other branch, a
                        // trimmed reply whose characters 4 to 7 are 0012 sends packet 12; a reply
                        // shorter than 8 characters or not numeric there throws.
                        sendPacketById(bleCharacteristic, 0)
                    } else if (d.contains("COMP")) {
                        isFotaRunning = false
                        onRmsData("#BFT", d)
                    } else sendPacketById(bleCharacteristic, d.trim().substring(4, 8).toInt())
                }
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            // The new MTU is only logged; packet sizes come from FotaUtil and are not changed
            // here.
            Log.d("FET_MTU", "MTU Chnaged to $mtu $status")
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d("FETCH_DE_WRITE", "DONE__________________________________")
            // The next descriptor, then the MTU, is written only after this descriptor write has
            // completed, so it does not overlap that pending GATT operation.
            val next = pendingNotifications.removeFirstOrNull()
            if (next != null) enableNotifications(next)
            else when (gatt?.requestMtu(512)) {
                false -> Log.d("FET_REQ_MTU", "512 requested")
                else -> {}
            }
        }

    }

    //SCAN MODULE

    private val callback = object : ScanCallback() {
        // The scan is not stopped when the device is found; it runs until the 10-second timer
        // fires.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result != null) {
                val device = result.device
                if (device != null) {
                    Log.d("FETCH_SCAN", "${device.name}  vs $selectedDevice")
                    // Names are compared exactly and case-sensitively, and devices that advertise
                    // no name never match.
                    if (!device.name.isNullOrEmpty() && device.name == selectedDevice) {
                        if (!isConnected) {
                            gatt = device.connectGatt(
                                this@BleService,
                                false,
                                gattCallback,
                                BluetoothDevice.TRANSPORT_LE
                            )
                            // isConnected turns true as soon as connect() accepts the request, not
                            // when the link is up; this stops repeated scan results from opening
                            // more clients.
                            isConnected = gatt.connect()
                            when (isConnected) {
                                true -> {
                                    //CONNECTION SUCCESSFUL
                                    device.createBond()
                                }
                                else -> {}
                            }
                            Log.d("FETCH_CON", "Connected to device ")
                        }
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.d("FET_BLE_SCAN_FAIL",errorCode.toString() )
        }

    }

    /**
     * Bound to the main looper so the timed scan stop runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scan duration in milliseconds: 10000 ms is 10 seconds.
     */
    private val time = 10000L
    private var scanning = false
    /**
     * Read again from Constants on each access, so a change there applies to the next match.
     */
    val selectedDevice: String get() = Constants.DEVICE_NAME
    override fun onCallOnOff(callFlag: String) {
        rmsData?.onCallOnOff(callFlag)
    }

    override fun onRmsData(cmd: String, result: Any?) {
        rmsData?.onRmsData(cmd, result)
    }

    /**
     * Tears everything down when the last client unbinds: the service stops itself, any running
     * scan is stopped and the GATT client is closed.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        isConnected = false
        stopSelf()
        if (scanning) scanner.stopScan(callback)
        if (this::gatt.isInitialized) gatt.close()
        return super.onUnbind(intent)
    }


    override fun onBind(intent: Intent?): IBinder? {
        Log.d("FETCH_SER", "Bound")
        return binder
    }

    /**
     * Bonded devices are checked first and, if one matches and no connection is flagged, it is
     * connected directly; only when none matches does a BLE scan start.
     */
    fun initialize() {
        var found = false
        for (device in adapter.bondedDevices) {
            if (device.name == selectedDevice) {
                found = true
                Log.d("FETCH_BLE_DEV", "Device Found")
                if (!isConnected) {
                    gatt = device.connectGatt(
                        this,
                        false,
                        gattCallback,
                        BluetoothDevice.TRANSPORT_LE
                    )
                    isConnected = gatt.connect()
                    Log.d("FETCH_CON", "Connected to device ")
                }
            }
        }
        if (!found) {
            Log.d("FETCH_BLE_SER", "Scanning")
            if (adapter.isDiscovering) adapter.cancelDiscovery() // Canceling the device discovery
            bleScan()
        }
    }

    /**
     * Acts as a toggle: a call while a scan is running stops it early instead of starting another.
     */
    private fun bleScan() {
        if (!scanning) {
            handler.postDelayed(
                {
                    scanning = false
                    scanner.stopScan(callback)
                }, time
            )
            scanning = true
            scanner.startScan(callback)
        } else {
            scanning = false
            scanner.stopScan(callback)
        }
    }


    /**
     * Only logs whether the read was queued; the value arrives in onCharacteristicRead.
     */
    fun read(c: BluetoothGattCharacteristic) {
        Log.d("FETCH_READ", gatt.readCharacteristic(c).toString())
    }

    /**
     * The string is sent as UTF-8 bytes; the logged result is false when the stack refuses the
     * write, for example while another GATT operation is pending.
     */
    fun write(c: BluetoothGattCharacteristic, msg: String) {
        val bytes = msg.toByteArray()
        c.value = bytes
        Log.d("FETCH_WRITE", "$msg ${gatt.writeCharacteristic(c)}")
    }

    /**
     * Turns on local delivery and then writes the indication value to the characteristic's first
     * descriptor; a characteristic without descriptors throws here.
     */
    fun enableNotifications(c: BluetoothGattCharacteristic) {
        Log.d("FETCH_CH_NOTIFY", "${gatt.setCharacteristicNotification(c, true)}")
        val descriptor = c.descriptors[0]
        descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        Log.d("FETCH_DE_NOTIFY", "${gatt.writeDescriptor(descriptor)}")

    }

    //START OF COMMANDS
    fun directWrite(cmd: String) {
        // Flags follow the command prefix; a command matching none of them, such as #BFT or #FTP,
        // sets no flag, so its reply falls through to the transfer branches.
        if (cmd.startsWith("#IDL&")) isIDLExecuted = true
        if (cmd.startsWith("ON")) isOnExecuted = true
        if (cmd.startsWith("OFF")) isOffExecuted = true
        if (cmd.startsWith("READ")) isReadCommandExecuted = true
        if (cmd.startsWith("#SRN")) isSRNExecuted = true
        write(bleCharacteristic, cmd)
    }

    /**
     * Any command text is accepted; for example, a command beginning with READ arms the two-stage
     * read handling.
     */
    fun fetchValues(cmd: String) {
        directWrite(cmd)
    }

    fun fetchDeviceDetails() {
        directWrite("#IDL&")
    }

    fun turnMotorOn() {
        directWrite("ON")
    }

    fun turnMotorOFF() {
        directWrite("OFF")
    }
    //END OF COMMANDS


    //START OF FOTA IMPLEMENTATION
    /// FOTA OPERATIONS
    var fotaPackets: ArrayList<String>? = null

    /**
     * A shared repository instance supplies the firmware bytes and the size that initFotaInThread
     * and beginFota use.
     */
    val fileRepository: FileRepository by lazy { FileRepository.getInstance() }
    fun initFota() {
        // A new scope is created on each call and runs on the IO dispatcher; fotaPackets stays
        // null until it finishes, and sendPacketById throws if a packet is requested before then.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            initFotaInThread()
        }
    }

    fun initFotaInThread() {
        // Splits the repository bytes into the string packets that sendPacketById later sends by
        // index.
        fotaPackets = FotaUtil.fota(fileRepository.fSize, fileRepository.bytes, true, false, 0)
        Log.d("FET_FOTA_PACK", "Size : ${fotaPackets!!.size}")
    }

    /**
     * Sends the header that starts a firmware transfer; with the default fileName and a size of
     * 20480 the text is #BFT:BLUETOOTH,20480&.
     */
    fun beginFota(c: BluetoothGattCharacteristic) {
        isFotaRunning = true
        write(
            c,
            "#BFT:${fileName}," + fileRepository.fSize + "&"
        ) //Call this function with Characteristic Value
        // and get response in onCharacteristicChanged()
    }


    /**
     * The index comes from the device reply; an index outside fotaPackets throws
     * IndexOutOfBoundsException.
     */
    fun sendPacketById(c: BluetoothGattCharacteristic, i: Int) {
        write(c, fotaPackets!![i])
    }

    //Response for all the packets in onCharacteristicChanged()

    //FTP STARTS
    fun initFT() {
        // While this flag is set, every non-empty reply that no command flag claims goes to
        // Util.processFT.
        isFtRunning = true
        Util.isList = true
        write(bleCharacteristic, "#FTP:FLU&")
        Log.d("FET_FT", "FILE syncing")
    }

    fun ftWrite(cmd: String) {
        //Get response in onCharacteristicChanged()
        write(bleCharacteristic, cmd)
    }

    /**
     * Ends routing replies to Util.processFT and hands Util.files to the listener under the same
     * command text that started the transfer.
     */
    fun finishFileTransfer() {
        isFtRunning = false
        onRmsData("#FTP:FLU&", Util.files)
    }

    /////FOTA ENDS


    companion object {
        var compCount: Int = 0
        var blePacketId: Int = 0
    }

    /**
     * Used only in the beginFota header.
     */
    var fileName:String="BLUETOOTH"
}
