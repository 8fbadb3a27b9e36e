/*
 * Drives the profile screen by sending profile edits and profile-picture changes as POST requests
 * through AsyncInteractor, with itself as the listener, then turning the JSON replies into models
 * for the view. Each request checks the network, shows a progress indicator and tags the call with
 * a pid. onRequestCompletion and onRequestCompletionError use that pid to stop the progress
 * indicator and parse the body with Gson. A success becomes an EditProfileModel or
 * ProfilePicModel, a failure becomes an ErrorModel, and the matching view callback is called. The
 * view passed in must also be a MyProfileFragment, whose context is used for the network check and
 * the progress indicator.
 */
package com.garlaren.beneficiary.interfaces.edit_profile

import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.garlaren.beneficiary.async.AsyncInteractor
import com.garlaren.beneficiary.async.OnRequestListener
import com.garlaren.beneficiary.model.edit_profile.EditProfileModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.update_profile_pic.ProfilePicModel
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.NetworkStatus
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.MyProfileFragment

import java.util.HashMap

class EditProfilePresenterImpl(private val mIEditProfileView: IEditProfileView) :
    IEditProfilePresenter, OnRequestListener {

    /**
     * Casts the view once, at construction; a view that is not a MyProfileFragment throws
     * ClassCastException here, before any request is made.
     */
    private val mMyProfileFragment: MyProfileFragment = mIEditProfileView as MyProfileFragment
    private val mAsyncInteractor = AsyncInteractor()
    /**
     * Holds the most recently parsed error, overwritten by every failed edit or picture request.
     */
    private var mErrorModel: ErrorModel? = null
    private var mEditProfileModel: EditProfileModel? = null
    internal var TAG = "EditProfilePresenterImpl"

    /**
     * Routes replies by pid: only the edit-profile and profile-pic tags are handled, and any other
     * pid is ignored.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {
            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", "" + responseJson)
            mEditProfileModel = Gson().fromJson(responseJson, EditProfileModel::class.java)
            // The !! throws NullPointerException if Gson yields null for the response, and the
            // view callback is then not reached.
            mIEditProfileView.onEditProfileSuccess(pid, mEditProfileModel!!)
            LTU.LE("Request Completion Response1", "" + responseJson)
        } else if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {
            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", "" + responseJson)
            // The picture model stays local, unlike mEditProfileModel, so only the view keeps it.
            var mProfilePicModel = Gson().fromJson(responseJson, ProfilePicModel::class.java)
            mIEditProfileView.onUpdateProfilePicSuccess(pid, mProfilePicModel!!)
            LTU.LE("Request Completion Response1", "" + responseJson)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {
            Utils.stopProgress(mMyProfileFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIEditProfileView.onEditProfileError(pid, mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {
            Utils.stopProgress(mMyProfileFragment.context)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIEditProfileView.onUpdateProfilePicError(pid, mErrorModel!!)
        }
    }

    override fun submitEditProfile(
        name: String,
        mobile: String,
        address: String,
        email: String,
        image: String,
        custId: String
    ) {

        // Without a network connection nothing is sent and no callback fires; mContext!! throws if
        // the fragment has no context yet.
        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {

            LTU.LE("IN EDIT PROFILE PRESNTER IMPL", "SUBMIT EDIT PROFILE")
            // This progress indicator is stopped only in onRequestCompletion or
            // onRequestCompletionError for TAG_ID_EDIT_PROFILE.
            Utils.showProgress(mMyProfileFragment.context)


            try {
                val mHashMap = HashMap<String, String>()

                // The form body holds name, mobile, address and email.
                mHashMap["name"] = name
                mHashMap["mobile"] = mobile
                mHashMap["address"] = address
                mHashMap["email"] = email

                // Decode options and image map are built but not sent with the request
                val options = BitmapFactory.Options()
                options.inDither = false
                options.inPurgeable = true
                options.inInputShareable = true
                options.inTempStorage = ByteArray(32 * 1024)
                options.inSampleSize = 8

                val pDatas = HashMap<String, String>()
                pDatas["profile"] = image

                // Passing this as the listener makes the edit-profile pid come back through
                // onRequestCompletion or onRequestCompletionError.
                mAsyncInteractor.requestAsync(
                    this, AppConstants.methodPost,
                    AppConstants.TAG_ID_EDIT_PROFILE, AppConstants.URL.EDIT_PROFILE.url,
                    mHashMap
                )

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun updateProfilePic(profile_pic: String) {
        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {

            LTU.LE("IN EDIT PROFILE PRESNTER IMPL", "SUBMIT EDIT PROFILE")
            Utils.showProgress(mMyProfileFragment.context)
            val mHashMap = HashMap<String, String>()
            val mHashMapF = HashMap<String, String>()
            try {
                mHashMap["profile_pic"] = profile_pic
                // The picture string goes in mHashMap, passed last next to the empty mHashMapF,
                // and the reply returns tagged TAG_ID_UPDATE_PROFILE_PIC.
                mAsyncInteractor
                    .multipartRequestAsync(
                        this,
                        AppConstants.methodPost, AppConstants.TAG_ID_UPDATE_PROFILE_PIC,
                        AppConstants.URL.UPDATE_PROFILE_PIC.url, mHashMapF, mHashMap
                    )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
