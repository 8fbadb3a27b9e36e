/*
 * Schedules an inexact repeating wall-clock alarm whose broadcast reaches this receiver, and each
 * firing starts UploadIntentService to send saved surveys to the server. onReceive fires only
 * after scheduleAlarm has been called; it does nothing but hand off to the service and return.
 */
package com.garlaren.beneficiary.view.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class UploadAlarmReceiver() : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("TAG", "UploadIntentService::service started")
        val startServiceIntent = Intent(context, UploadIntentService::class.java)
        startServiceIntent.putExtra("foo", "bar")
        // IntentService queues each start and handles the intents one at a time on its own worker
        // thread.
        context.startService(startServiceIntent)
    }

    companion object {
        const val ACTION = "com.codepath.example.servicesdemo.alarm"
        const val REQUEST_CODE = 12345

        /**
         * Repeats the background upload of saved surveys every half hour, the first one now.
         * Scheduling again replaces the earlier alarm, since the request code is the same.
         */
        fun scheduleAlarm(context: Context) {
            val intent = Intent(context, UploadAlarmReceiver::class.java).setAction(ACTION)
            val pendingIntent = PendingIntent.getBroadcast(
                context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Inexact repeating lets the system shift and batch firings, so the half-hour spacing
            // is approximate; RTC_WAKEUP wakes the device when the alarm fires.
            alarm.setInexactRepeating(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR, pendingIntent
            )
        }
    }
}
