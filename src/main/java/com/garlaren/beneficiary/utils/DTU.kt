package com.garlaren.beneficiary.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and text helpers.
 */
object DTU {

    /** The date-time format the server takes. */
    const val YMD_HMS_server = "yyyy-MM-dd HH:mm:ss"

    val currentDate: String
        get() = getCurrentDateTimeStamp("yyyy-MM-dd")

    fun getCurrentDateTimeStamp(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())

    /** Null, blank and the text "null" all become "". */
    fun checkNULL(s: String?): String = if (s == null || s.isBlank() || s.trim() == "null") "" else s
}
