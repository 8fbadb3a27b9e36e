/*
 * Uploads locally saved survey records one at a time through the submit-work presenter, with this
 * service acting as the presenter's view. onHandleIntent creates the presenter, then
 * uploadDataToserver picks the first pending row, stores its id in uploadId and submits its fields
 * as strings. When the presenter reports success, or a status saying the data already exists,
 * onSubmitWorkSuccess reloads that row by uploadId, sets its upload flag to "1", saves it and
 * calls uploadDataToserver again to send the next pending row. The error callback is empty, so a
 * failed submit stops the chain and the row stays pending for a later run.
 */
package com.garlaren.beneficiary.view.service

import android.app.IntentService
import android.content.Intent

import androidx.legacy.content.WakefulBroadcastReceiver

import com.garlaren.beneficiary.interfaces.submit_work.ISubmitWorkPresenter
import com.garlaren.beneficiary.interfaces.submit_work.ISubmitWorkView
import com.garlaren.beneficiary.interfaces.submit_work.SubmitWorkPresenterImpl
import com.garlaren.beneficiary.model.dist_village_list.DistrictVillageListModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.scheme_list.SchemeListModel
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.model.user_active_status.UserActiveStatusModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.orm.SugarRecord

class UploadIntentService : IntentService("SimpleIntentService"), ISubmitWorkView {

    private var submitWorkPresenter: ISubmitWorkPresenter? = null
    /**
     * Id of the row most recently sent; the success callback uses it to find the row to mark, so
     * it has to be set before submitWork is called.
     */
    private var uploadId: Long? = null
    private var workData: List<SubmittedSurveyData>? = null
    var TAG = "UploadIntentService"

    override fun onHandleIntent(intent: Intent?) {
        LTU.LE(TAG, "before msg:")
        submitWorkPresenter = SubmitWorkPresenterImpl(this)
        // A null intent throws here before any upload; msg is only logged.
        val msg = intent!!.getStringExtra(PARAM_IN_MSG)

        LTU.LE(TAG, "msg:$msg ${System.currentTimeMillis()}")


        uploadDataToserver()

        // Release the wake lock provided by the BroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent)
    }

    // Sends the first not yet uploaded survey record to the server
    private fun uploadDataToserver() {
        try {
            // Only index 0 is sent per call, so three pending rows need three successful responses
            // before all of them are marked.
            workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where is_upload='0'")

            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE(TAG, "@@uploading::" + workData!![0].id)
                uploadId = workData!![0].id
                // Each value is joined to an empty string, so a null field is sent as the text
                // "null" instead of failing. The user id is read from shared preferences and
                // defaults to empty.
                submitWorkPresenter!!.submitWork("" + workData!![0].schemeId, "" + ACU.MySP.getSPString(this, ACU.USER_ID, ""), "" + workData!![0].surveyData, "" + workData!![0].officerSign, "" + workData!![0].officerName, "" + workData!![0].benefSign, "" + workData!![0].benefName, "" + workData!![0].siteLatLong, "" + workData!![0].siteAddress, "" + workData!![0].photo1, "" + workData!![0].photo2, "" + workData!![0].photo3, "" + workData!![0].photo4, "" + workData!![0].photo5, "" + workData!![0].photo6, "" + workData!![0].verificationRemark, "" + workData!![0].seName, "" + workData!![0].seSign, "" + workData!![0].photo1Landmark, "" + workData!![0].photo2Landmark, "" + workData!![0].photo3Landmark, "" + workData!![0].verificationData, "" + workData!![0].isNetworkAvail, "" + workData!![0].networkSims, "" + workData!![0].surveyStatus, "" + workData!![0].benefRelation, "" + workData!![0].surveyTime,
                        "" + workData!![0].discrepancy, "" + workData!![0].reportType, //report_type
                        "" + workData!![0].isApprove, "" + workData!![0].approveComment, "" + workData!![0].uploadCopy)
                LTU.LE(TAG, "@@uploading__::" + workData!![0].id)
            }
        } catch (e: Exception) {
            // Any failure, such as a query error, is only printed, and the row stays pending.
            e.printStackTrace()
        }

    }

    override fun onActiveStatusSuccess(pid: Int, userActiveStatusModel: UserActiveStatusModel) {

    }

    override fun onActiveStatusError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onDistrictVillageListSuccess(pid: Int, districtVillageListModel: DistrictVillageListModel) {

    }

    override fun onDistrictVillageListError(pid: Int, errorModel: ErrorModel) {
    }


    override fun onSchemeListSuccess(pid: Int, surveyListModel: SchemeListModel) {
    }

    override fun onSchemeListError(pid: Int, errorModel: ErrorModel) {
    }

    override fun onSubmitWorkSuccess(pid: Int, submitWorkModel: SubmitWorkModel) {
        try {
            // The match is case-sensitive, so only the exact status "success" takes this branch.
            if (submitWorkModel.result!!.status.equals("success", ignoreCase = false)) {
                // The row is reloaded by uploadId rather than by reusing the earlier list, because
                // workData is reassigned by each query.
                workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where id=" + uploadId.toString())
                workData!![0].upload = "1"
                LTU.LE(TAG, "@@updated::" + workData!![0].save())

                // Recursing here sends the next pending row only after the previous row's response
                // has arrived.
                uploadDataToserver()
            } else {
                // An exact match on this message, or any status containing lowercase "already", is
                // also marked uploaded, so it is not resent. Any other status leaves the row
                // pending and ends the chain.
                if (submitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary", ignoreCase = false) || submitWorkModel.result!!.status!!.contains("already", ignoreCase = false)) {
                    workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where id=" + uploadId.toString())
                    workData!![0].upload = "1"
                    LTU.LE(TAG, "@@updated::" + workData!![0].save())

                    uploadDataToserver()

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The error is ignored, so the row stays pending and no further row is sent from this run.
     */
    override fun onSubmitWorkError(pid: Int, errorModel: ErrorModel) {

    }

    companion object {

        /**
         * Extra key read in onHandleIntent; its value is only logged.
         */
        const val PARAM_IN_MSG = "imsg"
        const val PARAM_OUT_MSG = "omsg"
    }
}
