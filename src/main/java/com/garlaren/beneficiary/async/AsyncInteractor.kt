/*
 * Sends form POSTs through the app's Volley request queue and multipart uploads through Apache
 * HttpClient on a new thread, and reports each outcome to an OnRequestListener under the caller's
 * pid. A success passes the raw response text to onRequestCompletion. A failure goes to
 * onRequestCompletionError, either as the server's own body or as the JSON that onError builds.
 * Both paths add app_key, and each adds the user token from shared preferences for its own set of
 * pids. Multipart callbacks run on the worker thread that the upload starts, not on the caller's
 * thread.
 */
package com.garlaren.beneficiary.async

import android.content.Context
import android.graphics.Bitmap

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.error.AuthFailureError
import com.android.volley.request.StringRequest
import com.garlaren.beneficiary.AppController
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.HashMap

import kotlin.text.Charsets

import org.apache.http.HttpStatus
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.entity.mime.content.FileBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import org.json.JSONObject

class AsyncInteractor : IAsyncInteractor {
    internal var context: Context? = null
    internal var count = 0
    internal var TAG = "ApiCall"

    /**
     * Only the exact string "POST" is handled. Any other method returns without queuing anything,
     * so the listener is never called. At runtime, data must be a java.util.HashMap or a subclass,
     * or the cast throws. That same map object is later changed by getParams.
     */
    override fun requestAsync(listener: OnRequestListener, method: String, pid: Int, url: String, data: Map<String, String>) {
        LTU.LI(TAG, "PostUrl data:" + data.toString() + "method:" + method)
        if (method == "POST") {
            if (AppConstants.IS_LIVE_BUILD) {
                onPostMethodServerCall(listener, pid, url, data as HashMap<String, String>)
            } else {
                onPostMethodServerCall(listener, pid, url, data as HashMap<String, String>)
            }
        }
    }

    override fun requestAsync(listener: OnRequestListener, method: String, pid: Int, url: String) {

    }


    /**
     * The method argument is ignored: the request is always a multipart POST.
     */
    override fun multipartRequestAsync(listener: OnRequestListener, method: String, pid: Int, url: String, paramsMap: Map<String, String>?, images: Map<String, String>) {
        onPostMethodMultipartHTTPCall(listener, pid, url, paramsMap, images)
    }

    /**
     * Volley calls getParams and getHeaders when it builds the request body, after the request has
     * been queued. Because getParams puts keys into stringMap, the caller's own map gains app_key
     * and possibly the token.
     */
    fun onPostMethodServerCall(listener: OnRequestListener, pid: Int, url: String,
                               stringMap: HashMap<String, String>) {
        LTU.LI(TAG, "PostUrl:" + pid.toString() + ":" + url)
        val strReq = object : StringRequest(Request.Method.POST,
                url, Response.Listener { s ->
            try {
                LTU.LI(TAG, "PostUrl:" + pid.toString() + ":success:" + s)
                try {
                    // An exception thrown by the listener is caught and printed here, so it never
                    // reaches Volley's delivery code.
                    listener.onRequestCompletion(pid, s!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { e ->
            try {
                LTU.LI(TAG, "PostUrl:" + pid + ":error:" + e.toString())
                VolleyLog.e("Error: ", e.message)

                // A body the server sent is decoded as UTF-8 and passed on unchanged. An error with no
                // response (timeout, no connection) or an empty body is passed on as ErrorModel JSON.
                if (e.networkResponse?.data?.isNotEmpty() == true) {
                    try {

                        val responseBody = String(e.networkResponse.data, Charsets.UTF_8)
                        LTU.LI(TAG, "PostUrl:" + pid.toString() + ":errorbody:" + responseBody)
                        listener.onRequestCompletionError(pid, responseBody)
                    } catch (eh: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                } else {
                    onError(listener, pid, e.toString())
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }) {

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                LTU.LI(TAG, "PostUrl:getparams")
                // The key is put again on every getParams call, so repeated calls overwrite the
                // same entries rather than adding duplicates.
                stringMap.put("app_key", Utils.APP_KEY)

                // these requests are sent without the user token
                if (pid != AppConstants.TAG_ID_CHECK_DUPLICATE
                        && pid != AppConstants.TAG_ID_SEND_OTP_NEW_MOB
                        && pid != AppConstants.TAG_ID_VERIFY_UPDATE_MOB
                        && pid != AppConstants.TAG_ID_VERIFY_OTP
                        && pid != AppConstants.TAG_ID_UPDATE_PAYMENT
                        && pid != AppConstants.TAG_ID_FORCE_UPDATE
                        && pid != AppConstants.TAG_ID_UPDATE_STATUS
                        && pid != AppConstants.TAG_ID_SAVE_VENDOR_LIST
                        && pid != AppConstants.TAG_ID_GET_VENDOR_LIST
                        && pid != AppConstants.TAG_ID_LOGIN
                        && pid != AppConstants.TAG_ID_NEW_SCHEME_REGISTRATION
                        && pid != AppConstants.TAG_ID_GET_SCHEME_DETAILS
                        && pid != AppConstants.TAG_ID_SEND_ONDEMAND_DATA
                        && pid != AppConstants.TAG_ID_GRAMPANCHAYAT
                        && pid != AppConstants.TAG_ID_VILLAGE && pid != AppConstants.TAG_ID_PADA) {
                    // The token is read with an empty-string default. AppController.getInstance()
                    // must return an instance with a context at this point, or the !! throws while
                    // Volley builds the request.
                    stringMap.put("benf_master_token", ACU.MySP.getSPString(AppController.getInstance()?.applicationContext!!, ACU.USER_TOKEN, "")!!)
                }
                // The token and the app key are filtered out of the logged copy only; the map that
                // is sent still holds both.
                LTU.LI(TAG, "PostUrl:" + pid.toString() + ":data:" + stringMap.filterKeys { it != "benf_master_token" && it != "app_key" }.toString())
                return stringMap
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = Utils.AUTH
                LTU.LI(TAG, "PostUrl:getHeaders" + headers.keys.toString())
                return headers
            }
        }

        // Adding request to request queue
        AppController.getInstance()?.addToRequestQueue(strReq)
    }

    //http call for multipart
    fun onPostMethodMultipartHTTPCall(listener: OnRequestListener, pid: Int, url: String, stringMap: Map<String, String>?, images: Map<String, String>) {
        // A new thread is started for each call and is never joined. The caller returns at once,
        // and the listener runs on this thread.
        val mThread = Thread {
            LTU.LI(TAG, "MultiPostUrl:" + pid.toString() + ":" + url)
            LTU.LI(TAG, "MultiPostUrl:" + pid.toString() + ":data:" + stringMap.toString())
            LTU.LI(TAG, "MultiPostUrl:" + pid.toString() + ":images:" + images.toString())
            val httpClient = DefaultHttpClient()
            val httpPost = HttpPost(url)

            var message: String? = null
            try {
                val builder = MultipartEntityBuilder.create()

                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                builder.addTextBody("app_key", Utils.APP_KEY)
                if (pid == AppConstants.TAG_ID_ADD_GRIEVANCE)
                    // Only the grievance pid gets the user token here. Every other multipart
                    // upload is sent with app_key alone.
                    builder.addTextBody("benf_master_token", ACU.MySP.getSPString(AppController.getInstance()!!.applicationContext, ACU.USER_TOKEN, ""))

                try {
                    // If stringMap is null, the !! throws and the outer catch prints it. The
                    // upload still goes out with app_key and any files.
                    for ((key, value) in stringMap!!) {
                        try {
                            System.out.printf("%s -> %s%n", key, value)
                            // Devanagari digits are sent as ASCII digits
                            builder.addTextBody(key, value.replace("०", "0").replace("१", "1").replace("२", "2").replace("३", "3").replace("४", "4").replace("५", "5").replace("६", "6").replace("७", "7").replace("८", "8").replace("९", "9"),
                                    ContentType.create("text/plain", Charsets.UTF_8))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (images.size > 0) {
                    // Each key becomes the form part name, and each value is read as a file path
                    // on the device.
                    for ((key, value) in images) {

                        System.out.printf("%s -> %s%n", key, value)
                        val bin = FileBody(File(value))

                        // A missing or empty file has a content length of 0, so its part is
                        // skipped silently and no error is reported.
                        if (bin.contentLength > 0)
                            builder.addPart(key, bin)
                    }
                }

                httpPost.addHeader("Authorization", "Basic AUTH_PLACEHOLDER")
                httpPost.entity = builder.build()
                // This blocks the worker thread until the server replies or the connection fails.
                val response = httpClient.execute(httpPost)
                val responseEntity = response.entity
                val statusCode = response.statusLine.statusCode
                // Only status 200 counts as success, and the body of any other reply is not read.
                // A 500, for example, reaches the listener as "Error occurred! Http Status Code:
                // 500" wrapped by onError.
                if (statusCode == HttpStatus.SC_OK) {

                    // The body is decoded with the charset declared by the entity; when none is
                    // declared, HttpClient falls back to ISO-8859-1.
                    message = EntityUtils.toString(responseEntity)
                    listener.onRequestCompletion(pid, message.toString())
                    LTU.LE(TAG, "responseString = $message")
                } else {
                    message = "Error occurred! Http Status Code: $statusCode"
                    onError(listener, pid, message)
                    LTU.LE(TAG, "error::$statusCode")
                }
            } catch (e: ClientProtocolException) {
                // The listener hears of transport failures in this block and the next; other
                // exceptions, such as one thrown by the listener, are only logged.
                val error = e.toString()
                e.printStackTrace()
                LTU.LE(TAG, "error::c$error")
                onError(listener, pid, error)
            } catch (e: IOException) {
                e.printStackTrace()
                val error = e.toString()
                LTU.LE(TAG, "error::i$error")
                onError(listener, pid, error)
            } catch (e: Exception) {
                e.printStackTrace()
                // message holds the response text if the listener threw, or null if the failure
                // came before the reply was read.
                LTU.LE(TAG, "error::e$message")
            } finally {
                // The client is not reused, so its connections are released here whether the call
                // succeeded or failed.
                httpClient.connectionManager.shutdown()
            }
        }
        mThread.start()

    }


    /**
     * Hands a failure that has no reply of the server's own to the listener, as the ErrorModel
     * JSON every listener parses. An exception thrown by the listener is only printed.
     */
    fun onError(listener: OnRequestListener, pid: Int, msg: String) {
        try {
            // For example, onError(listener, 7, "timeout") delivers
            // {"result":{"status":"failed","msg":"timeout"}} for pid 7.
            listener.onRequestCompletionError(pid, JSONObject().put("result", JSONObject().put("status", "failed").put("msg", msg)).toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun multipartRequestAsync2(listener: OnRequestListener, method: String, pid: Int, url: String, paramsMap: Map<String, String>, bitmap: Map<String, Bitmap>) {

    }


    /**
     * Compresses the bitmap to JPEG at quality 50 in memory and returns the bytes. It returns null
     * if compression throws. The gc and runFinalization calls only request a collection and
     * guarantee no free memory.
     */
    fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray? {
        var byteArray: ByteArray? = null
        try {
            System.gc()
            System.runFinalization()
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
            LTU.LE(TAG, "size:::::" + byteArrayOutputStream.size())
            byteArray = byteArrayOutputStream.toByteArray()

        } catch (e: Exception) {
            e.printStackTrace()
            LTU.LE(TAG, "error:::__" + e.message)
        }

        return byteArray
    }


}
