package com.garlaren.beneficiary.utils.image_crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.ACU.MySP
import com.garlaren.beneficiary.utils.DTU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picture at intent.data (a file Uri) to a square the user pans and pinches, writes it
 * as JPEG and leaves its absolute path under ACU.CROP_IMAGE_PATH before finishing with RESULT_OK.
 * With extra is_add_text_onimage = "yes" the crop is stamped with the location and
 * "dd-MM-yyyy HH.mm.ss (versionCode)", as the photo crops of the grievance and survey screens are.
 */
class ImageCropActivity : AppCompatActivity(), View.OnClickListener {

    internal var TAG = "ImageCropActivity"
    private lateinit var cropView: SquareCropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        cropView = findViewById(R.id.instacropper)
        findViewById<View>(R.id.textViewDone).setOnClickListener(this)
        findViewById<View>(R.id.textViewCancel).setOnClickListener(this)

        val bitmap = decode(intent.data?.path)
        if (bitmap == null) {
            // Nothing to crop: the caller sees a cancelled crop and keeps its previous picture.
            LTU.LE(TAG, "no image at " + intent.data)
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        cropView.setImageBitmap(bitmap)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textViewDone -> saveCrop()
            R.id.textViewCancel -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun saveCrop() {
        var cropped = cropView.getCroppedBitmap() ?: return
        if (intent.getStringExtra("is_add_text_onimage") == "yes") {
            cropped = stamp(cropped)
        }
        val file = File(getDir("Images", Context.MODE_PRIVATE), "crop_" + System.currentTimeMillis() + ".jpeg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        LTU.LE(TAG, "cropped: " + file.absolutePath)
        MySP.setSPString(this, ACU.CROP_IMAGE_PATH, file.absolutePath)
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    /**
     * The photo-time location (IMAGE_LAT/IMAGE_LONG) is used unless it is missing or not above 0;
     * then the last known one (CURR_LAT/CURR_LONG).
     */
    private fun stamp(bitmap: Bitmap): Bitmap {
        var strLat = MySP.getSPString(this, ACU.IMAGE_LAT, "0.0000")
        var strLong = MySP.getSPString(this, ACU.IMAGE_LONG, "0.0000")
        if ((strLat.toDoubleOrNull() ?: 0.0) <= 0 || (strLong.toDoubleOrNull() ?: 0.0) <= 0) {
            strLat = MySP.getSPString(this, ACU.CURR_LAT, "0.0000")
            strLong = MySP.getSPString(this, ACU.CURR_LONG, "0.0000")
        }
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        val text = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss") + " ($versionCode)"
        return Utils.addTextOnBitmap(strLat, strLong, text, bitmap) ?: bitmap
    }

    /** Decodes the file, halving its size until the longer side is at most 2048 pixels. */
    private fun decode(path: String?): Bitmap? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}

/**
 * Shows a bitmap under a square frame; one finger pans it, two fingers zoom it. The crop is the
 * part of the bitmap inside the frame, which the bitmap always covers.
 */
class SquareCropView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val frame = RectF()
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setImageBitmap(b: Bitmap) {
        bitmap = b
        fit()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val side = Math.min(w, h) * 0.9f
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        fit()
    }

    private fun minScale(b: Bitmap) = Math.max(frame.width() / b.width, frame.height() / b.height)

    /** The smallest scale at which the bitmap covers the frame, centred on it. */
    private fun fit() {
        val b = bitmap ?: return
        if (frame.isEmpty) return
        scale = minScale(b)
        offsetX = frame.centerX() - b.width * scale / 2
        offsetY = frame.centerY() - b.height * scale / 2
    }

    private fun zoom(factor: Float, focusX: Float, focusY: Float) {
        val b = bitmap ?: return
        val newScale = (scale * factor).coerceIn(minScale(b), minScale(b) * 8)
        offsetX = focusX - (focusX - offsetX) * newScale / scale
        offsetY = focusY - (focusY - offsetY) * newScale / scale
        scale = newScale
        clamp()
        invalidate()
    }

    /** Keeps the frame inside the bitmap. */
    private fun clamp() {
        val b = bitmap ?: return
        offsetX = offsetX.coerceIn(frame.right - b.width * scale, frame.left)
        offsetY = offsetY.coerceIn(frame.bottom - b.height * scale, frame.top)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                offsetX += event.x - lastX
                offsetY += event.y - lastY
                clamp()
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        canvas.drawBitmap(b, 0f, 0f, bitmapPaint)
        canvas.restore()
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shadePaint)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
    }

    /** The part of the bitmap under the frame; before the view is laid out, its centred square. */
    fun getCroppedBitmap(): Bitmap? {
        val b = bitmap ?: return null
        if (frame.isEmpty) {
            val side = Math.min(b.width, b.height)
            return Bitmap.createBitmap(b, (b.width - side) / 2, (b.height - side) / 2, side, side)
        }
        val left = ((frame.left - offsetX) / scale).toInt().coerceIn(0, b.width - 1)
        val top = ((frame.top - offsetY) / scale).toInt().coerceIn(0, b.height - 1)
        val side = (frame.width() / scale).toInt().coerceIn(1, Math.min(b.width - left, b.height - top))
        return Bitmap.createBitmap(b, left, top, side, side)
    }
}
