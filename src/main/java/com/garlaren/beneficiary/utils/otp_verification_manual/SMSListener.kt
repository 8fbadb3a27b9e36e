/*
 * Reads raw incoming SMS from the broadcast's "pdus" extra, decodes each PDU into an SmsMessage
 * and looks for a code in each one's body. A code is delivered to the listener bound in the
 * companion object only when parsing produced a value and is_otp is true. Each PDU is parsed on
 * its own, so a message split over several parts is examined part by part.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import com.garlaren.beneficiary.utils.LTU

class SMSListener : BroadcastReceiver() {
    var str_otp: String? = null
    var is_otp: Boolean? = true

    override fun onReceive(context: Context?, intent: Intent) {

        val data = intent.extras
        val pdus = data!!["pdus"] as Array<Any>?
        for (i in pdus!!.indices) {

            val smsMessage = SmsMessage.createFromPdu(pdus[i] as ByteArray)
            val sender = smsMessage.displayOriginatingAddress
            //you can implement a check to filter SMS only from a specific sender
            val messageBody = smsMessage.messageBody
            // Reset per PDU, so a part without a code can't resend the previous part's code.
            str_otp = null
            try {
                if (messageBody.contains("OTP")) {
                    // Extract the one-time code that follows the first colon
                    val sms_array =messageBody.split(":")
                    // For example, "OTP: 654321" yields "654321", the six characters after the
                    // space that follows the first colon.
                    str_otp = sms_array[1].substring(1, 7)
                    str_otp = str_otp!!.trim()
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            LTU.LE("TAG", "otp::"+str_otp)
            if (is_otp == true && str_otp != null) {
                mListener?.onOTPReceived(str_otp)
            }


        }
    }

    companion object {

        private var mListener: Common.OTPListener? = null
        fun bindListener(listener: Common.OTPListener?){
            mListener = listener
        }
        fun unbindListener() {
            mListener = null
        }
    }


}
