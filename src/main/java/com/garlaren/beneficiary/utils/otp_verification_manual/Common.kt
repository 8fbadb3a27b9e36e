/*
 * Callback contract through which SMS receivers hand an extracted one-time code onward.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

interface Common {
  interface OTPListener {
        fun onOTPReceived(otp: String?)
    }
}
