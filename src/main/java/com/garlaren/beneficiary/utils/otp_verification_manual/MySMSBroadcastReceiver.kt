/*
 * Handles SMS Retriever broadcasts: when retrieval succeeds and the broadcast carries a message
 * body, it cuts a code from the text and passes it to the listener held in the companion object,
 * while timeouts are only logged. That listener is static state shared by every instance, so a
 * screen must call bindListener before the SMS arrives and unbindListener when it leaves. The
 * is_otp flag gates delivery, and str_otp keeps the last parsed value on the instance.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.garlaren.beneficiary.utils.LTU

class MySMSBroadcastReceiver : BroadcastReceiver() {

    var str_otp: String? = null
    var is_otp: Boolean? = true

    override fun onReceive(context: Context, intent: Intent) {
        LTU.LE("TAG", "otp::receive:")
        if (intent.getAction() == SmsRetriever.SMS_RETRIEVED_ACTION){
            LTU.LE("TAG", "otp::receive:")
            val extras = intent.getExtras()!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status?
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents; a User Consent broadcast has none (SmsReceiver takes it)
                    val messageBody =extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String? ?: return
                    LTU.LE("TAG", "otp::messageBody:$messageBody")
                    try {
                        if (messageBody.contains("OTP")) {
                        // Extract the one-time code that follows the first colon
                            val sms_array = messageBody.split(":")
                            // The code is characters 1 to 6 after the first colon, skipping the
                            // space. For example, "Your OTP is: 123456 valid" splits into " 123456
                            // valid", giving "123456". A message with no colon, or one too short,
                            // throws here, and the catch below prints it.
                            str_otp = sms_array[1].substring(1, 7)
                            str_otp = str_otp!!.trim()
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                   LTU.LE("TAG", "otp::"+str_otp)
                    if (is_otp == true) {

                       mListener?.onOTPReceived(str_otp)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    LTU.LE("TAG", "otp::timeout:")
                }
            }
        }
    }

    companion object {
        /**
         * Static, so one bound listener receives codes from any receiver instance the system
         * creates.
         */
        private var mListener: Common.OTPListener? = null
        fun bindListener(listener: Common.OTPListener?){
            mListener = listener
        }
        fun unbindListener() {
            mListener = null
        }
    }


}
