package com.garlaren.beneficiary.utils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans one QR code or barcode with the camera (zxing-android-embedded) and finishes with
 * RESULT_OK and the decoded text in the "status" extra. Back leaves with RESULT_CANCELED.
 */
class ZxingBarcodeScannerActivity : AppCompatActivity() {

    private lateinit var barcodeView: DecoratedBarcodeView

    /** The library hands the decoded frame here; the first one ends the scan. */
    val callback = BarcodeCallback { result ->
        setResult(RESULT_OK, Intent().putExtra("status", result.text))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        setContentView(barcodeView)
        barcodeView.decodeSingle(callback)
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }
}
