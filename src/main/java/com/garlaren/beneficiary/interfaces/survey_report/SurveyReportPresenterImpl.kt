/*
 * Builds and sends a completed survey as a multipart POST. It gathers fixed fields, the non-empty
 * network and location fields, up to four file values and the flattened survey answers, then hands
 * them to AsyncInteractor with this object as listener. The reply comes back through the
 * completion callbacks, which act only on the submit-work request id. They parse the body with
 * Gson and pass the model to the ISurveyReportView given at construction. Without a network
 * connection, the user sees a toast instead.
 */
package com.garlaren.beneficiary.interfaces.survey_report

import com.google.gson.Gson
import com.garlaren.beneficiary.AppController
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils

import org.json.JSONObject

class SurveyReportPresenterImpl(
    private val mISurveyReportView: ISurveyReportView
) : ISurveyReportPresenter,
    OnRequestListener {
    var TAG: String = "SubmitWorkPresenterImpl"
    private val mAsyncInteractor = AsyncInteractor()
    /**
     * Set only when a submit-work response arrives; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSubmitWorkModel: SubmitWorkModel
    private lateinit var mErrorModel: ErrorModel

    override fun submitWork(
        scheme_id: String?, benf_id: String?, survey_data: String?, officer_sign: String?,
        officer_name: String?, benef_sign: String?, benef_name: String?, site_lat_long: String?,
        site_address: String?, photo_1: String?, photo_2: String?,
        photo_3: String?, photo_4: String?, photo_5: String?, photo_6: String?, verificationRemark: String?,
        seName: String?, seSign : String?, photo1Landmark: String?, photo2Landmark: String?, photo3Landmark: String?,
        verificationData: String?, networkAvail: String?, networkSims: String?, surveyStatus: String?,
        benefRelation: String?, surveyTime: String?, discrepancy: String?, reportType: String?, approve: String?, approveComment: String?,
        uploadCopy: String?
    ) {

        // Connectivity is checked against the application instance, so AppController.instance must
        // already be set when this runs.
        if (NetworkStatus.checkNetworkStatus(AppController.instance!!)) {
            try {
                val keyvalues = HashMap<String, String?>()
                keyvalues["scheme_id"] = "9"
                keyvalues["benf_id"] = benf_id
                keyvalues["self_survey"] = "Y"

                // An empty string leaves the key out of the request entirely.
                if (!networkAvail.equals("")){
                    keyvalues["is_network_avail"] = networkAvail
                }
                if (!networkSims.equals("")){
                    keyvalues["network_sims"] = networkSims
                }
                if (!surveyTime.equals("")){
                    keyvalues["self_survey_date"] = surveyTime
                }
                if (!site_lat_long.equals("")){
                    keyvalues["site_lat_long"] = site_lat_long
                }
                keyvalues["remark"] = "No Remark"

                // Maps multipart part names to file values; a null photo or signature is left out,
                // so the request carries anywhere from zero to four files.
                val fileList = HashMap<String, String>()
                if (photo_1 != null) {
                    fileList["photo1"] = photo_1
                }
                if (photo_2 != null) {
                    fileList["photo2"] = photo_2
                }
                if (photo_3 != null) {
                    fileList["photo3"] = photo_3
                }
                if (benef_sign != null) {
                    fileList["benef_sign"] = benef_sign
                }

                LTU.LE(ACU.TAG, "SUbmitWork::$survey_data")
                // A null survey_data, or a string that is not a JSON object, throws here; the
                // catch below swallows it, so no request is sent and the view gets no callback.
                val surveyJsonStr = survey_data!!.trim()
                val mainObject = JSONObject(surveyJsonStr)
                LTU.LE(ACU.TAG, "SUbmitWork::$mainObject")

                // Each answer is stored as "value__extra"; only the part before "__" is sent
                val iterator = mainObject.keys()
                // Answers are merged after the fixed fields, so a survey key such as remark or
                // benf_id replaces the value set above.
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    var value: String = mainObject.getString(key)
                    // For example "Yes__2" becomes "Yes" and then "Y", and "No" becomes "N", while
                    // "__note" yields an empty string and is skipped.
                    value = value.split("__")[0]
                    if (value != "") {
                        if (value == "Yes") {
                            value = "Y"
                        } else if (value == "No") {
                            value = "N"
                        }
                        keyvalues[key] = value
                    }
                }

                // The reply arrives later through this object's OnRequestListener methods, tagged
                // with TAG_ID_SUBMIT_WORK.
                mAsyncInteractor.multipartRequestAsync(
                    this, AppConstants.methodPost, AppConstants.TAG_ID_SUBMIT_WORK,
                    AppConstants.URL.SUBMIT_WORK.url, keyvalues as Map<String, String>, fileList
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Progress is stopped here because no request follows that could stop it later.
            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }

    /**
     * Responses for any other request id are ignored; the body is parsed with Gson into
     * SubmitWorkModel and stored before the view is told.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {

        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            mSubmitWorkModel = Gson().fromJson(responseJson, SubmitWorkModel::class.java)
            mISurveyReportView.onSubmitWorkSuccess(pid, mSubmitWorkModel)
        }
    }

    /**
     * The error text must be JSON matching ErrorModel; Gson throws on malformed input, and the
     * view then gets no callback.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISurveyReportView.onSubmitWorkError(pid, mErrorModel)

        }
    }
}
