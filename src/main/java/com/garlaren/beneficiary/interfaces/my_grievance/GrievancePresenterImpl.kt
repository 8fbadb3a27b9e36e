/*
 * Fetches the grievance list for the beneficiary id stored under ACU.USER_ID and passes the parsed
 * MyGrievanceModel or ErrorModel to the view. getMyGrievance checks the network, shows progress
 * and posts through AsyncInteractor with this object as listener. The reply comes back to
 * onRequestCompletion or onRequestCompletionError, which act only on TAG_ID_MY_GRIEVANCE.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

import android.content.Context
import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.my_grievance.MyGrievanceModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.AddGrievanceFragment
import com.garlaren.beneficiary.view.fragments.GrievanceFragment

/**
 * As in init, type 1 needs an AddGrievanceFragment and any other value needs a GrievanceFragment,
 * or the cast throws.
 */
class GrievancePresenterImpl(private val mIGrievanceView: IGrievanceView, type: Int) : IGrievancePresenter, OnRequestListener {

    internal var TAG = "GrievancePresenterImpl"
    private var mErrorModel: ErrorModel? = null
    private var mContext: Context? = null
    private val mAsyncInteractor: AsyncInteractor

    init {
        if (type == 1)
            mContext = (mIGrievanceView as AddGrievanceFragment).context
        else
            mContext = (mIGrievanceView as GrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Any other id is ignored, and the progress stays on screen.
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            val mMyGrievanceModel = Gson().fromJson(responseJson, MyGrievanceModel::class.java)
            mIGrievanceView.onMyGrievanceSuccess(pid, mMyGrievanceModel!!)
        }


    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            // An error body that parses to null throws on the non-null assertion, so the view gets
            // no error call.
            mIGrievanceView.onMyGrievanceError(pid, mErrorModel!!)
            Utils.stopProgress(mContext)

        }
    }

    override fun getMyGrievance(benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mContext!!)) {
            Utils.showProgress(mContext)
            val mParams = HashMap<String, String>()
            // The value sent as benf_id is read from ACU.MySP under ACU.USER_ID.
            mParams["benf_id"] = ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
            mAsyncInteractor.requestAsync(
                    this, AppConstants.methodPost,
                    AppConstants.TAG_ID_MY_GRIEVANCE,
                    AppConstants.URL.MY_GRIEVANCE.url, mParams
            )
        } else {
            // When offline, no request is made and the view gets no callback.
            Utils.showToast(mContext!!, "Please connect to internet")
        }
    }
}
