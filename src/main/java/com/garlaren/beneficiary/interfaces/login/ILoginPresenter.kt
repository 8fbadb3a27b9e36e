/*
 * Starts login-screen requests; each returns Unit, so outcomes must be reported elsewhere, such as
 * ILoginView, and the mobile-change calls all take application_no.
 */
package com.garlaren.beneficiary.interfaces.login

interface ILoginPresenter {
    fun loginApiCall(username: String, qrCode: String)


    fun getForceUpdate()
    fun forgotPasswordApiCall(username: String)

    fun loginCheckDuplicateCall(application_no: String, mobile: String)

    fun loginSendOtpNewCall(application_no: String, mobile: String, mobileold: String, password: String)

    fun loginVerifyUpdMobOtpCall(application_no: String, otp_code: String)
}
