/*
 * Presenter for the settings screen that sends a change-password POST and hands the parsed reply
 * back to the view. changePassword checks connectivity, shows progress and gives AsyncInteractor a
 * two-key map, with this object as listener. AsyncInteractor later calls onRequestCompletion or
 * onRequestCompletionError with the same request id. Those methods stop progress, parse the JSON
 * with Gson and call the matching ISettingsView method. Only TAG_ID_CHANGE_PASSWORD is handled;
 * replies with any other id are dropped without a callback.
 */
package com.garlaren.beneficiary.interfaces.settings

import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.settings.SettingsModel
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.SettingsFragment

class SettingsPresenterImpl(private val mISettingsView: ISettingsView) : ISettingsPresenter,
    OnRequestListener {
    internal var TAG: String = SettingsPresenterImpl::class.java.simpleName
    /**
     * The view passed in must be a SettingsFragment, or construction throws ClassCastException;
     * its context and mContext drive the progress dialog, toasts and the network check.
     */
    private val mSettingsFragment: SettingsFragment = mISettingsView as SettingsFragment
    private var mSettingsModel: SettingsModel? = null
    private var mErrorModel: ErrorModel? = null
    private val mAsyncInteractor: AsyncInteractor

    init {
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        when (pid) {
            AppConstants.TAG_ID_CHANGE_PASSWORD -> {
                Utils.stopProgress(mSettingsFragment.context)
                // Gson returns null for an empty body, in which case the !! below throws instead
                // of reaching the view.
                mSettingsModel = Gson().fromJson(responseJson, SettingsModel::class.java)
                mISettingsView.onChangePasswordSuccess(pid, mSettingsModel!!)
            }
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        when (pid) {
            AppConstants.TAG_ID_CHANGE_PASSWORD -> {
                Utils.stopProgress(mSettingsFragment.context)
                // The error text is expected to be ErrorModel JSON; a non-JSON string makes Gson
                // throw here before the view is told.
                mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
                mISettingsView.onChangePasswordError(pid, mErrorModel!!)

                Utils.stopProgress(mSettingsFragment.context)
            }
        }
    }

    override fun changePassword(old_password: String, new_password: String) {
        // mContext must be non-null at this point, or !! throws before any request is made.
        if (NetworkStatus.checkNetworkStatus(mSettingsFragment.mContext!!)) {
            Utils.showProgress(mSettingsFragment.mContext!!)

            // Both values are sent exactly as given, empty strings included; no validation happens
            // in this class.
            val mRequestMap = HashMap<String, String>()
            mRequestMap["old_password"] = old_password
            mRequestMap["new_password"] = new_password

            mAsyncInteractor.requestAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_CHANGE_PASSWORD, AppConstants.URL.CHANGE_PASSWORD.url, mRequestMap)
        } else {
            Utils.showToast(mSettingsFragment.mContext!!, "Please connect to internet")
        }
    }
}
