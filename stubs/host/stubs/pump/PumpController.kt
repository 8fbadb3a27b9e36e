/*
 * Stand-in for the pump controller (the RMS unit at the beneficiary's solar pump), a Bluetooth device
 * in the field. It is bonded to the phone under its controller id and answers what the app's
 * BlcService (classic serial-port socket) or BleService (GATT service 0x181C) sends, through
 * Robolectric's Bluetooth shadows: device details (#IDL&), motor ON/OFF, READ… (two replies), file
 * transfer (#FTP:… in paged binary frames) and firmware update (#BFT: header, then hex packets).
 */
package stubs.pump

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket

class PumpController(private val name: String, private val ble: Boolean = false, private val capacity: Char = 'E') {

    @Volatile var motorOn = false
    /** Energy pumped, in hundredths of kWh. */
    var energy = 1250
    /** The controller's data files, named by their day (ddMMyy). */
    val files = linkedMapOf("010124.csv" to "time,volt,amp\n10:00,230,5.1\n", "020124.csv" to "time,volt,amp\n10:00,228,4.9\n")
    /** The firmware the app sent: its #BFT header and the data of the packets taken so far. */
    @Volatile var firmwareHeader = ""
    val firmware = ByteArrayOutputStream()

    private val pageSize = if (ble) 56 else 512 // firmware data per packet
    private val framePayload = if (ble) 200 else 1018 // file data per transfer frame
    private var pages = listOf<ByteArray>()
    private var page = 0
    private var inFota = false
    private val packetText = StringBuilder()

    /** Pairs the controller with the phone's adapter (on) and starts answering on its link. */
    fun bond(context: Context) {
        val device = ShadowBluetoothDevice.newInstance("00:1B:10:24:01:07")
        shadowOf(device).setName(name)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(device))
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
        if (ble) {
            Shadow.extract<ShadowBluetoothSocket>(socket).setConnectException(IOException("no serial port"))
            shadowOf(device).setGattConnectionInterceptor { serveGatt(it) }
        } else serveSocket(socket)
    }

    /** Serial port: commands arrive on the socket; each reply goes out once the phone took the last. */
    private fun serveSocket(socket: BluetoothSocket) {
        val link = Shadow.extract<ShadowBluetoothSocket>(socket)
        val phoneIn = socket.inputStream
        thread(isDaemon = true, name = "pump $name") {
            val buff = ByteArray(2048)
            try {
                while (true) {
                    val n = link.outputStreamSink.read(buff)
                    if (n < 0) break
                    for (reply in receive(String(buff, 0, n))) {
                        while (phoneIn.available() > 0) Thread.sleep(5)
                        link.inputStreamFeeder.write(reply)
                    }
                }
            } catch (e: IOException) {
                // the phone closed the link
            }
        }
    }

    /** BLE: service 0x181C with a notifying and a writable characteristic; replies are notified. */
    private fun serveGatt(gatt: BluetoothGatt) {
        val link = shadowOf(gatt)
        val phone = link.gattCallback
        val service = BluetoothGattService(UUID.fromString("0000181c-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val tx = characteristic("00002a3d-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_INDICATE)
        val rx = characteristic("00002a3e-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE)
        service.addCharacteristic(tx)
        service.addCharacteristic(rx)
        link.addDiscoverableService(service)
        val air = Handler(Looper.getMainLooper())
        link.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt?, status: Int, state: Int) = phone.onConnectionStateChange(g, status, state)
            override fun onServicesDiscovered(g: BluetoothGatt?, status: Int) = phone.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt?, d: BluetoothGattDescriptor?, status: Int) = phone.onDescriptorWrite(g, d, status)
            override fun onMtuChanged(g: BluetoothGatt?, mtu: Int, status: Int) = phone.onMtuChanged(g, mtu, status)
            override fun onCharacteristicWrite(g: BluetoothGatt?, c: BluetoothGattCharacteristic, status: Int) {
                phone.onCharacteristicWrite(g, c, status)
                for (reply in receive(String(c.value))) air.post {
                    tx.value = reply
                    phone.onCharacteristicChanged(g, tx)
                }
            }
        })
    }

    private fun characteristic(uuid: String, property: Int) =
        BluetoothGattCharacteristic(UUID.fromString(uuid), property, BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }

    /** The replies to what arrived, in order; each is its own frame or notification. */
    @Synchronized
    private fun receive(text: String): List<ByteArray> {
        if (inFota) {
            packetText.append(text)
            val length = 2 * (6 + pageSize + 2)
            if (packetText.length < length) return emptyList()
            val packet = packetText.substring(0, length)
            packetText.delete(0, length)
            return listOf(packet(packet).toByteArray())
        }
        return when {
            text == "#IDL&" -> listOf(idl())
            text == "ON" || text == "OFF" -> {
                motorOn = text == "ON"
                listOf("PROCESSED")
            }
            text.startsWith("READ") -> listOf("PROCESSING", """{"id":"ABCD","rsp":"ENERGY=${energy / 100.0};MOTOR=${if (motorOn) "ON" else "OFF"}"}""")
            text == "#FTP:FLU&" -> listOf(pages(files.entries.joinToString("") { "${it.key}:${it.value.length}\n" }))
            text.startsWith("#FTP:FUO@") -> listOf(pages(files[text.removePrefix("#FTP:FUO@").removeSuffix("&")]!!))
            text == "#FTP:NEXTPAGE&" -> listOf(frame(++page))
            text == "#FTP:SAMEPAGE&" -> listOf(frame(page))
            text.startsWith("#BFT:") -> {
                firmwareHeader = text
                firmware.reset()
                inFota = true
                listOf("SendFile")
            }
            else -> listOf("WRONG COMMAND")
        }.map { if (it is String) it.toByteArray() else it as ByteArray }
    }

    /** IDL: flow at 10-13, status bits at 34-35 (bit 3: motor), energy at 50-53, version, capacity. */
    private fun idl(): String {
        val reply = StringBuilder("IDL@" + "0".repeat(130))
        reply.replace(10, 14, if (motorOn) "0064" else "0000").replace(34, 36, if (motorOn) "08" else "00")
        reply.replace(50, 54, "%04X".format(energy)).replace(123, 126, "V14").setCharAt(133, capacity)
        return reply.toString()
    }

    private fun pages(text: String): ByteArray {
        pages = text.toByteArray().toList().chunked(framePayload) { it.toByteArray() }
        page = 0
        return frame(0)
    }

    /** LE16 page (1-based), LE16 total, LE16 length, data; serial frames are padded to 1024 bytes. */
    private fun frame(index: Int): ByteArray {
        val data = pages[index]
        val frame = ByteArray(if (ble) 6 + data.size else 1024)
        listOf(index + 1, pages.size, data.size).forEachIndexed { i, v ->
            frame[2 * i] = v.toByte()
            frame[2 * i + 1] = (v shr 8).toByte()
        }
        data.copyInto(frame, 6)
        return frame
    }

    /** A firmware packet: keeps its data if its CRC holds; asks for the next (or the same) by index. */
    private fun packet(hex: String): String {
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val u = { i: Int -> (bytes[i].toInt() and 0xFF) or ((bytes[i + 1].toInt() and 0xFF) shl 8) }
        val pageNo = u(0)
        if (crc(bytes, bytes.size - 2) != u(bytes.size - 2)) return "REQ:%04d".format(pageNo - 1)
        firmware.write(bytes, 6, u(4))
        if (pageNo < u(2)) return "REQ:%04d".format(pageNo)
        inFota = false
        return "COMP"
    }

    /** CRC-16/MODBUS. */
    private fun crc(bytes: ByteArray, length: Int): Int {
        var crc = 0xFFFF
        for (i in 0 until length) {
            crc = crc xor (bytes[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 1 != 0) (crc shr 1) xor 0xA001 else crc shr 1 }
        }
        return crc
    }
}
