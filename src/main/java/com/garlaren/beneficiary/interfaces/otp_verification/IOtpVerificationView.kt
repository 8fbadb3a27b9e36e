/*
 * Callbacks through which a presenter reports OTP verify and resend outcomes back to the screen,
 * each tagged with the request id it answers.
 */
package com.garlaren.beneficiary.interfaces.otp_verification

import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.resend_otp.ResendOtpModel
import com.garlaren.beneficiary.model.verify_otp.VerifyOtpModel

interface IOtpVerificationView
{
    fun onVerifyOtpSuccess (pid: Int, mVerifyOtpModel: VerifyOtpModel)
    // The error model is nullable, so implementations must cope with a missing error body.
    fun onVerifyOtpError (pid: Int, mErrorModel: ErrorModel?)

    fun onResendOtpSuccess (pid: Int, mResendOtpModel: ResendOtpModel)
    fun onResendOtpError (pid: Int, mErrorModel: ErrorModel?)
}
