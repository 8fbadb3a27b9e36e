/*
 * Logs when a Bluetooth device's link drops; any other broadcast action is ignored.
 */
package com.garlaren.beneficiary.utils.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BlcReceiver(): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or action throws here instead of being skipped.
        when(intent!!.action!!) {
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Log.d("FET_BLC_RX", "Device disconnected")
                context?.let {
                    Log.d("FET_BLC_DEV", "Device Disconnected")
                }
            }
        }
    }
}
