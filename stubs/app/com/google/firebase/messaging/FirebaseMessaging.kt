/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging
 * (firebase-messaging): the real token is issued by Google's servers. This one makes a random id
 * once, keeps it in the app's private preferences and hands it out through a real
 * play-services-tasks Task, as getToken() does.
 */
package com.google.firebase.messaging

import android.content.Context
import com.garlaren.beneficiary.AppController
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** Completes on the main thread with this install's token. */
    val token: Task<String>
        get() = Tasks.call {
            val sp = AppController.getInstance()!!.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            sp.getString(KEY_TOKEN, null)
                ?: UUID.randomUUID().toString().also { sp.edit().putString(KEY_TOKEN, it).apply() }
        }

    companion object {
        private const val PREFS = "firebase_messaging"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
