/*
 * Declares the two OTP actions a presenter exposes: checking a code and resending one.
 */
package com.garlaren.beneficiary.interfaces.otp_verification

interface IOtpVerificationPresenter
{
    fun verifyOtp(userId: String?, otp: String?)
    fun resendOtp(userId: String?)

}
