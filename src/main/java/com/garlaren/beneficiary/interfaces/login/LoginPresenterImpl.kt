/*
 * Drives the login screen's server calls. Each public request method checks connectivity, builds a
 * form map from its non-blank arguments, and hands it to an AsyncInteractor with its own
 * AppConstants tag and this presenter as listener. The interactor reports back through
 * onRequestCompletion or onRequestCompletionError with that tag. There the body is parsed with
 * Gson and passed to the matching ILoginView callback. Every request except the force-update check
 * shows a progress indicator first, and the branch for its tag stops it. The lateinit model fields
 * hold only the most recently parsed response of each kind.
 */
package com.garlaren.beneficiary.interfaces.login

import android.content.Context

import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.forgot_password.ForgotPasswordModel
import com.garlaren.beneficiary.model.login.LoginModel
import com.garlaren.beneficiary.model.login.NewMobLoginModel
import com.garlaren.beneficiary.model.login.error.LoginErrorModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.activity.LoginActivity
import org.json.JSONException

class LoginPresenterImpl(private val mILoginView: ILoginView) : ILoginPresenter,
        OnRequestListener {

    /**
     * The view must be a LoginActivity at construction, or this cast throws. The activity is the
     * Context used for network checks, progress, toasts and shared preferences.
     */
    private val mLoginActivity = mILoginView as LoginActivity
    /**
     * One interactor serves every request, and responses are told apart only by their tag.
     */
    private val mAsyncInteractor: AsyncInteractor = AsyncInteractor()
    /**
     * Each lateinit field is assigned just before it is passed to the view and is overwritten by
     * the next response of its kind. Reading one before its first response throws.
     */
    private lateinit var mLoginModel: LoginModel
    /**
     * Shared by the check-duplicate, send-OTP and verify-OTP success responses, so it holds
     * whichever of the three arrived last.
     */
    private lateinit var mNewMobLoginModel: NewMobLoginModel
    private lateinit var mLoginErrorModel: LoginErrorModel
    private lateinit var mErrorModel: ErrorModel
    private lateinit var mForgotPasswordModel: ForgotPasswordModel

    //getting data from server
    override fun loginApiCall(username: String, qrcode: String) {
        // When offline, nothing is sent and no progress is shown; the user only gets a toast.
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            val map = HashMap<String, String>()

            // Blank or whitespace-only arguments are left out of the map rather than sent empty,
            // but kept values are not trimmed. For example, " A12 " is sent as " A12 ", while "  "
            // omits the key. If both fields are blank, only device_id and login_from are posted.
            if (!username.trim().equals("")) {
                map["username"] = username
            }
            if (!qrcode.trim().equals("")) {
                map["application_number"] = qrcode
            }

            // Reads the stored FCM registration id, with "NA" passed as the default.
            map["device_id"] = ACU.MySP.getSPString(mLoginActivity, ACU.FCM_REG_ID, "NA")
            // Sent as the fixed string "1" on every login.
            map["login_from"] = "1"

            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_LOGIN,
                AppConstants.URL.LOGIN.url,
                map
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }

    }

    /**
     * Follows the same pattern as login: blank fields are dropped, and the answer comes back under
     * TAG_ID_CHECK_DUPLICATE.
     */
    override fun loginCheckDuplicateCall(application_no: String, mobile: String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            val map = HashMap<String, String>()

            if (!application_no.trim().equals("")) {
                map["application_no"] = application_no
            }
            if (!mobile.trim().equals("")) {
                map["mobile"] = mobile
            }

            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_CHECK_DUPLICATE,
                AppConstants.URL.CHECK_DUPLICATE_MOB.url,
                map
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }

    }

    override fun loginSendOtpNewCall(
        application_no: String,
        mobile: String,
        mobileold: String,
        password: String
    ) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            val map = HashMap<String, String>()

            if (!application_no.trim().equals("")) {
                map["application_no"] = application_no
            }
            if (!mobile.trim().equals("")) {
                map["mobile"] = mobile
            }
            // The new number goes as "mobile" and the previous one as "old_mobile". With a blank
            // mobileold, only the new number is sent.
            if (!mobileold.trim().equals("")) {
                map["old_mobile"] = mobileold
            }
            if (!password.trim().equals("")) {
                map["password"] = password
            }

            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_SEND_OTP_NEW_MOB,
                AppConstants.URL.SEND_OTP_NEW_MOB.url,
                map
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }

    }

    override fun loginVerifyUpdMobOtpCall(application_no: String, otp_code: String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            val map = HashMap<String, String>()

            if (!application_no.trim().equals("")) {
                map["application_no"] = application_no
            }
            if (!otp_code.trim().equals("")) {
                map["otp_code"] = otp_code
            }

            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_VERIFY_UPDATE_MOB,
                AppConstants.URL.VERIFY_UPDATE_MOB_OTP.url,
                map
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }

    }

    override fun forgotPasswordApiCall(username: String) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            val map = HashMap<String, String>()
            // Unlike the other calls, the value is sent under "email" with no blank check, so an
            // empty string is posted as is.
            map["email"] = username
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_FORGOT_PASSWORD,
                AppConstants.URL.FORGOT_PASSWORD.url,
                map
            )
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    /**
     * Runs without a progress indicator and does nothing at all when offline. That is why its
     * response branches never call stopProgress.
     */
    override fun getForceUpdate() {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            // The request carries an empty map; only the URL and tag distinguish it.
            val map = HashMap<String, String>()
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_FORCE_UPDATE,
                AppConstants.URL.FORCE_UPDATE.url,
                map
            )
        }
    }

    @Throws(JSONException::class)
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Responses are routed by the tag passed to requestAsync. A pid with no branch
        // is ignored.
        if (pid == AppConstants.TAG_ID_LOGIN) {
            // Progress is stopped before parsing, so the indicator is dismissed even if Gson
            // throws on a malformed body.
            Utils.stopProgress(mLoginActivity)
            mLoginModel = Gson().fromJson(responseJson, LoginModel::class.java)
            mILoginView.onLoginSuccess(pid, mLoginModel)
        } else if (pid == AppConstants.TAG_ID_FORGOT_PASSWORD) {
            Utils.stopProgress(mLoginActivity)
            mForgotPasswordModel =
                Gson().fromJson(responseJson, ForgotPasswordModel::class.java)
            mILoginView.onForgotPasswordSuccess(pid, mForgotPasswordModel)
        } else if (pid == AppConstants.TAG_ID_CHECK_DUPLICATE) {
            Utils.stopProgress(mLoginActivity)
            // Check-duplicate, send-OTP and verify-OTP all parse into the same model type and
            // differ only in which view callback receives it.
            mNewMobLoginModel = Gson().fromJson(responseJson, NewMobLoginModel::class.java)
            mILoginView.onCheckNewMobSuccess(pid, mNewMobLoginModel)
        } else if (pid == AppConstants.TAG_ID_SEND_OTP_NEW_MOB) {
            Utils.stopProgress(mLoginActivity)
            mNewMobLoginModel = Gson().fromJson(responseJson, NewMobLoginModel::class.java)
            mILoginView.onSendOtpNewMobSuccess(pid, mNewMobLoginModel)
        } else if (pid == AppConstants.TAG_ID_VERIFY_UPDATE_MOB) {
            Utils.stopProgress(mLoginActivity)
            mNewMobLoginModel = Gson().fromJson(responseJson, NewMobLoginModel::class.java)
            mILoginView.onVerifyUpdateMobOtpSuccess(pid, mNewMobLoginModel)

        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            // Kept in a local rather than a field, so no force-update result outlives this call.
            val mModel: ForceUpdateModel =
                Gson().fromJson(responseJson, ForceUpdateModel::class.java)
            mILoginView.onForceUpdateSuccess(pid, mModel)
        }
    }

    /**
     * Each error body is parsed with Gson just like a success body. Login errors use
     * LoginErrorModel, forgot-password hands the body on as text, and the others use ErrorModel.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_LOGIN) {
            Utils.stopProgress(mLoginActivity)
            // Login failures get their own error model, separate from the ErrorModel used by the
            // mobile-update and force-update branches.
            mLoginErrorModel = Gson().fromJson(error, LoginErrorModel::class.java)
            mILoginView.onLoginError(pid, mLoginErrorModel)
        } else if (pid == AppConstants.TAG_ID_FORGOT_PASSWORD) {
            Utils.stopProgress(mLoginActivity)
            // Passed on unparsed, so this branch cannot fail on a non-JSON error body.
            mILoginView.onForgotPasswordError(pid, error)
        } else if (pid == AppConstants.TAG_ID_CHECK_DUPLICATE) {
            Utils.stopProgress(mLoginActivity)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mILoginView.onCheckNewMobError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_SEND_OTP_NEW_MOB) {
            Utils.stopProgress(mLoginActivity)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mILoginView.onSendOtpNewMobError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_VERIFY_UPDATE_MOB) {
            Utils.stopProgress(mLoginActivity)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mILoginView.onVerifyUpdateMobOtpError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            // No stopProgress here, matching getForceUpdate, which never started one.
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mILoginView.onForceUpdateError(pid, mErrorModel)
        }


    }
}
