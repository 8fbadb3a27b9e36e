/*
 * Opens by posting access_code and order_id through Volley to fetch the order's key. The response
 * body is taken as a Base64 X.509 RSA public key. postOrder encrypts the amount and currency with
 * that key and posts them as a form to TRANS_URL, inside the WebView. Each finished page stops the
 * progress indicator. When a page under redirect_url or cancel_url finishes, its body text is read
 * and handed to onGatewayAnswer, which sets the result and closes the screen. A failed key request
 * only shows a toast, so leaving then gives the default RESULT_CANCELED.
 */
package com.garlaren.beneficiary.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.request.StringRequest
import com.garlaren.beneficiary.AppController
import com.garlaren.beneficiary.databinding.ActivityWebviewBinding
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.payment.Constants
import org.json.JSONTokener
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * The payment gateway's page for one order, in a WebView, from the extras callPaymentGateway puts.
 * The order's RSA key comes from rsa_key_url; amount and currency go to the gateway encrypted with
 * it, with the ids in the clear. When the gateway comes back to redirect_url or cancel_url, that
 * page's text is returned as "msg", with "status" Success, Aborted or Failure.
 */
class WebViewUpdateActivity : AppCompatActivity() {

    private val TAG: String = "WebViewUpdateActivity"
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Utils.stopProgress(this@WebViewUpdateActivity)
                // A prefix match, so query text after either URL still counts.
                if (url.startsWith(extra("redirect_url")) || url.startsWith(extra("cancel_url"))) {
                    // evaluateJavascript hands back a JSON-encoded string. nextValue unquotes it,
                    // so "\"Success\\nOrder\"" becomes Success, a newline, then Order.
                    view.evaluateJavascript("document.body.innerText") { text ->
                        onGatewayAnswer(JSONTokener(text).nextValue().toString())
                    }
                }
            }
        }
        getRsaKey()
    }

    /**
     * A missing extra becomes the text "null" and is sent that way.
     */
    private fun extra(name: String): String = "" + intent.getStringExtra(name)

    private fun getRsaKey() {
        Utils.showProgress(this)
        // The form fields come from getParams. The whole response text is used as the key.
        val request = object : StringRequest(Request.Method.POST, extra("rsa_key_url"),
            Response.Listener { key -> postOrder(key) },
            Response.ErrorListener { e ->
                Utils.stopProgress(this)
                LTU.TOAST_L(this, "" + e.message)
            }) {
            override fun getParams(): MutableMap<String, String> =
                hashMapOf("access_code" to extra("access_code"), "order_id" to extra("order_id"))
        }
        AppController.getInstance()?.addToRequestQueue(request)
    }

    private fun postOrder(key: String) {
        LTU.LI(TAG, "order " + extra("order_id"))
        // The trim drops whitespace or newlines around the Base64 text before decoding.
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(key.trim(), Base64.DEFAULT)))
        // PKCS#1 padding limits the plaintext to the key size minus 11 bytes. For a 2048-bit key,
        // that is 245 bytes.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // NO_WRAP keeps line breaks out of enc_val before it is URL-encoded.
        val encVal = Base64.encodeToString(
            cipher.doFinal(("amount=" + extra("amount") + "&currency=" + extra("currency")).toByteArray()),
            Base64.NO_WRAP
        )
        // Each field becomes a UTF-8 URL-encoded name=value pair, joined with "&", the form
        // encoding postUrl expects.
        val params = listOf(
            "access_code", "merchant_id", "order_id", "redirect_url", "cancel_url",
            "merchant_param1", "merchant_param2", "merchant_param3"
        ).joinToString("&") { it + "=" + URLEncoder.encode(extra(it), "UTF-8") } +
                "&enc_val=" + URLEncoder.encode(encVal, "UTF-8")
        binding.webview.postUrl(Constants.TRANS_URL, params.toByteArray())
    }

    private fun onGatewayAnswer(text: String) {
        // The check is case-sensitive, and "Success" is tried first. Text containing both words
        // counts as Success, while "success" alone counts as Failure.
        val status = listOf("Success", "Aborted").firstOrNull { text.contains(it) } ?: "Failure"
        Constants.INIT_TRANSACTION = false
        // All three statuses return RESULT_OK, so the caller must read "status" to tell them
        // apart.
        setResult(RESULT_OK, Intent().putExtra("status", status).putExtra("msg", text))
        finish()
    }
}
