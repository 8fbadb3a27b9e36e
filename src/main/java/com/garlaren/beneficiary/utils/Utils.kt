package com.garlaren.beneficiary.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import com.android.volley.toolbox.ImageRequest
import com.garlaren.beneficiary.AppController

object Utils {

    /** Sent as app_key with every request. */
    const val APP_KEY = "beneficiary-android"

    /** The Authorization header of the form requests. */
    const val AUTH = "Basic YmVuZWZpY2lhcnk6YW5kcm9pZA=="

    const val PLUS = "+"

    private var progressDialog: ProgressDialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** One shared progress dialog; a second call while it shows does nothing. */
    fun showProgress(ctx: Context?) {
        if (ctx !is Activity || ctx.isFinishing) return
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(ctx).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }
    }

    /** Dismisses the shared dialog from any thread; nothing happens when none shows. */
    fun stopProgress(ctx: Context?) {
        mainHandler.post {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressDialog = null
        }
    }

    fun showToast(ctx: Context, msg: String) {
        mainHandler.post { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
    }

    fun hideKeyboard(ctx: Context) {
        if (ctx is Activity) ACU.hideKeyboard(ctx)
    }

    fun hideKeyBoardFromView(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    fun isInternetAvailable(ctx: Context): Boolean = NetworkStatus.checkNetworkStatus(ctx)

    /** Loads the picture at url into iv; an empty url leaves iv as it is. */
    fun loadImage(ctx: Context, url: String, iv: ImageView) {
        if (url.isEmpty()) return
        val request = ImageRequest(url, { bitmap -> iv.setImageBitmap(bitmap) }, 0, 0,
            ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, { e -> LTU.LE("Utils", "loadImage:" + e) })
        AppController.getInstance()?.addToRequestQueue(request)
    }

    fun loadImage(ctx: Context?, bitmap: Bitmap?, iv: ImageView) {
        if (bitmap != null) iv.setImageBitmap(bitmap)
    }

    /** A copy of bitmap with the latitude, longitude and text written at its bottom left. */
    fun addTextOnBitmap(lat: String?, lng: String?, text: String, bitmap: Bitmap): Bitmap? {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.YELLOW
            textSize = Math.max(12f, result.width / 30f)
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        val x = paint.textSize / 2
        canvas.drawText(text, x, result.height - paint.textSize * 0.5f, paint)
        canvas.drawText("Lat: $lat Long: $lng", x, result.height - paint.textSize * 1.7f, paint)
        return result
    }
}
