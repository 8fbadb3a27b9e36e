/*
 * Receives login-screen results as success and error callbacks, each given the request pid.
 */
package com.garlaren.beneficiary.interfaces.login

import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.forgot_password.ForgotPasswordModel
import com.garlaren.beneficiary.model.login.LoginModel
import com.garlaren.beneficiary.model.login.NewMobLoginModel
import com.garlaren.beneficiary.model.login.error.LoginErrorModel

interface ILoginView {

    fun onLoginSuccess(pid: Int, loginModel: LoginModel)

    /**
     * Login failures use LoginErrorModel rather than the ErrorModel used by most other error
     * callbacks here.
     */
    fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel)

    fun onForgotPasswordSuccess(pid: Int, forgotPasswordModel: ForgotPasswordModel)

    /**
     * Forgot-password errors arrive as an unparsed String, so the view handles the raw error text
     * itself.
     */
    fun onForgotPasswordError(pid: Int, errorData: String)

    //force update
    fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel)

    fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel)

    fun onCheckNewMobError(pid: Int, errorData: ErrorModel)

    /**
     * The check, send-OTP and verify-OTP successes all share NewMobLoginModel as their payload.
     */
    fun onCheckNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)

    fun onSendOtpNewMobError(pid: Int, errorData: ErrorModel)

    fun onSendOtpNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)

    fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel)

    fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)

}
