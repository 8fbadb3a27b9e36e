/*
 * Loads one file from the app's private files directory into memory and works out how it splits
 * into fixed-size pages for transfer. One shared instance holds the state: callers set fotaFile,
 * call open with the transfer mode, then read bytes, fSize, pageCnt and lastPacketSize.
 */
package com.garlaren.beneficiary.utils.bluetooth

import android.app.Application
import android.util.Log
import java.io.File
import kotlin.io.use

class FileRepository(
    val app: Application
) {
    companion object {
        private var inst: FileRepository? = null

        @Synchronized
        fun getInstance(app: Application): FileRepository {
            // The first Application passed is kept; later arguments are ignored.
            inst = inst ?: FileRepository(app)
            return inst!!
        }

        @Synchronized
        fun getInstance(): FileRepository {
            // The no-argument form works only after the other form has created the instance.
            if (inst == null)
                throw Exception("Please provide app instance")
            return inst!!
        }
    }

    var fotaFile: String = ""
    lateinit var bytes: ByteArray
    var fSize: Int = 0
    var pageCnt: Int = 0
    var lastPacketSize: Int = 0
    var fileName: String = ""

    fun open(isBle: Boolean = false, isCustom: Boolean = false, fragDiv: Int = 0) {
        getFile(fotaFile, isBle, isCustom, fragDiv)
    }

    private fun getFile(fName: String, isBle: Boolean = false, isCustom: Boolean = false, fragDiv: Int = 0) {
        Log.d("FET_FILE_LOAD", "Opening ${fName}")
        fileName = fName
          // An empty name throws. A zero-length (or missing) file leaves the size, page and byte
          // fields empty, so nothing of an earlier file is kept.
          if (fName.isNotEmpty()) {
                val f = File(app.filesDir.toString() + File.separator + fName)

                if (f.length() == 0L) {
                    Log.d("FETCH_FILE_FROM_DISK", "FILE is blank")
                    fSize = 0
                    pageCnt = 0
                    lastPacketSize = 0
                    bytes = ByteArray(0)
                } else {
                    // Page size is 56 bytes for BLE, fragDiv when custom, otherwise 512; isBle
                    // wins if both flags are set.
                    val page_div = if (isBle) {
                        56f
                    } else if (isCustom) {
                        fragDiv.toFloat()
                    } else {
                        512f
                    }

                    fSize = f.length().toInt()
                    // E.g. 1000 bytes at 512: remainder 488, so lastPacketSize is 488 and pageCnt
                    // 2; 1024 bytes divides evenly, giving pageCnt 2 with a full 512-byte last
                    // page.
                    pageCnt = if ((f.length() % (page_div) ) > 0f)  {
                        lastPacketSize = (f.length() - (page_div.toInt() * (f.length() / (page_div).toInt()))).toInt()
                        (f.length() / page_div.toInt()) + 1
                    } else {
                        lastPacketSize = page_div.toInt()
                        f.length() / page_div.toInt()
                    }.toInt()
                    // Reads the whole file at once; openFileInput resolves the name in the same
                    // files directory as the length check above.
                    app.openFileInput(fName).use { stream ->
                        bytes = stream.readBytes()
                    }
                    Log.d("FET_FILE_FETCHED", "File Fetched")
                }
        } else {
            throw Exception("File not found")
        }
    }

}
