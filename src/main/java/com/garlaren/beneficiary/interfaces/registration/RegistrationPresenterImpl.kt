/*
 * Runs the network requests behind the registration screen. Each public method checks connectivity
 * using the fragment's context, shows a progress dialog and builds a form map. It then hands the
 * map to AsyncInteractor with a tag constant and URL, or shows a toast when offline. Replies come
 * back through the OnRequestListener callbacks, which pick a branch by that tag, stop the
 * progress, parse the JSON with Gson and pass the model to the matching IRegistrationView method.
 * The fragment's mContext must be non-null whenever a method or callback runs, because every use
 * asserts it with !!.
 */
package com.garlaren.beneficiary.interfaces.registration

import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.available_scheme.AvailableSchemeModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grampanchayat.GrampanchayatModel
import com.garlaren.beneficiary.model.pada.PadaModel
import com.garlaren.beneficiary.model.registration.RegistrationModel
import com.garlaren.beneficiary.model.scheme_details.SchemeListModel
import com.garlaren.beneficiary.model.village.VillageModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.RegistrationFragment
import java.util.HashMap

class RegistrationPresenterImpl(registrationView: IRegistrationView) : OnRequestListener,
    IRegistrationPresenter {

    /**
     * The constructor casts the view to RegistrationFragment to reach mContext, so passing any
     * other IRegistrationView implementation throws ClassCastException at construction.
     */
    private val registrationFragment: RegistrationFragment =
        registrationView as RegistrationFragment
    /**
     * One interactor carries every request, and replies are matched only by their tag, so two
     * requests in flight with the same tag cannot be told apart in the callbacks.
     */
    private val mAsyncInteractor: AsyncInteractor
    /**
     * These lateinit fields hold the last parsed result of their kind; reading one before its
     * callback has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var registrationModel : RegistrationModel
    private lateinit var mErrorModel : ErrorModel
    private lateinit var schemeListModel: SchemeListModel
    /**
     * This is the same object as registrationFragment, kept under the interface type so the
     * callbacks use only IRegistrationView methods.
     */
    private val registrationView: IRegistrationView = registrationView

    init {
        mAsyncInteractor = AsyncInteractor()
    }

    override fun registrationApiCall(
        projectId: String,
        tenderId: String,
        distId: String,
        talukaId: String,
        gpID: String,
        villageId: String,
        padaId: String,
        bnifName: String,
        mobileNo: String,
        tenderCategory: String,
        cast: String
    ) {
        // When offline, no progress is shown and no request is sent, so no callback will arrive to
        // stop a dialog.
        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            val map = HashMap<String, String>()
            map["project_id"] = projectId
            map["tender_id"] = tenderId
            map["dist_id"] = distId
            map["taluka_id"] = talukaId
            map["gp_id"] = gpID
            map["village_id"] = villageId
            // pada_id is the only optional key: a value such as "  " trims to "" and the key is
            // left out, while the other ids are sent even when empty.
            if(!padaId.trim().equals("")){
                map["pada_id"] = padaId
            }
            map["bnif_name"] = bnifName
            map["mobile_no"] = mobileNo
            map["tender_category"] = tenderCategory
            map["cast"] = cast
            // The FCM token is read from shared preferences and falls back to "NA" when none is
            // stored.
            map["fcm_token"] = ACU.MySP.getSPString(registrationFragment.mContext!!, ACU.FCM_REG_ID,"NA")

            // The reply arrives later through onRequestCompletion or onRequestCompletionError
            // carrying TAG_ID_NEW_SCHEME_REGISTRATION, and only that tag stops this progress.
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_NEW_SCHEME_REGISTRATION,
                AppConstants.URL.NEW_SCHEME_REGISTRATION.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getGramPanchayat(
        talukaId: String
    ) {
        // getGramPanchayat, getVillage and getPada each take the id of the level above (taluka,
        // gram panchayat, village), so the location lists are fetched one level at a time.
        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            val map = HashMap<String, String>()
            map["taluka_id"] = talukaId
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_GRAMPANCHAYAT,
                AppConstants.URL.GET_GRAMPANCHAYAT.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getVillage(
        gramId: String
    ) {
        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            val map = HashMap<String, String>()
            map["grampanchayat_id"] = gramId
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_VILLAGE,
                AppConstants.URL.GET_VILLAGE.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getAllSchemes() {
        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            // The map stays empty, so the scheme list is posted with no parameters.
            val map = HashMap<String, String>()
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_ALL_SCHEME,
                AppConstants.URL.GET_ALL_SCHEME.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getPada(
        villageId: String
    ) {

        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            val map = HashMap<String, String>()
            map["village_id"] = villageId
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_PADA,
                AppConstants.URL.GET_PADA.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    override fun getSchemeByQrcode(qrCode: String) {
        if (NetworkStatus.checkNetworkStatus(registrationFragment.mContext!!)) {
            Utils.showProgress(registrationFragment.mContext!!)
            val map = HashMap<String, String>()
            // The scanned code is sent as qr_code, and its reply is parsed as SchemeListModel
            // under TAG_ID_GET_SCHEME_DETAILS.
            map["qr_code"] = qrCode
            mAsyncInteractor.requestAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_GET_SCHEME_DETAILS,
                AppConstants.URL.GET_SCHEME_DETAILS.url,
                map
            )
        } else {
            Utils.showToast(registrationFragment.mContext!!, "Please connect to internet")
        }
    }

    /**
     * The error body is parsed as ErrorModel JSON, and malformed text makes Gson throw before the
     * view is told. A tag that matches neither branch leaves the progress dialog showing.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        // All five lookup tags share onGetSchemeError, so the view must use pid to tell a failed
        // village lookup from a failed scheme lookup.
        if(pid == AppConstants.TAG_ID_ALL_SCHEME || pid == AppConstants.TAG_ID_GET_SCHEME_DETAILS || pid == AppConstants.TAG_ID_GRAMPANCHAYAT || pid == AppConstants.TAG_ID_VILLAGE|| pid == AppConstants.TAG_ID_PADA){
            Utils.stopProgress(registrationFragment.mContext!!)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            registrationView.onGetSchemeError(pid, mErrorModel)
        }
        // Registration failures get their own callback, separate from the lookup errors.
        if (pid == AppConstants.TAG_ID_NEW_SCHEME_REGISTRATION) {
            Utils.stopProgress(registrationFragment.mContext!!)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            registrationView.onRegistrationError(pid, mErrorModel)
        }
    }

    /**
     * Requests are told apart only by the tag passed to requestAsync. Each branch
     * dismisses the progress shown by the call that sent the request, then parses the body with
     * Gson.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_GET_SCHEME_DETAILS) {
            Utils.stopProgress(registrationFragment.mContext!!)
            // The parsed list is also kept in schemeListModel, replacing any earlier result.
            schemeListModel = Gson().fromJson(responseJson, SchemeListModel::class.java)
            registrationView.onGetSchemeSuccess(pid, schemeListModel)
        }
        if (pid == AppConstants.TAG_ID_NEW_SCHEME_REGISTRATION) {
            Utils.stopProgress(registrationFragment.mContext!!)
            registrationModel = Gson().fromJson(responseJson, RegistrationModel::class.java)
            registrationView.onRegistrationSuccess(pid, registrationModel)
        }
        if(pid == AppConstants.TAG_ID_GRAMPANCHAYAT){
            Utils.stopProgress(registrationFragment.mContext!!)
            val grampanchayatModel = Gson().fromJson(responseJson, GrampanchayatModel::class.java)
            // Gson returns null for an empty body, and the !! then throws NullPointerException
            // after the progress has already been stopped.
            registrationView.onGetGrampanchayatSuccess(pid, grampanchayatModel!!)
        }
        if(pid == AppConstants.TAG_ID_VILLAGE){
            Utils.stopProgress(registrationFragment.mContext!!)
            val villageModel = Gson().fromJson(responseJson, VillageModel::class.java)
            registrationView.onGetVillageSuccess(pid, villageModel!!)
        }
        if(pid == AppConstants.TAG_ID_PADA){
            Utils.stopProgress(registrationFragment.mContext!!)
            val padaModel = Gson().fromJson(responseJson, PadaModel::class.java)
            registrationView.onGetPadaSuccess(pid, padaModel!!)
        }
        if(pid == AppConstants.TAG_ID_ALL_SCHEME){
            Utils.stopProgress(registrationFragment.mContext!!)
            // With no parameters sent, this reply is the full available-scheme list, passed to the
            // view as it is parsed.
            val availableSchemeModel = Gson().fromJson(responseJson, AvailableSchemeModel::class.java)
            registrationView.onGetAvailableSchemeSuccess(pid, availableSchemeModel!!)
        }
    }

}
