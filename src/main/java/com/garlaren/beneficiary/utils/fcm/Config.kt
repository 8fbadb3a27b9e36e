package com.garlaren.beneficiary.utils.fcm

object Config {
    // global topic to receive app wide push notifications
    val TOPIC_GLOBAL = "global"

    // broadcast receiver intent filters
    val REGISTRATION_COMPLETE = "registrationComplete"
    val PUSH_NOTIFICATION = "pushNotification"

    // id to handle the notification in the notification tray
    val NOTIFICATION_ID = 100
    /**
     * Separate ids keep the plain and big-image notifications apart in the tray.
     */
    val NOTIFICATION_ID_BIG_IMAGE = 101

    /**
     * Name of the SharedPreferences file.
     */
    val SHARED_PREF = "ah_firebase"
}
