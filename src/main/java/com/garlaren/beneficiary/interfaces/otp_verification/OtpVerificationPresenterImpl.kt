/*
 * Sends OTP verify and resend requests through AsyncInteractor and hands the replies back to the
 * view. Each request shows a progress indicator and is tagged with a pid. Both completion
 * callbacks match on that pid, stop the progress, parse the JSON with Gson and call the matching
 * view method. A reply with any other pid is ignored.
 */
package com.garlaren.beneficiary.interfaces.otp_verification

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.resend_otp.ResendOtpModel
import com.garlaren.beneficiary.model.verify_otp.VerifyOtpModel
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils

class OtpVerificationPresenterImpl (private val mIOtpVerificationView: IOtpVerificationView) :  IOtpVerificationPresenter,
    OnRequestListener {
    // The view is expected to be the hosting activity
    private val mVerificationActivity: AppCompatActivity = mIOtpVerificationView as AppCompatActivity
    /**
     * Holds the most recently parsed error; both error branches overwrite it on each failure.
     */
    private var mErrorModel: ErrorModel? = null
    private val mAsyncInteractor: AsyncInteractor = AsyncInteractor ()


    /**
     * Runs on a successful response; the pid alone decides whether the JSON is parsed as
     * VerifyOtpModel or ResendOtpModel.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_VERIFY_OTP)
        {
            Utils.stopProgress(mVerificationActivity)

            val resposneModel = Gson().fromJson(responseJson, VerifyOtpModel::class.java)
            mIOtpVerificationView.onVerifyOtpSuccess(pid, resposneModel)
        }
        else if (pid == AppConstants.TAG_ID_RESEND_OTP)
        {
            Utils.stopProgress(mVerificationActivity)

            val resposneModel = Gson().fromJson(responseJson, ResendOtpModel::class.java)
            mIOtpVerificationView.onResendOtpSuccess(pid, resposneModel)
        }
    }

    /**
     * Error counterpart of onRequestCompletion: for either request, the error text is parsed as
     * ErrorModel.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_VERIFY_OTP) {
            Utils.stopProgress(mVerificationActivity)

            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIOtpVerificationView.onVerifyOtpError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_RESEND_OTP) {
            Utils.stopProgress(mVerificationActivity)

            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIOtpVerificationView.onResendOtpError(pid, mErrorModel)
        }
    }

    /**
     * Without a network connection no request is made and only a toast appears, so no view
     * callback fires.
     */
    override fun verifyOtp(userId: String?, otp: String?) {
        if (NetworkStatus.checkNetworkStatus(mVerificationActivity)) {
            Utils.showProgress(mVerificationActivity)
            val param: HashMap<String, String> = HashMap()
            // Both arguments must be non-null here; a null throws NullPointerException at this
            // point, after the progress indicator is already showing.
            param["user_id"] = userId!!
            param["otp_code"] = otp!!
            // This presenter is passed as the listener, so the reply arrives in
            // onRequestCompletion or onRequestCompletionError with TAG_ID_VERIFY_OTP.
            mAsyncInteractor.requestAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_VERIFY_OTP, AppConstants.URL.VERIFY_OTP.url, param)
        }
        else
            Utils.showToast(mVerificationActivity, "Please connect to internet")

    }

    /**
     * Same flow as verifyOtp, but only user_id is sent and the request is tagged
     * TAG_ID_RESEND_OTP.
     */
    override fun resendOtp(userId: String?) {
        if (NetworkStatus.checkNetworkStatus(mVerificationActivity)) {
            Utils.showProgress(mVerificationActivity)
            val param: HashMap<String, String> = HashMap()
            param["user_id"] = userId!!
            mAsyncInteractor.requestAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_RESEND_OTP, AppConstants.URL.RESEND_OTP.url, param)
        }
        else
            Utils.showToast(mVerificationActivity, "Please connect to internet")
    }
}
