/*
 * Presenter that turns submit-work form data into a multipart POST through AsyncInteractor and
 * routes replies by request id to ISubmitWorkView callbacks. submitWork splits its inputs into a
 * text map and an image map, and flattens the survey JSON into the text map before sending.
 * Replies are parsed with Gson. A submit reply whose result.status is "failed" is re-read as an
 * ErrorModel and reported as an error. Connectivity is checked against the AppController instance
 * rather than a view context, so this presenter needs no cast of its view.
 */
package com.garlaren.beneficiary.interfaces.submit_work

import com.google.gson.Gson
import com.garlaren.beneficiary.AppController
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.dist_village_list.DistrictVillageListModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.scheme_list.SchemeListModel
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.model.user_active_status.UserActiveStatusModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils

import org.json.JSONObject

class SubmitWorkPresenterImpl(private val mISubmitWorkView: ISubmitWorkView) : ISubmitWorkPresenter,
    OnRequestListener {
    var TAG: String
    /**
     * lateinit fields are assigned only inside the reply handlers, so reading them before a reply
     * has arrived would throw UninitializedPropertyAccessException.
     */
    private lateinit var mSubmitWorkModel: SubmitWorkModel
    private lateinit var mErrorModel: ErrorModel
    private val mAsyncInteractor: AsyncInteractor

    init {
        TAG = SubmitWorkPresenterImpl::class.java.simpleName
        mAsyncInteractor = AsyncInteractor()
    }

    /**
     * Dispatches on the request id that was given to AsyncInteractor; ids not listed here are
     * dropped without a callback.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        when (pid) {
            AppConstants.TAG_ID_SUBMIT_WORK -> {
                mSubmitWorkModel = Gson().fromJson(responseJson, SubmitWorkModel::class.java)
                // result and status must both be present in the reply, or !! throws before any
                // view callback is made.
                val status = mSubmitWorkModel.result!!.status

                // A transport-level success can still be a logical failure; the same JSON is
                // parsed a second time as ErrorModel, so its error fields must sit where
                // ErrorModel expects them.
                if (status!!.equals("failed")) {
                    mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                    mISubmitWorkView.onSubmitWorkError(pid, mErrorModel)
                } else {
                    mISubmitWorkView.onSubmitWorkSuccess(pid, mSubmitWorkModel)
                }
            }
            AppConstants.TAG_ID_SCHEME_LIST -> {
                val mSurveyListModel = Gson().fromJson(responseJson, SchemeListModel::class.java)
                mISubmitWorkView.onSchemeListSuccess(pid, mSurveyListModel)
            }
            AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST -> {
                val mDistrictVillageListModel =
                    Gson().fromJson(responseJson, DistrictVillageListModel::class.java)
                mISubmitWorkView.onDistrictVillageListSuccess(pid, mDistrictVillageListModel)
            }
            AppConstants.TAG_ID_USER_ACTIVE_STATUS -> {
                val mUserActiveStatusModel =
                    Gson().fromJson(responseJson, UserActiveStatusModel::class.java)
                mISubmitWorkView.onActiveStatusSuccess(pid, mUserActiveStatusModel)
            }

        }
    }

    /**
     * Each branch assumes the error string is ErrorModel JSON; the parsed model is stored in the
     * shared mErrorModel field before being passed on.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        when (pid) {
            AppConstants.TAG_ID_SUBMIT_WORK -> {
                mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
                mISubmitWorkView.onSubmitWorkError(pid, mErrorModel)
            }
            AppConstants.TAG_ID_SCHEME_LIST -> {
                mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
                mISubmitWorkView.onSchemeListError(pid, mErrorModel)
            }
            AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST -> {
                mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
                mISubmitWorkView.onDistrictVillageListError(pid, mErrorModel)
            }
            AppConstants.TAG_ID_USER_ACTIVE_STATUS -> {
                mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
                mISubmitWorkView.onActiveStatusError(pid, mErrorModel)
            }
        }
    }

    override fun submitWork(
        scheme_id: String?,
        benf_id: String?,
        survey_data: String?,
        officer_sign: String?,
        officer_name: String?,
        benef_sign: String?,
        benef_name: String?,
        site_lat_long: String?,
        site_address: String?,
        photo_1: String?,
        photo_2: String?,
        photo_3: String?,
        photo_4: String?,
        photo_5: String?,
        photo_6: String?,
        verificationRemark: String?,
        seName: String?,
        seSign: String?,
        photo1Landmark: String?,
        photo2Landmark: String?,
        photo3Landmark: String?,
        verificationData: String?,
        networkAvail: String?,
        networkSims: String?,
        surveyStatus: String?,
        benefRelation: String?,
        surveyTime: String?,
        discrepancy: String?,
        reportType: String?,
        approve: String?,
        approveComment: String?,
        uploadCopy: String?
    ) {
        // Offline, nothing is built or sent; the else branch below only shows a toast and stops
        // the progress indicator.
        if (NetworkStatus.checkNetworkStatus(AppController.getInstance()!!)) {

            try {

                // Text fields go here; files go into mRequestMapImages so the multipart request
                // can send them as separate parts.
                var mRequestMap = HashMap<String, String?>()

                mRequestMap["scheme_id"] = "9"
                mRequestMap["benf_id"] = benf_id
                mRequestMap["self_survey"] = "Y"

                // Kotlin's nullable equals treats null as unequal to "", so a null networkAvail
                // passes this test and is stored as a null value; the same applies to the next
                // four checks.
                if (!networkAvail.equals("")) {
                    mRequestMap["is_network_avail"] = networkAvail
                }

                if (!networkSims.equals("")) {
                    mRequestMap["network_sims"] = networkSims
                }

                if (!surveyTime.equals("")) {
                    mRequestMap["self_survey_date"] = surveyTime
                }

                if (!site_lat_long.equals("")) {
                    mRequestMap["site_lat_long"] = site_lat_long
                }

                if (!approveComment.equals("")) {
                    mRequestMap["remark"] = approveComment
                }

                // Unlike the checks above, landmarks are guarded against null explicitly, so only
                // non-empty text is added.
                if (photo1Landmark !== null && !photo1Landmark.equals("")) {
                    mRequestMap["photo1_landmark"] = photo1Landmark
                }

                if (photo2Landmark !== null && !photo2Landmark.equals("")) {
                    mRequestMap["photo2_landmark"] = photo2Landmark
                }

                if (photo3Landmark !== null && !photo3Landmark.equals("")) {
                    mRequestMap["photo3_landmark"] = photo3Landmark
                }

                var mRequestMapImages = HashMap<String, String?>()
                // Photos 1 to 3 and benef_sign are added whenever they are non-null, even if
                // empty, while photos 4 to 6 also need to be non-empty.
                if (photo_1 !== null) {
                    mRequestMapImages["photo_1"] = photo_1
                }
                if (photo_2 !== null) {
                    mRequestMapImages["photo_2"] = photo_2
                }
                if (photo_3 !== null) {
                    mRequestMapImages["photo_3"] = photo_3
                }
                if (photo_4 !== null && !photo_4.equals("")) {
                    mRequestMapImages["photo_4"] = photo_4
                }
                if (photo_5 !== null && !photo_5.equals("")) {
                    mRequestMapImages["photo_5"] = photo_5
                }
                if (photo_6 !== null && !photo_6.equals("")) {
                    mRequestMapImages["photo_6"] = photo_6
                }
                if (benef_sign !== null) {
                    mRequestMapImages["benef_sign"] = benef_sign
                }

                // each survey answer is "value__id"; only the value is sent, Yes/No as Y/N
                LTU.LE(ACU.TAG, "SUbmitWork::" + survey_data)
                // survey_data must be non-null and valid JSON; otherwise !! or JSONObject throws,
                // and the catch below swallows it.
                var dataStr = survey_data!!.trim()
                var json = JSONObject(dataStr)
                LTU.LE(ACU.TAG, "SUbmitWork::$json")
                var iter = json.keys()
                while (iter.hasNext()) {
                    // Survey keys are put after the fixed fields, so a survey key such as benf_id
                    // would overwrite the earlier value.
                    var key = iter.next()
                    var value = json.getString(key)

                    // For example, "Yes__12" gives rid "Yes", which is sent as "Y", and "Good__3"
                    // sends "Good". "__5" gives an empty rid, so the key is skipped. A value
                    // without "__" is sent whole.
                    var mDataArray = value.split("__")
                    var rid = mDataArray[0]
                    if (!rid.equals("")) {
                        if ("Yes".equals(rid)) {
                            mRequestMap.put(key, "Y")
                        } else if ("No".equals(rid)) {
                            mRequestMap.put(key, "N")
                        } else {
                            mRequestMap.put(key, rid)
                        }
                    }
                }

                // The maps are cast to non-null value types without per-entry checks, so any null
                // values collected above travel through unchanged.
                mAsyncInteractor.multipartRequestAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_WORK,
                    AppConstants.URL.SUBMIT_WORK.url,
                    mRequestMap as Map<String, String>, mRequestMapImages as Map<String, String>
                )
            } catch (e: Exception) {
                // Any failure while building or sending is only printed; no view callback runs and
                // progress is not stopped here.
                e.printStackTrace()
            }

        } else {
            Utils.showToast(AppController.getInstance()!!, "Please connect to internet")
            Utils.stopProgress(AppController.getInstance()!!)
        }
    }

    override fun getSchemeDetails(po_id: String) {
        if (NetworkStatus.checkNetworkStatus(AppController.getInstance()!!)) {
            val mRequestMap = HashMap<String, String>()
            if (!po_id.trim().equals("")) {
                mRequestMap["po_id"] = po_id
            }
        } else {
            // Same offline handling as submitWork: a toast, then the progress indicator is
            // stopped.
            Utils.showToast(AppController.getInstance()!!, "Please connect to internet")
            Utils.stopProgress(AppController.getInstance()!!)
        }
    }

    override fun getDistrictVillageList(po_id: String) {
        if (NetworkStatus.checkNetworkStatus(AppController.getInstance()!!)) {
            val mRequestMap = HashMap<String, String>()
            if (!po_id.trim().equals("")) {
                mRequestMap["po_id"] = po_id
            }

        }
    }

    override fun getUserActiveStatus(po_id: String) {
        if (NetworkStatus.checkNetworkStatus(AppController.getInstance()!!)) {
            val mRequestMap = HashMap<String, String>()
            if (!po_id.trim().equals("")) {
                mRequestMap["po_id"] = po_id
            }

        }
    }
}
