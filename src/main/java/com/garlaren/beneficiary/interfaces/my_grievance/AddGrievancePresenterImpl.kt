/*
 * Sends a grievance submission or a grievance title-list request for a view and hands the parsed
 * reply back to it. Each request method checks the network, shows a progress indicator and calls
 * AsyncInteractor with this object as listener and a request id. The reply then arrives in
 * onRequestCompletion or onRequestCompletionError, which match that id, stop the progress, parse
 * the JSON with Gson and call the matching view method. The Context taken from the view in init is
 * shared by all of these steps.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

import android.content.Context
import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.add_grievance.AddGrievanceModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grievance_title_list.GrievanceTitleListModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.DTU
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.AddGrievanceFragment
import com.garlaren.beneficiary.view.fragments.GrievanceFragment

/**
 * The view must be an AddGrievanceFragment when type is 1 and a GrievanceFragment otherwise, or
 * the cast in init throws.
 */
class AddGrievancePresenterImpl(private val mIAddGrievanceView: IAddGrievanceView, type: Int) : IAddGrievancePresenter,
    OnRequestListener {

    internal var TAG = "GrievancePresenterImpl"
    /**
     * Holds the last parsed error body; each failed request overwrites it.
     */
    private var mErrorModel: ErrorModel? = null
    /**
     * Stays null if the fragment had no context at construction, and the request methods then
     * throw on the non-null assertion before the network check.
     */
    private var mContext: Context? = null
    private val mAsyncInteractor: AsyncInteractor

    init {
        if (type == 1)
            mContext = (mIAddGrievanceView as AddGrievanceFragment).context
        else
            mContext = (mIAddGrievanceView as GrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // Ids other than the two sent here are ignored and leave the progress showing.
        if (pid == AppConstants.TAG_ID_ADD_GRIEVANCE) {
            Utils.stopProgress(mContext)
            val mAddGrievanceModel = Gson().fromJson(responseJson, AddGrievanceModel::class.java)
            // Because of the non-null assertion, a success body that parses to null throws here
            // instead of reaching the view.
            mIAddGrievanceView.onAddGrievanceSuccess(pid, mAddGrievanceModel!!)
        }else if (pid == AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt) {
            Utils.stopProgress(mContext)
            val mrievanceTitleListModel = Gson().fromJson(responseJson, GrievanceTitleListModel::class.java)
            mIAddGrievanceView.onGrievanceTitleListSuccess(pid, mrievanceTitleListModel!!)
        }


    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        // The progress closes first. An empty error body parses to null; the view then gets an
        // empty ErrorModel.
        if (pid == AppConstants.TAG_ID_ADD_GRIEVANCE) {
            Utils.stopProgress(mContext)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIAddGrievanceView.onAddGrievanceError(pid, mErrorModel ?: ErrorModel())

        } else if (pid == AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt) {
            Utils.stopProgress(mContext)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIAddGrievanceView.onGrievanceTitleListError(pid, mErrorModel ?: ErrorModel())

        }
    }

    /**
     * Plain fields go in textBody and attachment values in contentBody, and each optional
     * attachment and the title are added only when present. For example, photo_1 "a.jpg", photo_2
     * null and photo_3 "b.jpg" put only the keys "photo" and "photo3" in contentBody.
     */
    override fun addGrievance(scheme_id: String, type: String, description: String, photo_1: String?, photo_2: String?, photo_3: String?, pdfFile: String, grive_title: String) {
        if (NetworkStatus.checkNetworkStatus(mContext!!)) {
            Utils.showProgress(mContext)
            val contentBody = HashMap<String, String>()
            val textBody = HashMap<String, String>()
            textBody["scheme_id"] = scheme_id
            // The type argument is sent under the key grive_id.
            textBody["grive_id"] = type
            textBody["comment"] = description
            if ("" != DTU.checkNULL(pdfFile)) {
                contentBody["pdf"] = pdfFile
            }
            if (photo_1 != null && photo_1.isNotEmpty())
                contentBody["photo"] = photo_1
            if (photo_2 != null && photo_2.isNotEmpty())
                contentBody["photo2"] = photo_2
            if (photo_3 != null && photo_3.isNotEmpty())
                contentBody["photo3"] = photo_3
            if (grive_title!="")
                textBody["grive_title"] = grive_title

            // The beneficiary id is read from ACU.MySP under ACU.USER_ID, not taken from an
            // argument.
            textBody["benf_id"] = ACU.MySP.getSPString(mContext, ACU.USER_ID, "")

            mAsyncInteractor.multipartRequestAsync(
                    this, AppConstants.methodPost,
                    AppConstants.TAG_ID_ADD_GRIEVANCE,
                    AppConstants.URL.ADD_GRIEVANCE.url, textBody, contentBody
            )
        } else {
            // When offline, no request is made and no view callback runs.
            Utils.showToast(mContext!!, "Please connect to internet")
        }
    }

    override fun getGrievanceTitleList(scheme_id: String) {
        if (NetworkStatus.checkNetworkStatus(mContext!!)) {
            Utils.showProgress(mContext)
            val mParams = HashMap<String, String>()
            mParams["scheme_id"] = scheme_id
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt,
                AppConstants.URL.GRIEVANCE_TITLE_LISt.url, mParams
            )
        } else {
            Utils.showToast(mContext!!, "Please connect to internet")
        }
    }
}
