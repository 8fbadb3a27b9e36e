/*
 * Shows the profile held in ACU.MySP (name, email, mobile, address and picture) in editable
 * fields, and sends changes through an IEditProfilePresenter that reports back through the
 * IEditProfileView callbacks. Text edits go from the update button through the VU checks to
 * submitEditProfile. On a success status the fields are written back to ACU.MySP, MainDashboard's
 * handler gets message 1 and the fragment pops itself. Picture edits take a longer path:
 * callImagePicker opens the picker, the 233 result sends an image path to ImageCropActivity under
 * request code 4, and the code 4 result reads CROP_IMAGE_PATH, previews it and calls
 * updateProfilePic. initUI must run after the binding is inflated, because it sets mContext and
 * the presenter that the later steps use.
 */
package com.garlaren.beneficiary.view.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentMyProfileBinding
import com.garlaren.beneficiary.interfaces.edit_profile.EditProfilePresenterImpl
import com.garlaren.beneficiary.interfaces.edit_profile.IEditProfilePresenter
import com.garlaren.beneficiary.interfaces.edit_profile.IEditProfileView
import com.garlaren.beneficiary.model.edit_profile.EditProfileModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.update_profile_pic.ProfilePicModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.VU
import com.garlaren.beneficiary.utils.image_crop.ImageCropActivity
import com.garlaren.beneficiary.view.activity.MainAfterInstallDashboard
import com.garlaren.beneficiary.view.activity.MainDashboard
import droidninja.filepicker.FilePickerBuilder
import java.io.File

class MyProfileFragment : Fragment(), IEditProfileView, View.OnClickListener {

    private lateinit var binding: FragmentMyProfileBinding
    /**
     * Set from context in initUI and force-unwrapped in several later places, so it must not be
     * read before onCreateView has run.
     */
    internal var mContext: Context? = null
    /**
     * Built in initUI with this fragment as its view, so presenter results come back to the
     * success and error callbacks below.
     */
    private var mIEditProfilePresenter: IEditProfilePresenter? = null
    /**
     * Holds the path last read from CROP_IMAGE_PATH in the request code 4 result. It starts as an
     * empty string, not null.
     */
    private var croppedFilePath: String? = ""
    internal var TAG = "MyProfileFragment"
    /**
     * Handed to the picker as its already-selected files. It is cleared and refilled when a picked
     * file skips cropping, and a cropped path is appended to it.
     */
    private val arrPhotoPaths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)

        initUI()

        return binding.root
    }

    fun initUI() {

        mContext = context

        mIEditProfilePresenter = EditProfilePresenterImpl(this)

        // Each field defaults to an empty string, so a value that was never saved shows as blank.
        binding.fragmentMyProfileEdtEmail.setText(ACU.MySP.getSPString(mContext, ACU.USER_EMAIL, ""))
        binding.fragmentMyProfileEdtLocation.setText(ACU.MySP.getSPString(mContext, ACU.ADDRESS, ""))
        binding.fragmentMyProfileEdtMobile.setText(ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, ""))
        binding.fragmentMyProfileEdtFirstName.setText(ACU.MySP.getSPString(mContext, ACU.USER_NAME, ""))
        Utils.loadImage(mContext!!, ACU.MySP.getSPString(mContext, ACU.USER_PROFILE, ""), binding.fragmentMyProfileImgProfilePic)

        // All three listeners route to onClick, which dispatches on the view id.
        binding.fragmentMyProfileImgToolbarBack.setOnClickListener(this)
        binding.fragmentMyProfileTxtUpdateProfile.setOnClickListener(this)
        binding.fragmentMyProfileLlEdit.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.fragment_my_profile_img_toolbar_back -> {

                Utils.hideKeyboard(mContext!!)
                fragmentManager?.popBackStack()

            }

            R.id.fragment_my_profile_txt_update_profile -> {

                // The checks run in order and stop at the first that returns true. When
                // VU.isEmailId is true the email toast shows; otherwise, when VU.isPhoneNo is
                // true, the mobile toast shows. The form is submitted only when both return false.
                if (VU.isEmailId(binding.fragmentMyProfileEdtEmail)) {

                    LTU.TOAST_L(mContext, ACU.MSG.INVALID_EMAIL)

                } else if (VU.isPhoneNo(binding.fragmentMyProfileEdtMobile)) {
                    LTU.TOAST_L(mContext, "Invalid Mobile Number")
                } else {
                    LTU.LE("ELSE OF UPDATE BUTTON CLICK","BUTTON CLICKED")
                    // Sends the name, mobile, location and email as typed, an empty fifth
                    // argument, and the user id from ACU.MySP. The reply arrives in
                    // onEditProfileSuccess or onEditProfileError.
                    mIEditProfilePresenter!!.submitEditProfile(binding.fragmentMyProfileEdtFirstName.text.toString(),
                            binding.fragmentMyProfileEdtMobile.text.toString(),
                            binding.fragmentMyProfileEdtLocation.text.toString(),
                            binding.fragmentMyProfileEdtEmail.text.toString(),
                            "",
                            ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))

                }
            }

            R.id.fragment_my_profile_ll_edit -> {
                callImagePicker()
            }
        }
    }

     override fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel) {

        // Presenter callbacks may arrive off the main thread, so view reads, toasts and the
        // back-stack pop are posted to it. A fragment that has left its activity shows nothing.
        activity?.runOnUiThread {
            try {
                // Only the status "success" saves and leaves. Any other status toasts the result's
                // msg and keeps the screen open. A null result throws and lands in the outer
                // catch.
                if (mEditProfileModel.result!!.status == "success") {
                    LTU.LE("EDIT PROFILE RESULT",mEditProfileModel.result.toString())

                    LTU.LE("INSIDE EDIT PROFILE SUCCESS","INSIDE EDIT PROFILE SUCCESS")

                    LTU.LE("INSIDE EDIT PROFILE SUCCESS VALUE",mContext!!.resources.getString(R.string.str_msg_edit_profile_successfully))

                    try{
                        LTU.TOAST_L(mContext, resources.getString(R.string.str_msg_edit_profile_successfully))
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                    // The stored values are taken from the fields as they are now, not from the
                    // reply model.
                    ACU.MySP.setSPString(mContext, ACU.USER_NAME, binding.fragmentMyProfileEdtFirstName?.text.toString())
                    ACU.MySP.setSPString(mContext, ACU.MOBILE_NO, binding.fragmentMyProfileEdtMobile?.text.toString())
                    ACU.MySP.setSPString(mContext, ACU.USER_EMAIL, binding.fragmentMyProfileEdtEmail?.text.toString())
                    ACU.MySP.setSPString(mContext, ACU.ADDRESS, binding.fragmentMyProfileEdtLocation?.text.toString())

                    LTU.LE("PROFILE PIC VALUE",ACU.MySP.getSPString(mContext, ACU.USER_PROFILE, ""))
                    // Message 1 is sent after a profile text update; a picture update sends
                    // message 2. MainDashboard's handler exists only once that screen has been
                    // opened.
                    try {
                        MainDashboard.handlerRefresh.sendEmptyMessage(1)
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    // The keyboard is hidden and the fragment popped only after the values are
                    // saved and the refresh message is sent.
                    Utils.hideKeyboard(mContext!!)
                    fragmentManager?.popBackStack()
                }else{
                    LTU.TOAST_L(mContext, mEditProfileModel.result!!.msg)
                }
            }catch (e : Exception){
                LTU.TOAST_L(mContext, resources.getString(R.string.str_msg_edit_profile_successfully))
                e.printStackTrace()
            }
        }
    }

     override fun onEditProfileError(pid: Int, mErrorModel: ErrorModel) {
        // This toast is not posted to the UI thread. A null result is caught and only printed, so
        // no toast appears.
        try{
            LTU.TOAST_L(mContext,mErrorModel.result!!.msg)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ends as the last entry of SELECTED_PHOTOS. With the picker's max count of 1, that is the
        // single chosen file.
        var strSavedPath = ""
        LTU.LE(TAG, "code:$requestCode,$resultCode")

        when (requestCode) {

            233 -> when (resultCode) {
                RESULT_OK -> {

                    // Both !! operators throw if this result arrives with no intent or no
                    // SELECTED_PHOTOS list.
                    val sarrPhotoPaths = data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
                    for (i in sarrPhotoPaths.indices) {
                        Log.e("paths", data.getStringArrayListExtra("SELECTED_PHOTOS")!![i])
                        strSavedPath = data.getStringArrayListExtra("SELECTED_PHOTOS")!![i]
                    }

                    LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                    LTU.LE(TAG, "@strSavedPath:$strSavedPath")

                    // The test uses contains and is case-sensitive, so a suffix anywhere in the
                    // path counts. "/p/a.JPG" goes to cropping. "/p/a.PNG" matches none of the
                    // five and is only stored, with no crop or upload.
                    if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(".jpeg") && !strSavedPath.contains(".JPG") && !strSavedPath.contains(".JPEG")) {
                        LTU.LE(TAG, "@strSavedPath:else")
                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                    } else {
                        LTU.LE(TAG, "@strSavedPath:in")
                        // The crop screen receives the file as a Uri plus the is_add_text_onimage
                        // extra, and its result returns under request code 4.
                        val intent = Intent(mContext, ImageCropActivity::class.java)
                        intent.data = Uri.fromFile(File(strSavedPath))
                        intent.putExtra("is_add_text_onimage", "yes")
                        startActivityForResult(intent, 4)
                    }
                }

                RESULT_CANCELED -> {
                    LTU.LE(TAG, "cancel cature")
                }
            }

            4 -> if (resultCode == RESULT_OK) {

                // The cropped path is read from ACU.MySP, not from the returned intent, so
                // CROP_IMAGE_PATH must already be written when RESULT_OK arrives.
                croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
                // Decoding happens before the empty check. BitmapFactory.decodeFile returns null
                // for a file it cannot decode, and loadImage then receives that null.
                val bitmap = BitmapFactory.decodeFile(croppedFilePath)
                if (croppedFilePath != "") {
                    arrPhotoPaths.add(croppedFilePath!!)
                }
                Log.d("croppedFilePath@@@", croppedFilePath!!)

                Utils.loadImage(mContext, bitmap, binding.fragmentMyProfileImgProfilePic)

                // Called with the path even when it was empty. The reply arrives in
                // onUpdateProfilePicSuccess or onUpdateProfilePicError.
                mIEditProfilePresenter?.updateProfilePic(croppedFilePath!!)
            }
        }
    }

    private fun callImagePicker() {
        try {

            // Allows one image at most, with the camera, no video or GIFs, and portrait only. The
            // result comes back to this fragment's onActivityResult. A failure while building or
            // launching the picker is caught and shown as a toast.
            FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(arrPhotoPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableVideoPicker(false)
                    .enableCameraSupport(true)
                    .showGifs(false)
                    .showFolderView(true)
                    .enableImagePicker(true)
                    .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .pickPhoto(this@MyProfileFragment)

        } catch (e: Exception) {
            e.printStackTrace()
            LTU.TOAST_L(mContext, "couldn't open your camera")

        }

    }

    override fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel) {
        activity?.runOnUiThread {
            try {
                if (mProfilePicModel.result!!.status == "success") {

                    // The returned data replaces USER_PROFILE, which initUI loads as the picture
                    // the next time the view is created.
                    ACU.MySP.setSPString(mContext, ACU.USER_PROFILE, mProfilePicModel.result?.data)
                    try {
                        // Any exception from MainDashboard's handler, including one that was never
                        // set, falls back to MainAfterInstallDashboard's handler with the same
                        // message. An exception there reaches the outer catch.
                        MainDashboard.handlerRefresh.sendEmptyMessage(2)
                    }catch (e : Exception){
                        MainAfterInstallDashboard.handlerRefresh.sendEmptyMessage(2)
                    }

                }else{
                    LTU.TOAST_L(mContext, mProfilePicModel.result?.msg)
                }
            }catch (e : Exception){
                LTU.TOAST_L(mContext, resources.getString(R.string.str_msg_edit_profile_successfully))
                e.printStackTrace()
            }
        }
    }

    override fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel) {
        // Handled the same way as onEditProfileError: it runs on the calling thread, and a null
        // result is printed without a toast.
        try{
            LTU.TOAST_L(mContext,mErrorModel.result!!.msg)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    companion object {

        fun newInstance(): MyProfileFragment {
            return MyProfileFragment()
        }

        fun newInstance(param1: String, param2: String): MyProfileFragment {
            val fragment = MyProfileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
