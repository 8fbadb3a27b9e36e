package com.garlaren.beneficiary.view.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class UploadAlarmReceiver() : BroadcastReceiver() {

    /**
     * Runs on each alarm broadcast and only hands off to UploadIntentService, which does the
     * upload work.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("TAG", "UploadIntentService::service started")
        val startServiceIntent = Intent(context, UploadIntentService::class.java)
        startServiceIntent.putExtra("foo", "bar")
        context.startService(startServiceIntent)
    }

    companion object {
        const val ACTION = "com.codepath.example.servicesdemo.alarm"
        const val REQUEST_CODE = 12345
    }
}
