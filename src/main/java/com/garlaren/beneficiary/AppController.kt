/*
 * Sets itself as the static instance, starts Sugar and schedules the upload alarm when the process
 * starts; requests then pass through one Volley queue that is built on first use.
 */
package com.garlaren.beneficiary

import android.app.Application
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.garlaren.beneficiary.view.service.UploadAlarmReceiver
import com.orm.SugarContext

/**
 * The application: owns the request queue every form call goes through and starts Sugar ORM.
 */
class AppController : Application() {

    private var mRequestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        // Until this runs, getInstance() returns null.
        instance = this
        SugarContext.init(this)
        UploadAlarmReceiver.scheduleAlarm(this)
    }

    val requestQueue: RequestQueue
        get() {
            // Created once, from the application context, then reused.
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(applicationContext)
            return mRequestQueue!!
        }

    fun <T> addToRequestQueue(req: Request<T>) {
        // Each request added here is tagged with the class's simple name.
        req.tag = TAG
        requestQueue.add(req)
    }

    companion object {
        val TAG: String = AppController::class.java.simpleName

        @get:JvmName("instance")
        var instance: AppController? = null
            private set

        fun getInstance(): AppController? = instance
    }
}
