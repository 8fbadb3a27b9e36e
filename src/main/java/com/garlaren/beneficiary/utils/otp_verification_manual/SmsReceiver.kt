/*
 * Handles SMS Retriever broadcasts for the User Consent flow. On success it forwards the consent
 * intent found under EXTRA_CONSENT_INTENT, and on timeout it reports failure. Both go to
 * smsBroadcastReceiverListener, a per-instance field, so the caller must set it on the same
 * receiver object it registers. A status other than success or timeout is ignored.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU

class SmsReceiver : BroadcastReceiver() {
    var xyz: String? = null
    var b: Boolean? = true
    var abcd: String? = null

    override fun onReceive(context: Context?, intent: Intent) {

                 if (intent.getAction() == SmsRetriever.SMS_RETRIEVED_ACTION) {
                      val extras = intent.getExtras()!!;
                      val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?;
                      when (status!!.statusCode) {
                          CommonStatusCodes.SUCCESS -> {
                              // Get consent intent
                              val consentIntent =extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                              // The extra may be absent, so onSuccess can receive null and must
                              // handle it.
                              smsBroadcastReceiverListener?.onSuccess(consentIntent)
                              LTU.LI(ACU.TAG, "")
                      }
                      CommonStatusCodes.TIMEOUT -> {
                          // Time out occurred, handle the error.
                          smsBroadcastReceiverListener?.onFailure()
                      }
                    }
                  }

    }

    /**
     * The caller usually launches the intent given to onSuccess to show the consent prompt.
     * onFailure means the retriever's wait timed out.
     */
    interface SmsBroadcastReceiverListener {

       fun onSuccess(intent: Intent?)
       fun onFailure()
    }
    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null
    companion object {

        private var mListener: SMSListener? = null
        fun bindListener(listener: SMSListener){
            mListener = listener
        }
    }

}
