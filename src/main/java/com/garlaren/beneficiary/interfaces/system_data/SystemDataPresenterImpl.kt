/*
 * Fetches system data for one beneficiary. getSystemData checks connectivity, shows a progress
 * indicator and posts the scheme and beneficiary ids through AsyncInteractor. The matching
 * completion callback stops the progress, parses the reply with Gson and passes the resulting
 * model or error to the view.
 */
package com.garlaren.beneficiary.interfaces.system_data

import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.action_system_data.SystemDataModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.settings.SettingsModel
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.SystemDataFragment

class SystemDataPresenterImpl(private val mISystemDataView: ISystemDataView) : ISystemDataPresenter, OnRequestListener {

    internal var TAG: String = "SystemDataPresenterImpl"

    private val mAsyncInteractor = AsyncInteractor()
    /**
     * The view must really be a SystemDataFragment, since any other ISystemDataView makes
     * construction fail with ClassCastException; its context is used for the progress and toast
     * calls.
     */
    private val mSystemDataFragment: SystemDataFragment = mISystemDataView as SystemDataFragment
    private lateinit var mSettingsModel : SettingsModel
    private var mErrorModel: ErrorModel? = null

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if(pid == AppConstants.TAG_ID_SYSTEM_DATA) {
            Utils.stopProgress(mSystemDataFragment.context)
            val mSystemDataModel = Gson().fromJson(responseJson, SystemDataModel::class.java)
            // Gson returns null for an empty body, which makes this assertion throw before the
            // view is called.
            mISystemDataView.onSystemDataSuccess(pid, mSystemDataModel!!)

        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if(pid == AppConstants.TAG_ID_SYSTEM_DATA) {
            Utils.stopProgress(mSystemDataFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISystemDataView.onSystemDataError(pid, mErrorModel!!)
            Utils.stopProgress(mSystemDataFragment.context)
        }
    }

    override fun getSystemData(tender_id: String, benf_id: String) {

        // The fragment's mContext must be non-null here, or the assertion throws before any
        // network check.
        if (NetworkStatus.checkNetworkStatus(mSystemDataFragment.mContext!!)) {
            Utils.showProgress(mSystemDataFragment.mContext!!)
            val keyvalues = HashMap<String, String>()
            // The tender id is sent under the scheme_id key.
            keyvalues["scheme_id"] = tender_id
            keyvalues["benf_id"] = benf_id

            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_SYSTEM_DATA,
                AppConstants.URL.SYSTEM_DATA.url,
                keyvalues
            )
        } else {
            // No progress was shown on this branch, so none needs stopping.
            Utils.showToast(mSystemDataFragment.mContext!!, "Please connect to internet")
        }
    }
}
