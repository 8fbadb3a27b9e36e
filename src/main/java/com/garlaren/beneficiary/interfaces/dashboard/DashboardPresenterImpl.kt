/*
 * Turns dashboard actions into POST requests through one AsyncInteractor and routes each reply
 * back to the dashboard view. Every request method first checks the network, fills a string map
 * and passes a tag constant; the two OnRequestListener callbacks match that tag as pid to choose a
 * Gson model and a view callback. Parsed replies are kept in the lateinit fields, each overwritten
 * by the latest reply of its kind. The view passed in must also be an AppCompatActivity, since it
 * serves as the context for progress dialogs, toasts and preferences.
 */
package com.garlaren.beneficiary.interfaces.dashboard

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.garlaren.beneficiary.AppController
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.ModelSaveVendor
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.my_scheme.MyScheme
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.model.update_payment.UpdatePaymentModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils

import org.json.JSONObject

/**
 * Acts as both the presenter for the view and the listener for its own requests, so every request
 * passes this as the callback target.
 */
class DashboardPresenterImpl(private val mIDashboardView: IDashboardView) : OnRequestListener,
    IDashboardPresenter {

    /**
     * Unchecked cast: constructing with a view that is not an AppCompatActivity throws
     * ClassCastException at once.
     */
    private val mMainDashboard: AppCompatActivity = mIDashboardView as AppCompatActivity
    /**
     * Each lateinit model holds only the last parsed reply; reading one before such a reply has
     * arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var mSubmitWorkModel: SubmitWorkModel
    private lateinit var mErrorModel: ErrorModel
    private lateinit var mMyScheme: MyScheme
    private lateinit var mModelClassVendor: ModelClassVendor
    /**
     * Shared by the save-vendor, payment and update-status replies, which all parse as
     * ModelSaveVendor.
     */
    private lateinit var mModelSaveVendor: ModelSaveVendor
    private lateinit var mUpdatePaymentModel: UpdatePaymentModel
    /**
     * One interactor serves every request, so replies are told apart only by the tag each request
     * passes.
     */
    private val mAsyncInteractor: AsyncInteractor = AsyncInteractor()

    /**
     * Sends the five arguments as POST fields unchanged; offline, only a toast is shown and
     * neither a request nor progress starts.
     */
    override fun updatePayment(
        scheme_id: String,
        benf_id: String,
        master_benf_id: String,
        amount: String,
        transaction_order_id: String
    ) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: HashMap<String, String> = HashMap()
            mRequestBody["scheme_id"] = scheme_id
            mRequestBody["benf_id"] = benf_id
            mRequestBody["master_benf_id"] = master_benf_id
            mRequestBody["amount"] = amount
            mRequestBody["transaction_order_id"] = transaction_order_id
            // The progress shown above is stopped in whichever callback handles
            // TAG_ID_UPDATE_PAYMENT.
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_UPDATE_PAYMENT,
                AppConstants.URL.UPDATE_PAYMEMT.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }

    /**
     * Posts device_id and status; the reply, whether success or error, is parsed as ErrorModel in
     * the callbacks.
     */
    override fun sendOnDemandData(device_id: String, status: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: java.util.HashMap<String, String> = java.util.HashMap()
            mRequestBody["device_id"] = device_id
            mRequestBody["status"] = status
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_SEND_ONDEMAND_DATA,
                AppConstants.URL.SEND_ONDEMAND_DATA.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }



    /**
     * Builds two maps, text fields and file fields, and posts them together as one multipart
     * request. Text fields come from benf_id, the network, time and location arguments and the
     * parsed survey_data; file fields come from three photos and the beneficiary sign. Unlike the
     * other requests, it works with the application instance and shows no progress itself.
     */
    override fun submitWork(
        scheme_id: String,
        benf_id: String,
        survey_data: String,
        officer_sign: String,
        officer_name: String,
        benef_sign: String,
        benef_name: String,
        site_lat_long: String,
        site_address: String,
        photo_1: String,
        photo_2: String,
        photo_3: String,
        photo_4: String,
        photo_5: String,
        photo_6: String,
        verificationRemark: String,
        seName: String,
        seSign: String,
        photo1Landmark: String,
        photo2Landmark: String,
        photo3Landmark: String,
        verificationData: String,
        networkAvail: String,
        networkSims: String,
        surveyStatus: String,
        benefRelation: String,
        surveyTime: String,
        discrepancy: String,
        reportType: String,
        approve: String,
        approveComment: String,
        uploadCopy: String,
    ) {

        // The network check and offline messages here use the application instance rather than the
        // activity; the !! throws if that instance is not set.
        val context = AppController.getInstance()!!


        if (NetworkStatus.checkNetworkStatus(context)) {
            try {


                val mRequestBody1: HashMap<String, String> = HashMap()

                mRequestBody1["scheme_id"] = "9"
                mRequestBody1["benf_id"] = benf_id
                mRequestBody1["self_survey"] = "Y"
                // Only empty strings are left out.
                if(networkAvail!=""){
                    mRequestBody1["is_network_avail"] = networkAvail
                }
                if(networkSims!=""){
                    mRequestBody1["network_sims"] = networkSims
                }
                if(surveyTime!=""){
                    mRequestBody1["self_survey_date"] = surveyTime
                }
                if (site_lat_long != "") {
                    mRequestBody1["site_lat_long"] = site_lat_long
                }
                // A survey_data key named remark would replace this fixed value, because the loop
                // below writes into the same map afterwards.
                mRequestBody1["remark"] = "No Remark"


                val mRequestBody2: HashMap<String, String> = HashMap()


                // Every photo is added as a file field; the interactor skips paths with no file.
                if (photo_1 != null) {
                    mRequestBody2["photo1"] = photo_1

                }

                if (photo_2 != null) {
                    mRequestBody2["photo2"] = photo_2
                }

                if (photo_3 != null) {
                    mRequestBody2["photo3"] = photo_3
                }

                if (benef_sign != null) {
                    mRequestBody2["benef_sign"] = benef_sign
                }


                LTU.LE(ACU.TAG, "SUbmitWork::$survey_data")

                // Malformed survey_data JSON (such as "null") throws here and is caught below.
                // Then nothing is sent, and the view hears of it as of a failed upload.
                val jsonString = survey_data.trim()
                val jsonObj = JSONObject(jsonString)
                LTU.LE(ACU.TAG, "SUbmitWork::$jsonObj")
                // Each key of the survey object becomes a text field, so a key that is already
                // present, such as benf_id, is overwritten by the survey's value.
                val iter = jsonObj.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    var value = jsonObj.getString(key)
                    // Only the text before the first "__" is kept: "Yes__2" gives "Yes", "Pucca"
                    // stays "Pucca", and "__2" gives "", which the check below drops.
                    value = value.split("__")[0]

                    if (value != "") {
                        // Only the exact strings Yes and No are shortened to Y and N; the
                        // comparison is case-sensitive, so "yes" is sent as it is.
                        if ("Yes" == value) {
                            mRequestBody1[key] = "Y"
                        } else if ("No" == value) {
                            mRequestBody1[key] = "N"
                        } else {
                            mRequestBody1[key] = value
                        }
                    }

                }

                // Reached only after the whole survey has parsed, so a request is never sent with
                // a partly filled map; the reply comes back under TAG_ID_SUBMIT_WORK.
                mAsyncInteractor.multipartRequestAsync(
                    this, AppConstants.methodPost, AppConstants.TAG_ID_SUBMIT_WORK,
                    AppConstants.URL.SUBMIT_WORK.url, mRequestBody1, mRequestBody2)

            } catch (e: Exception) {
                e.printStackTrace()
                mAsyncInteractor.onError(this, AppConstants.TAG_ID_SUBMIT_WORK, e.toString())
            }
        } else {
            // submitWork starts no progress dialog itself, yet it stops one here when offline.
            Utils.showToast(AppController.getInstance()!!,"Please connect to internet")
            Utils.stopProgress(AppController.getInstance()!!)
        }
    }


    /**
     * Posts an empty field map; the reply is parsed as MyScheme and passed to the view with no
     * status check.
     */
    override fun getMyScheme(mobile: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: HashMap<String, String> = HashMap()
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_MYSCHEME,
                AppConstants.URL.MY_SCHEME.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }

    /**
     * Has no override, so it is not a member of IDashboardPresenter, and callers need this
     * concrete type to reach it.
     */
    fun selectVendor(scheme_id: String, benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: HashMap<String, String> = HashMap()
            mRequestBody["scheme_id"] = scheme_id
            mRequestBody["benf_id"] = benf_id
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_GET_VENDOR_LIST,
                AppConstants.URL.GET_VENDOR_LIST.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }

    /**
     * Posts the scheme and beneficiary; the reply is parsed as ModelSaveVendor and routed by its
     * status.
     */
    fun updateStatus(scheme_id: String, benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: HashMap<String, String> = HashMap()
            mRequestBody["scheme_id"] = scheme_id
            mRequestBody["benf_id"] = benf_id
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_UPDATE_STATUS,
                AppConstants.URL.GET_UPDATE_STATUS.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }

    /**
     * Posts the chosen vendor_id together with the scheme and beneficiary ids.
     */
    fun saveVendor(scheme_id: String, benf_id: String, vendor_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val mRequestBody: HashMap<String, String> = HashMap()
            mRequestBody["scheme_id"] = scheme_id
            mRequestBody["benf_id"] = benf_id
            mRequestBody["vendor_id"] = vendor_id
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_SAVE_VENDOR_LIST,
                AppConstants.URL.SAVE_VENDOR.url, mRequestBody
            )
        } else {
            Utils.showToast(mMainDashboard, "Please connect to internet")

        }

    }

    /**
     * Runs silently, with no progress and no offline toast, so when offline the view hears
     * nothing. benf_id is the stored USER_ID, or the empty default if none is saved.
     */
    override fun getForceUpdate() {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            val mRequestBody: HashMap<String, String> = HashMap()
            mRequestBody["benf_id"]= ACU.MySP.getSPString(mMainDashboard.applicationContext, ACU.USER_ID,"")
            mAsyncInteractor.requestAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_FORCE_UPDATE,
                AppConstants.URL.FORCE_UPDATE.url, mRequestBody
            )
        }

    }


    /**
     * Expects the error text to be ErrorModel JSON for every tag. A pid that matches no branch is
     * ignored, and any progress shown for it stays on screen.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSubmitWorkError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_MYSCHEME) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onMySchemeError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_GET_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onGETVENDORLISTError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_SAVE_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSAVEVENDORLISTError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_UPDATE_PAYMENT) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onPaymentError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_UPDATE_STATUS) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onUpdateStatusError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_SEND_ONDEMAND_DATA) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSendOndemandDataError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            // The force-update request showed no progress, so this branch stops none.
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onForceUpdateError(pid, mErrorModel)
        }
    }

    /**
     * A success body can still report failure: where a status is read, "failed" makes the same
     * body be reparsed as ErrorModel and sent to the error callback, for example
     * {"result":{"status":"failed"}}.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {

        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            mSubmitWorkModel = Gson().fromJson(responseJson, SubmitWorkModel::class.java)
            // A reply without result or result.status throws NullPointerException here rather than
            // reaching the view; the same holds for the other status reads below.
            val status: String = mSubmitWorkModel.result?.status!!
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onSubmitWorkError(pid, mErrorModel)
            } else {
                mIDashboardView.onSubmitWorkSuccess(pid, mSubmitWorkModel)

            }
        } else if (pid == AppConstants.TAG_ID_MYSCHEME) {
            Utils.stopProgress(mMainDashboard)
            // There is no status check here, so any reply that parses counts as success.
            mMyScheme = Gson().fromJson(responseJson, MyScheme::class.java)
            mIDashboardView.onMySchemeSuccess(pid, mMyScheme)
        } else if (pid == AppConstants.TAG_ID_GET_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mModelClassVendor = Gson().fromJson(responseJson, ModelClassVendor::class.java)
            val status: String = mModelClassVendor.result?.status!!
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onGETVENDORLISTError(pid, mErrorModel)
            } else {
                mIDashboardView.onGETVENDORLISTSuccess(pid, mModelClassVendor)
            }
        } else if (pid == AppConstants.TAG_ID_SAVE_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mModelSaveVendor = Gson().fromJson(responseJson, ModelSaveVendor::class.java)
            val status: String = mModelSaveVendor.result?.status!!
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onSAVEVENDORLISTError(pid, mErrorModel)
            } else {
                mIDashboardView.onSAVEVENDORLISTSuccess(pid, mModelSaveVendor)
            }
        } else if (pid == AppConstants.TAG_ID_UPDATE_PAYMENT) {
            Utils.stopProgress(mMainDashboard)
            // The payment reply reuses ModelSaveVendor and overwrites the last save-vendor result.
            mModelSaveVendor = Gson().fromJson(responseJson, ModelSaveVendor::class.java)
            val status: String = mModelSaveVendor.result?.status!!
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onPaymentError(pid, mErrorModel)
            } else {
                mIDashboardView.onPaymentSuccess(pid, mModelSaveVendor)
            }
        } else if (pid == AppConstants.TAG_ID_UPDATE_STATUS) {
            Utils.stopProgress(mMainDashboard)
            mModelSaveVendor = Gson().fromJson(responseJson, ModelSaveVendor::class.java)
            val status: String = mModelSaveVendor.result?.status!!
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onUpdateStatusError(pid, mErrorModel)
            } else {
                mIDashboardView.onUpdateStatusSuccess(pid, mModelSaveVendor)
            }
        } else if (pid == AppConstants.TAG_ID_SEND_ONDEMAND_DATA) {
            Utils.stopProgress(mMainDashboard)
            // The success body is parsed as ErrorModel and handed to the success callback.
            mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
            mIDashboardView.onSendOndemandDataSuccess(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            val forceUpdateModel = Gson().fromJson(responseJson, ForceUpdateModel::class.java)
            // Gson returns null for an empty body, and the !! then throws instead of calling the
            // view.
            mIDashboardView.onForceUpdateSuccess(pid, forceUpdateModel!!)
        }
    }


}
