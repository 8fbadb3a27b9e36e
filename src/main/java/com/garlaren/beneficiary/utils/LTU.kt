package com.garlaren.beneficiary.utils

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import java.io.File

/**
 * Log and toast helpers, and the app's own root check (RootBeer runs beside it at each caller).
 */
object LTU {

    // Where su and the root managers put their binaries on a device.
    private val SU_PATHS = arrayOf(
        "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"
    )

    fun LE(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun LI(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** A validation message: shown to the user and logged under the caller's tag. */
    fun TIS(ctx: Context?, tag: String, msg: String) {
        LI(tag, msg)
        TOAST_L(ctx, msg)
    }

    /** A long toast; a null context or message shows nothing. */
    fun TOAST_L(ctx: Context?, msg: String?) {
        if (ctx == null || msg == null) return
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
    }

    /** True on a build signed with test keys or where an su binary is present. */
    fun isRooted(ctx: Context): Boolean {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true
        return SU_PATHS.any { File(it + "su").exists() || File(it + "magisk").exists() }
    }
}
