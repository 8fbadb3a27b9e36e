package com.garlaren.beneficiary.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {

    /** True when the device has a connected network. */
    fun checkNetworkStatus(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
