package com.garlaren.beneficiary.rms

import com.garlaren.beneficiary.utils.bluetooth.BlcService
import com.garlaren.beneficiary.utils.bluetooth.FileRepository
import com.garlaren.beneficiary.utils.bluetooth.FotaUtil
import com.garlaren.beneficiary.utils.bluetooth.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The rules the RMS jobs rest on: the controller's IDL reply, the firmware packets and the file
 * transfer frames.
 */
@RunWith(RobolectricTestRunner::class)
class RmsRulesTest {

    /** An IDL reply with the given hex fields at the offsets FotaUtil.processIDL reads. */
    private fun idl(pumping: String, status: String, energy: String, capacity: Char): String {
        val reply = StringBuilder("0".repeat(134))
        reply.replace(10, 14, pumping).replace(34, 36, status).replace(50, 54, energy).replace(123, 126, "V12")
        reply.setCharAt(133, capacity)
        return reply.toString()
    }

    @Test
    fun idlGivesMotorPumpingEnergyAndWaterByCapacity() {
        // 100/10 > 0 pumps, bit 3 of 0x08 is the motor, 0x03E8/100 = 10 kWh, D = 5 HP: 1900 per kWh
        assertEquals(
            mapOf("VER" to "V12", "IS_ON" to "true", "IS_PUMPING" to "true", "ENERGY" to "10.0", "WATER" to "19000.0"),
            FotaUtil.processIDL(idl("0064", "08", "03E8", 'D'))
        )
        // 9/10 = 0 does not pump, 0x07 leaves bit 3 clear, 0.5 kWh at 7.5 HP (E): 2700 per kWh
        val off = FotaUtil.processIDL(idl("0009", "07", "0032", 'E'))
        assertEquals(listOf("false", "false", "1350.0"), listOf(off["IS_ON"], off["IS_PUMPING"], off["WATER"]))
        // any other capacity: 2400 per kWh
        assertEquals("1200.0", FotaUtil.processIDL(idl("0000", "00", "0032", 'A'))["WATER"])
    }

    @Test
    fun firmwarePacketsCarryHeaderPaddedPageAndModbusCrc() {
        assertEquals(0x4B37, FotaUtil.calcCrcbyte("123456789".toByteArray(), 0)) // CRC-16/MODBUS check value
        val packets = FotaUtil.fota(600, ByteArray(600) { it.toByte() }, false, false, 0)
        assertEquals(2, packets.size)
        val last = packets[1]
        // page 2 of 2 with 88 data bytes (little-endian), bytes 512.. then zeros up to 512
        assertEquals("0200" + "0200" + "5800" + "00010203", last.substring(0, 20))
        assertEquals("00".repeat(424), last.substring(12 + 88 * 2, 12 + 512 * 2))
        val crc = FotaUtil.calcCrcbyte(FotaUtil.hexStringToByteArray(last.dropLast(4)), 0)
        assertEquals("%02X%02X".format(crc and 0xFF, crc shr 8), last.takeLast(4))
        // BLE pages hold 56 bytes
        val ble = FotaUtil.fota(3, "ABC".toByteArray(), true, false, 0)
        assertEquals(listOf(128), ble.map { it.length })
        assertEquals("010001000300414243" + "00".repeat(53), ble[0].dropLast(4))
        // the firmware file: an exact multiple of the page ends on a full page, whatever came before
        val repository = FileRepository(RuntimeEnvironment.getApplication())
        for ((name, size) in listOf("a.bin" to 600, "b.bin" to 1024)) {
            File(repository.app.filesDir, name).writeBytes(ByteArray(size))
            repository.fotaFile = name
            repository.open()
        }
        assertEquals(listOf(1024, 2, 512), listOf(repository.fSize, repository.pageCnt, repository.lastPacketSize))
    }

    @Test
    fun fileTransferWalksListAndFilePagesAndAsksAgainForABadPage() {
        val service = Robolectric.setupService(BlcService::class.java)
        val out = ByteArrayOutputStream()
        service.out = out
        service.isFTRunning = true
        Util.isList = true
        // a frame (1024 bytes unless told): LE16 page, LE16 total, LE16 payload length, payload;
        // frame() hands one to processFT and returns the reply
        fun bytes(page: Int, total: Int, text: String, length: Int = text.length, size: Int = 1024): ByteArray {
            val bytes = ByteArray(size)
            bytes[0] = page.toByte(); bytes[2] = total.toByte()
            bytes[4] = (length and 0xFF).toByte(); bytes[5] = (length shr 8).toByte()
            text.toByteArray().copyInto(bytes, 6)
            return bytes
        }
        fun frame(page: Int, total: Int, text: String, length: Int = text.length): String {
            out.reset()
            Util.processFT(bytes(page, total, text, length), service, "PUMP1")
            return out.toString()
        }
        assertEquals("#FTP:NEXTPAGE&", frame(1, 2, "010124.csv:120\nnotes.txt:5\n"))
        // the list keeps 10-character csv/ect/dbg names and asks for the newest first
        assertEquals("#FTP:FUO@020124.csv&", frame(2, 2, "020124.csv:80\n1.csv:9\n"))
        assertEquals("#FTP:SAMEPAGE&", frame(1, 2, "", 2000))
        assertEquals("#FTP:NEXTPAGE&", frame(1, 2, "a,1\n"))
        assertEquals("#FTP:FUO@010124.csv&", frame(2, 2, "b,2\n"))
        assertEquals("a,1\nb,2\n", File(service.filesDir, "ec/PUMP1-020124.csv").readText())
        assertEquals("", frame(1, 1, "c,3\n"))
        assertEquals("c,3\n", File(service.filesDir, "ec/PUMP1-010124.csv").readText())
        assertFalse(service.isFTRunning)
        // frames of a chunk size below the buffer's are cut from the stream one at a time
        service.ins = ByteArrayInputStream(bytes(1, 2, "030124.csv:9\n", size = 512) + bytes(2, 2, "", size = 512))
        out.reset()
        Util.isList = true
        service.isFTRunning = true
        service.runFt(512)
        val end = System.currentTimeMillis() + 5000
        while (service.isFTRunning && System.currentTimeMillis() < end) Thread.sleep(20)
        service.isFTRunning = false
        assertEquals("#FTP:NEXTPAGE&#FTP:FUO@030124.csv&", out.toString())
    }
}
