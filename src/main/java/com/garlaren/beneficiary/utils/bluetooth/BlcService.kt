/*
 * Keeps one Bluetooth RFCOMM serial link to the device whose name equals Constants.DEVICE_NAME and
 * exchanges text commands and replies with it. A client binds, gets the instance from BlcBinder,
 * sets rmsData and calls initialize, which connects to a matching bonded device or starts
 * discovery so that the receiver connects to a matching device when one is found. A successful
 * connect stores the socket's streams in ins and out, and every write and read helper goes through
 * them. Each request writes a command, then reads the reply in a new IO coroutine and hands a
 * parsed result to rmsData. Firmware update and file transfer each run a read loop that keeps
 * going while isFotaRunning or isFTRunning stays true.
 */
package com.garlaren.beneficiary.utils.bluetooth

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.garlaren.beneficiary.utils.payment.Constants

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BlcService : Service() {
    private val binder = BlcBinder()
    private val bleManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }
    private val adapter by lazy {
        bleManager.adapter
    }

    lateinit var ins: InputStream
    lateinit var out: OutputStream
    private val fileRepository: FileRepository by lazy {
        FileRepository.getInstance()
    }
    /**
     * This is the well-known Serial Port Profile UUID, so the RFCOMM socket opens the device's
     * serial channel.
     */
    val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
    var socket: BluetoothSocket? = null
    var isFotaRunning = false
    /**
     * The runFt loop reads this flag on an IO thread, while finishFileTransfer or that loop's
     * catch block can clear it from another thread.
     */
    @Volatile var isFTRunning = false
    var bDevice: BluetoothDevice? = null
    /** The screen that asked; device replies are handed on to it. */
    var rmsData: IntefaceRmsData? = null
    val selectedDevice: String
        get() = Constants.DEVICE_NAME

    val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action throws here, because of the non-null assertions.
            when (intent!!.action!!) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    // bDevice takes every device that is found, not only the one that matches.
                    bDevice = device
                    device?.let {
                        Log.d("FETCH_BL_DEV", "${device.name}")
                        // A device with no name never matches, because its name compares as null.
                        if (device.name == selectedDevice) {
                            Log.d("FETCH_BL_DEV", "Discovery stopped : ${adapter.cancelDiscovery()}")
                            connect(it)
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    Log.d("FET_BL_DISCON", "Disconnected")
                }
            }
        }
    }

    /**
     * Each bonded device with the selected name is connected in turn, and each connect closes the
     * socket before it, so the last match keeps the link. Discovery starts only when no bonded
     * device matched and none is already running. Its results reach the receiver only while the
     * service is bound.
     */
    fun initialize() {
        var isConnected = false
        val pairedDevices: Set<BluetoothDevice> = adapter.bondedDevices
        pairedDevices.forEach { device ->
            val deviceName = device.name
            if (deviceName == selectedDevice) {
                Log.d("FETCH_BL_DEV", "Discovery stopped : ${adapter.cancelDiscovery()}")
                connect(device)
                isConnected = true
            }
        }
        if (!isConnected && !adapter.isDiscovering) {
            Log.d("FETCH_BL_SER", "Discovery initiated : ${adapter.startDiscovery()}")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        registerReceiver(receiver, filter)
        return binder
    }

    /**
     * The receiver was registered in onBind, so it is unregistered here as the last client leaves.
     * The socket is then closed to end any blocking reads on its streams.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        bDevice = null
        unregisterReceiver(receiver)
        stopSelf()
        try {
            socket?.close()
        } catch (ex: IOException) {
            Log.d("FETCH_EX", ex.toString())
        }
        return super.onUnbind(intent)
    }

    inner class BlcBinder : Binder() {
        fun getService() = this@BlcService
    }

    /**
     * socket is replaced at once, but the blocking connect runs in a coroutine. processCommand
     * launches its own reader, so CONNECTED can reach rmsData before the #IDL& result does.
     */
    fun connect(device: BluetoothDevice) {
        try {
            socket?.close()
        } catch (ex: IOException) {
            Log.d("FETCH_EX", ex.toString())
        }
        socket = device.createRfcommSocketToServiceRecord(uuid)
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            Log.d("FETCH_CON", "Connecting----")
            socket?.let {
                try {
                    it.connect()
                    Log.d("FETCH_CON", "Connection established................")
                    ins = it.inputStream
                    out = it.outputStream
                    Log.d("FETCH_CON", "Listening...............")
                    write("#IDL&")
                    processCommand("#IDL&")
                    rmsData?.onRmsData("CONNECTED", this@BlcService)
                } catch (ex: Exception) {
                    Log.d("FET_DEV_CON_ERROR", ex.message.toString())
                }
            }
        }
    }

    /**
     * Before a connection, out is still uninitialised, and the access exception is caught and
     * logged like a failed write.
     */
    fun write(msg: String) {
        Log.d("FET_WR", msg)
        try {
            out.write(msg.toByteArray())
        } catch (e: Exception) {
            Log.d("BLC_WRITE_ERROR", e.toString())
        }
    }

    var fotaPackets: ArrayList<String>? = null

    /**
     * The packets are built from the file size and bytes held by the file repository.
     */
    fun initFota(isCustom: Boolean = false, fragSize: Int = 0) {
        // The result replaces any earlier packet list, and sendPacketById indexes into it.
        fotaPackets = FotaUtil.fota(
            fileRepository.fSize,
            fileRepository.bytes,
            false,
            isCustom,
            fragSize
        )
        Log.d("FOTA_PACK", "Size : ${fotaPackets!!.size}")
    }

    /**
     * initFota must have run first. The header is written in its own coroutine while runFota
     * starts reading. For a file a.bin of 2048 bytes, the header is "#BFT:a.bin,2048&".
     */
    fun beginFota() {
        isFotaRunning = true
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            write("#BFT:${fileRepository.fileName},${fileRepository.fSize}&")
        }
        runFota()
    }

    /**
     * An id outside the list throws. Inside runFota that exception ends the loop.
     */
    fun sendPacketById(id: Int) {
        write(fotaPackets!![id])
    }

    /**
     * Util.isList is set before the listing request. The two-second sleep blocks whatever thread
     * calls this method.
     */
    fun initFileTransfer(chunkSize: Int = 1024) {
        isFTRunning = true
        Util.isList = true
        TimeUnit.SECONDS.sleep(2)
        write("#FTP:FLU&")
        runFt(chunkSize)
    }

    fun finishFileTransfer() {
        isFTRunning = false
        rmsData?.onRmsData("#FTP:FLU&", Util.files)
    }

    /**
     * A single read may return fewer bytes than asked for, so reads add up until exactly chunkSize
     * bytes are held. For example, with a chunkSize of 1024, reads of 600 and then 424 bytes make
     * 1024, so the buffer goes to Util.processFT and size goes back to 0. Because buff holds 1024
     * bytes, a chunkSize above 1024 makes the read throw.
     */
    fun runFt(chunkSize: Int) {
        val buff = ByteArray(1024)
        var size = 0
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            Log.d("FET_FT_INIT", "SYNCING FILE")
            while (isFTRunning) {
                try {
                    size += ins.read(buff, size, (chunkSize - size))
                    Log.d("FET_Ft", "$size : ${String(buff)}")
                    if (size == chunkSize) {
                        Util.processFT(buff, this@BlcService, selectedDevice)
                        size = 0
                    }
                } catch (ex: Exception) {
                    Log.d("FETCH_EX_FT", ex.toString())
                    // Any read or processing error ends the transfer loop.
                    isFTRunning = false
                }
            }
        }
    }

    /**
     * Each read is taken as one whole reply. A reply of exactly "SendFile", in any case, sends
     * packet 0. A reply containing COMP stops the loop and reports to rmsData. Any other reply
     * gives a packet index from characters 4 to 7, so "ABCD0012" sends packet 12.
     */
    fun runFota() {
        val buff = ByteArray(1024)
        var size = 0
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            Log.d("FET_FT_SYNCING", "FILE SYNCING")
            while (isFotaRunning) {
                try {
                    // At end of stream, read returns -1, and String(buff, 0, -1) throws, so the
                    // loop stops through the catch block.
                    size = ins.read(buff)
                    Log.d("FETCH_READ", "msg : ${String(buff, 0, size)}")
                    val res = String(buff, 0, size).trim()
                    Log.d("FOTA_RES", res)
                    if (res.contentEquals("SendFile", true)) {
                        sendPacketById(0)
                    } else if (res.contains("COMP")) {
                        Log.d("FOTA_COMP", "Completed")
                        isFotaRunning = false
                        rmsData?.onRmsData("#BFT", res)
                    } else {
                        // the device asks for a packet by its 4-digit index
                        val resId = res.substring(4, 8)
                        val id = resId.toInt()
                        sendPacketById(id)
                    }
                } catch (ex: Exception) {
                    Log.d("FETCH_EX_FOTA", ex.toString())
                    isFotaRunning = false
                }
            }
        }
    }

    /**
     * Only one reply is read per command. An #IDL& reply goes through FotaUtil.processIDL. ON and
     * OFF report the command itself when the reply contains PROCESSED, in any case, and report
     * ERROR otherwise. For any other cmd, the reply is read and dropped.
     */
    fun processCommand(cmd: String) {
        val buff = ByteArray(1024)
        var size = 0
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                size = ins.read(buff)
                Log.d("FETCH_READ", "msg : ${String(buff, 0, size)}")
                val res = String(buff, 0, size).trim()
                if (cmd == "#IDL&") {
                    rmsData?.onRmsData(cmd, FotaUtil.processIDL(res))
                } else if (cmd == "ON") {
                    if (res.contains("PROCESSED", true)) {
                        rmsData?.onCallOnOff(cmd)
                    } else {
                        rmsData?.onCallOnOff("ERROR")
                    }
                } else if (cmd == "OFF") {
                    if (res.contains("PROCESSED", true)) {
                        rmsData?.onCallOnOff(cmd)
                    } else {
                        rmsData?.onCallOnOff("ERROR")
                    }
                }
            } catch (ex: Exception) {
                Log.d("FET_ERROR", ex.message.toString())
            }
        }

    }

    /**
     * processCommandRead launches a second coroutine, so the reply is read apart from this write.
     */
    fun fetchValues(cmd: String) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            write(cmd)
            processCommandRead()
        }
    }

    fun fetchDeviceDetails() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            write("#IDL&")
            processCommand("#IDL&")
        }
    }

    fun turnMotorOn() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            write("ON")
            processCommand("ON")
        }
    }

    fun turnMotorOFF() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            write("OFF")
            processCommand("OFF")
        }
    }

    /**
     * The device answers in two steps. The first reply must contain PROCESSING, and only then is a
     * second reply read as the data. A data reply containing ERR or WRONG is only logged. Any
     * other data reply goes to rmsData under READ without trimming.
     */
    fun processCommandRead() {
        val buff = ByteArray(1024)
        var size = 0
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                size = ins.read(buff)
                Log.d("FETCH_READ", "msg : ${String(buff, 0, size)}")
                val res = String(buff, 0, size).trim()
                if (res.contains("PROCESSING", true)) {
                    try {
                        size = ins.read(buff)
                        Log.d("FETCH_READ_2", "msg : ${String(buff, 0, size)}")
                        val readRes = String(buff, 0, size)
                        if (readRes.contains("ERR", true) || readRes.contains("WRONG", true)) {
                            Log.d("FET_READ_FAILED", readRes)
                        } else {
                            rmsData?.onRmsData("READ", readRes)
                        }
                    } catch (e: Exception) {
                        Log.d("FET_UP_FAILED", e.toString())
                    }
                } else {
                    Log.d("FET_UP_FAILED", res)
                }
            } catch (ex: Exception) {
                Log.d("FET_ERROR_READ", ex.message.toString())
            }
        }
    }

}
