/*
 * Runs one survey or inspection form: it reads scheme and beneficiary details from its arguments,
 * keeps a current position from the fused location provider, and blocks photos and submission
 * until that position is set and lies inside a fixed latitude/longitude box. Each photo tile, and
 * the signature pad, first stores a slot code under ACU.SURVEY_IMG; the capture goes through
 * CropImage, is scaled and stamped, and setImage reads the code back to pick the photo field and
 * tile. Submit saves a SubmittedSurveyData row with upload "0"; uploadDataToserver sends the first
 * pending row to the presenter, and onSubmitWorkSuccess marks it "1".
 */
package com.garlaren.beneficiary.view.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.DialogSignatureBinding
import com.garlaren.beneficiary.databinding.FragmentSurveyReportBinding
import com.garlaren.beneficiary.interfaces.survey_report.SurveyReportPresenterImpl
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.scheme_list.ParamDatum
import com.garlaren.beneficiary.model.scheme_list.SchemeParams
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.ACU.MySP
import com.garlaren.beneficiary.utils.DTU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.image_crop.ImageCropActivity
import com.garlaren.beneficiary.view.activity.MainDashboard
import com.orm.SugarRecord
import com.theartofdev.edmodo.cropper.CropImage

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import org.json.JSONObject

import com.garlaren.beneficiary.interfaces.survey_report.ISurveyReportView

/**
 * The instance passes itself as the click listener for every tile and button, as the presenter's
 * view for onSubmitWorkSuccess and onSubmitWorkError, and as the GoogleApiClient connection
 * callbacks, so one object receives all of them and shares its fields between them.
 */
class SurveyReportFragment : Fragment(), ISurveyReportView, View.OnClickListener, LocationListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in onCreateView; every handler below reads views through it, so a callback that arrives
     * before onCreateView has run would throw on this lateinit.
     */
    private lateinit var binding: FragmentSurveyReportBinding
    private var mContext: Context? = null
    private var mISurveyReportPresenter: SurveyReportPresenterImpl? = null
    private var mLocationRequest: LocationRequest? = null
    private var mylocation: Location? = null
    /**
     * Set when a rationale should be shown for the location permission; onRequestPermissionsResult
     * then skips the settings dialog once, on the next plain denial.
     */
    private var isFirstTime = false
    var mGoogleApiClient: GoogleApiClient? = null
    private var str_discrebuncy = ""
    /**
     * Stays "" until the network radio group is used, then holds "Y" or "N"; validateTextInputs
     * refuses submission while it is still "".
     */
    private var is_network: String? = ""
    private var valueDialogShow = true
    /**
     * Comma-separated names from the operators array in dialogChoseNetwork, e.g. "X,Y" after that
     * dialog's OK; cleared to "" when the network answer is No.
     */
    private var str_network: String? = ""
    /**
     * Latches true on the first providers-changed broadcast, so gpsReceiver calls getMyLocation
     * once per fragment instance.
     */
    private var locationChanged = false
    /**
     * The photo_* fields hold saved image paths that setImage assigns by slot code; "" means
     * nothing captured yet, which validateInputs checks for photos 1 to 3 and photo_benf.
     */
    private var photo_0: String? = ""
    private var photo_1: String? = ""
    private var photo_2 = ""
    private var photo_3 = ""
    private var photo_4 = ""
    private var photo_5 = ""
    private var photo_6 = ""
    private var upload_copy = ""
    private var photo_benf = ""
    private var photo_se = ""
    private var scheme_id: String? = ""
    private var param_id: String? = ""
    private var user_type: String? = ""
    private var site_id: String? = ""
    private var dist_id: String? = ""
    private var taluka_id: String? = ""
    private var benf_name: String? = ""
    var outputFileUri: Uri? = null
    private var disc_remark: String? = ""
    private var se_name: String? = ""
    private var mobile: String? = ""
    private var address: String? = ""
    private var report_type: String? = ""
    private var cast: String? = ""
    /**
     * Receives picker paths: replaced by the whole selection when the last picked path is not an
     * image, or extended with the crop path after request code 4.
     */
    private val arrPhotoPaths: ArrayList<String> = ArrayList()

    /**
     * Path of the image setImage handled last, whichever slot it went to.
     */
    internal var profilePicPath = ""
    /**
     * Written by the crop result, the signature save and the request code 4 branch; the first two
     * also store the same path under ACU.CROP_IMAGE_PATH, which the request code 4 branch reads
     * back.
     */
    private var croppedFilePath: String? = null
    private var mFragment: SurveyReportFragment? = null
    /**
     * Path prefix for camera files, built in initializeUI as the images directory plus
     * "/Camera_<millis>.JPEG"; callImagePicker appends count and ".jpg" to it.
     */
    var dir: String = ""
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    val APP_SETTINGS_REQUEST_CODE = 1000
    /**
     * Reset to "0" on each submit and saved as both surveyStatus and isApprove of the new row.
     */
    var status: String = "0"
    /**
     * workData holds the rows of the last query and upload_id the id of the row in flight, which
     * onSubmitWorkSuccess uses to find that same row again once the server answers.
     */
    private var workData: List<SubmittedSurveyData?>? = null
    private var upload_id: Long? = null
    internal var TAG: String = "SurveyReportFragment"
    /**
     * Text coordinates shown on screen; "0.0000" is the unset value that validateTextInputs and
     * callImagePicker compare as a string, so only that exact text counts as unset.
     */
    var lat: String = "0.0000"
    var lng: String = "0.0000"

    override fun onStart() {
        super.onStart()
        LTU.LE(TAG, "survey::  onStart")
    }

    /**
     * Disconnects the API client and stops the callback registered by createLocationRequest; all
     * three calls share one try, so an exception from any of them skips the ones after it.
     */
    override fun onStop() {
        super.onStop()
        LTU.LE(TAG, "survey::  onstop")
        try {
            mGoogleApiClient!!.stopAutoManage(requireActivity())
            mGoogleApiClient!!.disconnect()
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the API client is released here; the fused-location callback stays registered until
     * onStop. Any exception, such as from a null client, is swallowed.
     */
    override fun onPause() {
        super.onPause()
        LTU.LE(TAG, "survey::  onpause")
        try {
            mGoogleApiClient!!.stopAutoManage(requireActivity())
            mGoogleApiClient!!.disconnect()
        } catch (e: Exception) {
        }
    }

    private var uriProfile: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSurveyReportBinding.inflate(inflater, container, false)
        LTU.LE(TAG, "survey::  onCreateView")

        mFragment = this
        // For a "new" user_type onCreate leaves site_id as "", so "" is what gets stored under
        // ACU.SITE_ID.
        MySP.setSPString(context, ACU.SITE_ID, site_id)
        // Clears is_verified_field, comment and label_value on every param_datum row of this
        // scheme each time the view is created; with scheme_id "12" the statement ends "where
        // scheme_id=12", and with the argument missing it targets scheme 0.
        SugarRecord.findWithQuery(
            ParamDatum::class.java, "update param_datum set is_verified_field='',comment='',label_value='' where " +
                    "scheme_id=" + scheme_id
        )
        LTU.LE(TAG, "survey::  before initializeUI")
        // Must run before createLocationRequest: initializeUI creates mFusedLocationClient and
        // mLocationCallback, which createLocationRequest dereferences with !!.
        initializeUI()
        LTU.LE(TAG, "survey::  initializeUI")

        createLocationRequest()
        // Connecting the client leads to onConnected, then checkPermissions, then getMyLocation
        // when fine location is already granted.
        buildGoogleApiClient()
        // Replaces the companion's handlerRefresh with one bound to this instance, so messages
        // sent to it afterwards act on this form's param_id and scheme_id.
        createRefreshHandler()
        LTU.LE(TAG, "survey::  onCreate end")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The GPS receiver goes with the view that registered it; left registered, a provider
        // change after the form is closed would reach this detached fragment and crash.
        mContext?.unregisterReceiver(gpsReceiver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LTU.LE(TAG, "survey::  onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LTU.LE(TAG, "survey::  onCreate")

        try {
            val bundle = this.arguments
            if (bundle != null) {
                // Missing keys fall back to "0" for scheme, report type, district and taluka, and
                // user_type defaults to "new", which initializeUI treats as a fresh beneficiary.
                scheme_id = bundle.getString("scheme_id", "0")
                report_type = bundle.getString("report_type", "0")
                dist_id = bundle.getString("dist_id", "0")
                taluka_id = bundle.getString("taluka_id", "0")
                user_type = bundle.getString("user_type", "new")
                se_name = bundle.getString("se_name", "")
                // Beneficiary details are read only for an existing entry; for "new" they stay ""
                // and initializeUI does not put them on screen.
                if (user_type != "new") {
                    site_id = bundle.getString("site_id", "")
                    benf_name = bundle.getString("benf_name", "")
                    mobile = bundle.getString("mobile", "")
                    address = bundle.getString("address", "")
                    cast = bundle.getString("cast", "")
                    disc_remark = bundle.getString("disc_remark", "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            disc_remark = ""
        }

    }

    private fun initializeUI() {
        mContext = context
        mISurveyReportPresenter = SurveyReportPresenterImpl(this)
        binding.fragmentSurveyReportImgToolbarBack?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtSubmit?.setOnClickListener(this)
        // The receiver is registered on mContext, which initializeUI sets just before; it fires on
        // every change of location providers until onDestroyView unregisters it.
        mContext!!.registerReceiver(gpsReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        binding.fragmentSurveyReportIvPhoto1?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto2?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto3?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto4?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto5?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto6?.setOnClickListener(this)
        binding.fragmentSurveyReportIvUploadCopy?.setOnClickListener(this)
        binding.fragmentSurveyReportIvBenfSign?.setOnClickListener(this)
        // The label is the string resource, then the stored ACU.APP_IRR_SOURCE value, then a
        // closing parenthesis; with nothing stored, ")" follows the resource text directly.
        binding.TextViewIsIrrigationSourceExist.text =
            getString(R.string.str_errigation_exit) + MySP.getSPString(
                mContext,
                ACU.APP_IRR_SOURCE, ""
            ) + ")"
        // Both branches hide the basic-details blocks and the verification remark; only the
        // existing-entry branch copies name, mobile, cast and address into their text views.
        if (user_type == "new") {
            binding.fragmentSurveyReportTxtScheme?.text = MySP.getSPString(
                mContext, ACU.SCHEME_NAME, ""
            )
            binding.fragmentSurveyReportLlBasicDetailsText?.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit?.visibility = View.GONE
            binding.fragmentSurveyReportTxtSubmit?.text = mContext!!.getResources().getString(R.string.btn_submit)
            binding.fragmentSurveyReportLlVerificationRemark?.visibility = View.GONE
        } else {
            binding.fragmentSurveyReportLlBasicDetailsText?.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit?.visibility = View.GONE
            binding.fragmentSurveyReportTxtBenfName?.text = benf_name
            binding.fragmentSurveyReportTxtMobile?.text = mobile
            binding.fragmentSurveyReportTxtCast?.text = cast
            binding.fragmentSurveyReportTxtAddress?.text = address
            binding.fragmentSurveyReportTxtScheme?.text = MySP.getSPString(
                mContext, ACU.SCHEME_NAME, ""
            )
            binding.fragmentSurveyReportLlVerificationRemark?.visibility = View.GONE
        }
        // Starts from the last stored position, so a position from an earlier form shows at once
        // and satisfies the location checks before any new one arrives.
        lat = MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
        lng = MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
        binding.fragmentSurveyReportTxtLatLng?.text = "$lat, $lng"
        binding.fragmentSurveyReportTxtLocation?.text = getCompleteAddressString(lat.toDouble(), lng.toDouble())
        // Inspection shows the inspection block and the upload-copy card; any other report type
        // shows the network question and the LlKusum block instead. The submit text is the same in
        // both.
        if (report_type == "inspection") {
            binding.fragmentSurveyReportTxtSubmit?.text = mContext!!.getResources().getString(R.string.btn_submit)
            binding.fragmentSurveyReportTxtToolbarName?.text =
                mContext!!.getResources().getString(R.string.str_inspection_report)
            binding.fragmentSurveyReportLlInspection?.visibility = View.VISIBLE
            binding.fragmentSurveyReportRgNetworkTitle?.visibility = View.GONE
            binding.fragmentSurveyReportRgNetwork?.visibility = View.GONE
            binding.fragmentSurveyReportLlKusum?.visibility = View.GONE
            binding.fragmentSurveyReportCvUploadCopy?.visibility = View.VISIBLE
        } else {
            binding.fragmentSurveyReportTxtSubmit?.text = mContext!!.getResources().getString(R.string.btn_submit)
            binding.fragmentSurveyReportTxtToolbarName?.text =
                mContext!!.getResources().getString(R.string.str_survey_report)
            binding.fragmentSurveyReportLlInspection?.visibility = View.GONE
            binding.fragmentSurveyReportRgNetworkTitle?.visibility = View.VISIBLE
            binding.fragmentSurveyReportRgNetwork?.visibility = View.VISIBLE
            binding.fragmentSurveyReportLlKusum?.visibility = View.VISIBLE
            binding.fragmentSurveyReportCvUploadCopy?.visibility = View.GONE
        }
        // The fused client and callback made here are the ones createLocationRequest registers
        // right after initializeUI returns.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Handles the first result of createLocationRequest's updates: stores it, refreshes lat,
        // lng and both labels, then unregisters itself, so it serves one position per
        // registration.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                try {
                    LTU.LE(TAG, "MyLocation location:callback")
                    val latitude: Double = locationResult.lastLocation!!.latitude
                    val longi: Double = locationResult.lastLocation!!.longitude
                    LTU.LE(TAG, "Location:$latitude,$longi")
                    MySP.setSPString(mContext, ACU.CURR_LAT, "" + latitude)
                    MySP.setSPString(mContext, ACU.CURR_LONG, "" + longi)
                    lat = MySP.getSPString(
                        mContext, ACU.CURR_LAT, "0.0000"
                    )
                    lng = MySP.getSPString(
                        mContext, ACU.CURR_LONG, "0.0000"
                    )
                    binding.fragmentSurveyReportTxtLatLng?.text = "$lat, $lng"
                    binding.fragmentSurveyReportTxtLocation?.text =
                        getCompleteAddressString(lat.toDouble(), lng.toDouble())
                    try {
                        LTU.LE(TAG, "getMyLocation isConnected" + mylocation!!.latitude + "," + mylocation!!.longitude)
                    } catch (e: Exception) {
                    }

                    // Removing inside the callback ends the 10-second updates after one result; an
                    // exception earlier in the block skips this removal and updates keep coming.
                    mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Picking Yes sets "Y" and opens the operator dialog each time; picking No sets "N" and
        // drops any operators chosen before.
        binding.fragmentSurveyReportRgNetwork!!.setOnCheckedChangeListener { group, i ->
            LTU.LE("tHomeFragment", "option " + i + group.checkedRadioButtonId)
            if (binding.fragmentSurveyReportRbNetworkYes!!.isChecked) {
                is_network = "Y"
                dialogChoseNetwork()
            } else {
                str_network = ""
                is_network = "N"
            }
        }
        // mkdirs creates this path as a directory; callImagePicker names each camera file by
        // appending to the same string, e.g. "<images>/Camera_1700000000000.JPEG" with count 1
        // gives "<images>/Camera_1700000000000.JPEG1.jpg".
        dir = getImagesDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis() + ".JPEG"
        File(dir).mkdirs()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Back closes the keyboard and pops this fragment; the answers and photo paths live only
        // in this instance's fields, so they are not kept.
        if (id == R.id.fragment_survey_report_img_toolbar_back) {
            Utils.hideKeyboard(requireActivity())
            requireFragmentManager().popBackStack()
        } else if (id == R.id.fragment_survey_report_iv_photo1) {
            // Each tile first stores its slot code under ACU.SURVEY_IMG and setImage reads it back
            // after camera and crop return, so the code must be written before the picker starts.
            // Codes: "1" to "3" photos 1 to 3, "5" the signature, "6" to "8" photos 4 to 6, "10"
            // the upload copy.
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
            callImagePicker()
            Utils.hideKeyboard(requireActivity())
        } else if (id == R.id.fragment_survey_report_iv_photo2) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "2")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_iv_photo3) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "3")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_iv_benf_sign) {
            Utils.hideKeyboard(requireActivity())
            // The signature reuses the photo path: with slot "5", saveFile hands the drawn bitmap
            // to setImage, which stores its path in photo_benf.
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "5")
            showSignatureDialog()
        } else if (id == R.id.fragment_survey_report_iv_photo4) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "6")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_iv_photo5) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "7")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_iv_photo6) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "8")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_iv_upload_copy) {
            Utils.hideKeyboard(requireActivity())
            MySP.setSPString(mContext, ACU.SURVEY_IMG, "10")
            callImagePicker()
        } else if (id == R.id.fragment_survey_report_txt_submit) {
            status = "0"
            // Both checks must pass, and validateTextInputs runs first, so a missing position or
            // unanswered question is reported before missing photos.
            if (validateTextInputs()) {
                if (validateInputs()) {
                    // survey_data ends up as
                    // {"benifited_by_other_scheme":"<item>","is_irrigation":"<item>","is_ag_connection":"<item>"}
                    // with each spinner's selected item as text, or "null" when that spinner is
                    // absent; verification_data stays empty and is saved as "{}".
                    val survey_data = JSONObject()
                    val verification_data = JSONObject()
                    survey_data.put(
                        "benifited_by_other_scheme",
                        "" + binding.fragmentBenefitedByOtherScheme?.selectedItem
                    )
                    survey_data.put("is_irrigation", "" + binding.fragmentIsIrrigationSourceExist?.selectedItem)
                    survey_data.put("is_ag_connection", "" + binding.fragmentAgConnectionPresent?.selectedItem)
                    try {
                        val mInspectionSubmitData = SubmittedSurveyData()
                        mInspectionSubmitData.schemeId = scheme_id
                        mInspectionSubmitData.siteId = site_id
                        mInspectionSubmitData.districtId = dist_id
                        mInspectionSubmitData.verificationData = verification_data.toString()
                        mInspectionSubmitData.surveyData = survey_data.toString()
                        mInspectionSubmitData.seSign = photo_se
                        mInspectionSubmitData.benefSign = photo_benf
                        // Recorded as "lat, lng" text from the store, e.g. "19.07, 72.87"; the
                        // address below is geocoded from the lat and lng fields, which each update
                        // path reads back from the same store.
                        mInspectionSubmitData.siteLatLong = MySP.getSPString(
                            this.mContext,
                            ACU.CURR_LAT, "0.0000"
                        ) + ", " + MySP.getSPString(
                            this.mContext, ACU.CURR_LONG, "0.0000"
                        )
                        mInspectionSubmitData.siteAddress =
                            "" + getCompleteAddressString(lat.toDouble(), lng.toDouble())
                        mInspectionSubmitData.photo1Landmark = binding.fragmentSurveyReportEdtPhoto1?.text.toString()
                        mInspectionSubmitData.photo2Landmark = binding.fragmentSurveyReportEdtPhoto2?.text.toString()
                        mInspectionSubmitData.photo3Landmark = binding.fragmentSurveyReportEdtPhoto3?.text.toString()
                        mInspectionSubmitData.photo1 = photo_1
                        mInspectionSubmitData.photo2 = photo_2
                        mInspectionSubmitData.photo3 = photo_3
                        mInspectionSubmitData.photo4 = photo_4
                        mInspectionSubmitData.photo5 = photo_5
                        mInspectionSubmitData.photo6 = photo_6
                        // "0" marks the row as pending; uploadDataToserver selects pending rows
                        // and onSubmitWorkSuccess sets "1".
                        mInspectionSubmitData.upload = "0"
                        mInspectionSubmitData.surveyTime = "" + DTU.getCurrentDateTimeStamp(
                            DTU.YMD_HMS_server
                        )
                        mInspectionSubmitData.discrepancy = str_discrebuncy
                        mInspectionSubmitData.verificationRemark = ""
                        mInspectionSubmitData.surveyStatus = status
                        mInspectionSubmitData.setNetworkAvail(is_network)
                        mInspectionSubmitData.networkSims = str_network
                        mInspectionSubmitData.isApprove = status
                        mInspectionSubmitData.approveComment = ""
                        mInspectionSubmitData.reportType = report_type
                        mInspectionSubmitData.uploadCopy = upload_copy
                        // The row is saved before the dialog appears, so the survey stays on the
                        // device even if the later upload fails.
                        mInspectionSubmitData.save()
                        // The dialog cannot be cancelled, so its OK button is the only way out,
                        // and that button starts the upload and leaves the form.
                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle(resources.getString(R.string.str_success))
                        builder.setMessage(resources.getString(R.string.msg_data_submitted_success))
                        builder.setCancelable(false)
                        builder.setPositiveButton(resources.getString(R.string.btn_ok)) { dialog, which ->
                            uploadDataToserver()
                            MainDashboard.handlerRefresh.sendEmptyMessage(5)
                            requireFragmentManager().popBackStack()
                        }
                        builder.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Raised on every camera launch and not reset here, so file names built from dir plus count do
     * not repeat within one form.
     */
    var count = 0

    /**
     * Photos 1 to 3 and the signature in photo_benf are required; photos 4 to 6 and the upload
     * copy are not checked. Photos are tested before the signature, so one message shows at a
     * time.
     */
    fun validateInputs(): Boolean {
        if (photo_1 == "" || photo_2 == "" || photo_3 == "") {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_upload_photos_error)
            )
            return false
        } else if (photo_benf == "") {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.err_msg_benf_photo_empty)
            )
            return false
        }
        return true
    }

    /**
     * Checks in a fixed order and stops at the first failure: stored latitude, field latitude,
     * position inside the box, the network answer, then three spinners. Each location failure also
     * calls getMyLocation so a retry can find a position.
     */
    private fun validateTextInputs(): Boolean {
        if ("0.0000" == MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")) {
            LTU.TIS(
                this.mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
            return false
        } else if ("0.0000" == lat) {
            LTU.TIS(
                this.mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
            return false
        } else if (!isLocationInMaharashtra(
                MySP.getSPString(
                    this.mContext, ACU.CURR_LAT, "0.0000"
                ).toDouble(), MySP.getSPString(
                    this.mContext, ACU.CURR_LONG, "0.0000"
                ).toDouble()
            )
        ) {
            // Outside the box a dialog is shown instead of a message; the coordinates are
            // re-parsed before printing, so "19.070" is passed as "19.07".
            benfLocationDialog(
                MySP.getSPString(
                    this.mContext, ACU.CURR_LAT, "0.0000"
                ).toDouble().toString() + "," + MySP.getSPString(
                    this.mContext, ACU.CURR_LONG, "0.0000"
                ).toDouble().toString()
            )
            getMyLocation()
            return false
        } else if ("" == is_network) {
            // is_network stays "" until the radio group is used, so this fails whenever the
            // network question was never answered.
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_network_available)
            )
            return false
        } else if (binding.fragmentBenefitedByOtherScheme != null && binding.fragmentBenefitedByOtherScheme!!.selectedItemPosition == 0) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_select_benefitted_by_scheme)
            )
            binding.fragmentBenefitedByOtherScheme!!.requestFocus()
            binding.fragmentBenefitedByOtherScheme!!.performClick()
            return false
        } else if (binding.fragmentBenefitedByOtherScheme != null && binding.fragmentBenefitedByOtherScheme!!.selectedItemPosition == 1) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_select_benefitted_not_eligible)
            )
            binding.fragmentBenefitedByOtherScheme!!.requestFocus()
            binding.fragmentBenefitedByOtherScheme!!.performClick()
            return false
        } else if (binding.fragmentIsIrrigationSourceExist != null && binding.fragmentIsIrrigationSourceExist!!.selectedItemPosition == 0) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_select_irrigation_source)
            )
            binding.fragmentIsIrrigationSourceExist!!.requestFocus()
            binding.fragmentIsIrrigationSourceExist!!.performClick()
            return false
        } else if (binding.fragmentIsIrrigationSourceExist != null && binding.fragmentIsIrrigationSourceExist!!.selectedItemPosition == 2) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_select_irrigation_source_well)
            )
            binding.fragmentIsIrrigationSourceExist!!.requestFocus()
            binding.fragmentIsIrrigationSourceExist!!.performClick()
            return false
        } else if (binding.fragmentAgConnectionPresent != null && binding.fragmentAgConnectionPresent!!.selectedItemPosition == 0) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_select_connection_present)
            )
            binding.fragmentAgConnectionPresent!!.requestFocus()
            binding.fragmentAgConnectionPresent!!.performClick()
            return false
        }
        return true
    }

    /**
     * Checked in onActivityResult after the crop, REQUEST_IMAGE_CAPTURE and 0 branches, so it must
     * differ from those codes to be reached.
     */
    var TAKE_PHOTO_CODE = 100

    /**
     * Applies the same three location checks as validateTextInputs before the camera opens, so a
     * stored position exists when the crop step stamps the photo.
     */
    private fun callImagePicker() {
        if ("0.0000" == MySP.getSPString(
                this.mContext, ACU.CURR_LAT, "0.0000"
            )
        ) {
            LTU.TIS(
                this.mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
            return
        } else if ("0.0000" == lat) {
            LTU.TIS(
                this.mContext,
                TAG,
                resources.getString(R.string.error_msg_not_available_location)
            )
            getMyLocation()
            return
        } else if (!isLocationInMaharashtra(
                MySP.getSPString(
                    this.mContext,
                    ACU.CURR_LAT, "0.0000"
                ).toDouble(),
                MySP.getSPString(this.mContext, ACU.CURR_LONG, "0.0000").toDouble()
            )
        ) {
            benfLocationDialog(
                MySP.getSPString(this.mContext, ACU.CURR_LAT, "0.0000")
                    .toDouble()
                    .toString() + "," + MySP.getSPString(this.mContext, ACU.CURR_LONG, "0.0000").toDouble().toString()
            )
            getMyLocation()
            return
        } else {
            // The camera permission is only checked here and never requested.
            if (ContextCompat.checkSelfPermission(
                    this.mContext!!, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(this.mContext!!, "Please check Camera permission")
            } else {
                // count is raised before the name is built, so the first capture uses 1.
                count++
                try {
                    // With dir ".../Camera_1700000000000.JPEG" and count 2 the file is
                    // ".../Camera_1700000000000.JPEG2.jpg". A failing createNewFile is only
                    // printed; the URI is still built for the same path.
                    val output_img_path = "$dir$count.jpg"
                    val output_photo = File(output_img_path)
                    try {
                        output_photo.createNewFile()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // getUriForFile throws IllegalArgumentException when the authority's declared
                    // paths do not cover this file; the outer catch prints it and the camera is
                    // not opened.
                    outputFileUri = FileProvider.getUriForFile(
                        this.mContext!!,
                        "com.garlaren.beneficiary.provider",
                        output_photo
                    )
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    // outputFileUri stays in the field because the TAKE_PHOTO_CODE branch of
                    // onActivityResult crops the file it points to.
                    startActivityForResult(intent, TAKE_PHOTO_CODE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun isLocationInMaharashtra(latitude: Double, longitude: Double): Boolean {
        Log.e("Lat==", "$latitude,$longitude")
        // Inclusive box test: latitude 15.6 to 22.0 and longitude 72.6 to 80.9. For 19.0, 73.0
        // both ranges hold; 12.97, 77.59 fails on latitude.
        return latitude in 15.6..22.0 && (longitude in 72.6..80.9)
    }

    private fun benfLocationDialog(benfLatLong: String) {
        // Built on activity!!, so calling it while detached throws. Each of the three controls
        // found below, and a touch outside, only dismisses the dialog; the caller has already
        // called getMyLocation.
        val dialog = Dialog(this.activity!!, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = this.layoutInflater
        val dialog_view = inflater.inflate(R.layout.dialog_benf_location, null)
        dialog.setContentView(dialog_view)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.x = 0
        lp.y = 0
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_update = dialog.findViewById<View?>(R.id.dialog_lang_btn_update_location) as TextView
        val btn_direction = dialog.findViewById<View?>(R.id.dialog_lang_btn_getDirection) as TextView
        val iv_close = dialog.findViewById<View?>(R.id.dialog_lang_iv_close) as ImageView

        btn_update.setOnClickListener { dialog.dismiss() }
        btn_direction.setOnClickListener { dialog.dismiss() }
        iv_close.setOnClickListener { dialog.dismiss() }
    }

    var REQUEST_IMAGE_CAPTURE = 300


    /**
     * Routes by request code: camera results for TAKE_PHOTO_CODE, REQUEST_IMAGE_CAPTURE and 0 go
     * to CropImage; the crop result is scaled, stamped, saved and passed to setImage; codes 233
     * and 4 handle a picker and ImageCropActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:$requestCode,$resultCode")

        // Matched first, so a crop result never reaches the camera branches below.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // decodeFile returns null for an unreadable file; scaledBitmap then stays null,
                // the !! in the stamping try throws there, and stampedBitmap stays null.
                val croppedBitmap = BitmapFactory.decodeFile(result!!.uri.path)
                var scaledBitmap: Bitmap? = null
                if (croppedBitmap != null) {
                    // The width is scaled to 1200 px and the height with it, so the aspect ratio is
                    // kept. A 4000x3000 crop becomes a 1200x900 image before it is stamped.
                    scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, 1200, 1200 * croppedBitmap.height / croppedBitmap.width, false)
                }
                // The stamp is this time in "dd-MM-yyyy HH.mm.ss" form followed by the app's
                // versionCode in parentheses.
                val dateTime = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")
                var str_lat: String = ""
                var str_lng: String = ""
                try {
                    // Stamp coordinates come from ACU.IMAGE_LAT and ACU.IMAGE_LONG first.
                    str_lat = MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                    str_lng = MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                } catch (e: java.lang.Exception) {
                    str_lat = MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                    str_lng = MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                }
                try {
                    // Falls back to the current position when either stamp coordinate is zero or
                    // negative after checkNULL; a stored "0.0000" gives 0.0 and so uses
                    // ACU.CURR_LAT and ACU.CURR_LONG. Text that does not parse throws into the
                    // outer catch and the image values stay.
                    if (checkNULL(str_lat).toDouble() <= 0 || checkNULL(str_lng).toDouble() <= 0) {
                        try {
                            str_lat = MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                            str_lng = MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                        } catch (e: java.lang.Exception) {
                            str_lat = MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                            str_lng = MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val ver = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
                var stampedBitmap: Bitmap? = null
                try {
                    val stamp = "$dateTime ($ver)"
                    stampedBitmap = Utils.addTextOnBitmap(str_lat, str_lng, stamp, scaledBitmap!!)
                    LTU.LE(TAG, ":@:callback::")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The stamped image gets its own name, "photo_<millis>.jpeg" in the images
                // directory, separate from the camera file that was cropped.
                croppedFilePath = getImagesDirectory(context).toString() + "/photo_" + System.currentTimeMillis() + ".jpeg"
                val imageFile = File(croppedFilePath)
                try {
                    val fos = FileOutputStream(imageFile)
                    try {
                        // Quality 100 writes photos at full JPEG quality; signatures in saveFile
                        // use 40.
                        stampedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    LTU.LE("croppedFilePath@", croppedFilePath!!)
                    // Keeps the latest saved image path readable by the request code 4 branch.
                    MySP.setSPString(context, ACU.CROP_IMAGE_PATH, croppedFilePath)
                    fos.flush()
                    fos.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                Log.d("croppedFilePath@@@", croppedFilePath!!)

                // setImage decodes the file just written and places it in the slot recorded under
                // ACU.SURVEY_IMG when the tile was tapped.
                setImage(imageFile, null)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result!!.error
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Thumbnail-only capture: the "data" bitmap is written through FileProvider to dir
            // plus count and then cropped. count++ here uses the value before the increment, so
            // count 3 names ".../...JPEG3.JPEG" and leaves count at 4.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val imageBitmap = data.extras!!["data"]!! as Bitmap
                val output_img_path = dir + count++ + ".JPEG"
                val outputFileUri: Uri = FileProvider.getUriForFile(
                    mContext!!,
                    "com.garlaren.beneficiary.provider", File(output_img_path)
                )
                try {
                    val outputStream = mContext!!
                        .contentResolver
                        .openOutputStream(outputFileUri)
                    if (outputStream != null) {
                        try {
                            imageBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                outputStream
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    outputStream!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                CropImage.activity(outputFileUri)
                    .start(requireContext(), this)
            }
        } else if (requestCode == 0) {
            // Request code 0 inserts the returned thumbnail into MediaStore through getImageUri
            // and crops that copy.
            if (resultCode == Activity.RESULT_OK) {
                val imageBitmap = data!!.extras!!["data"] as Bitmap?
                uriProfile = getImageUri(mContext!!, imageBitmap!!)
                CropImage.activity(uriProfile)
                    .start(requireContext(), this)
            }
        } else if (requestCode == TAKE_PHOTO_CODE) {
            // When EXTRA_OUTPUT was given, the camera returns no data intent, or one without a
            // thumbnail, so the full-size file at outputFileUri is cropped.
            if (resultCode == Activity.RESULT_OK && data?.extras?.get("data") == null) {
                CropImage.activity(outputFileUri)
                    .start(requireContext(), this)
            } else {
                // A thumbnail came back, so that bitmap is inserted into MediaStore and the copy
                // is cropped instead of the file at outputFileUri.
                if (resultCode == Activity.RESULT_OK) {
                    val photo = data!!.extras!!["data"] as Bitmap
                    val tempUri = getImageUri(this.mContext!!, photo)
                    CropImage.activity(tempUri).start(requireContext(), this)
                }
            }
        } else {
            var strSavedPath = ""
            if (requestCode == 233) { //activity result for image picker
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Only the last path in SELECTED_PHOTOS decides the branch: for
                        // ["a.jpg","b.pdf"] it is "b.pdf", so both are kept uncropped; for
                        // ["b.pdf","a.jpg"] only "a.jpg" goes to ImageCropActivity. The extension
                        // test is case-sensitive for the listed forms, so ".Jpg" is not seen as an
                        // image.
                        val count_Arr_len = data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!.size
                        for (i in 0 until count_Arr_len) strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")?.get(i).toString()
                        LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                        LTU.LE(TAG, "@strSavedPath:$strSavedPath")
                        if (!(strSavedPath.contains(".png") || strSavedPath.contains(".jpg") || strSavedPath.contains(
                                ".jpeg"
                            ) || strSavedPath.contains(".JPG") || strSavedPath.contains(".JPEG"))
                        ) { //not an image: keep the selected paths as they are
                            LTU.LE(TAG, "@strSavedPath:else")
                            arrPhotoPaths.clear()
                            arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                        } else { //crop image
                            LTU.LE(TAG, "@strSavedPath:in")
                            val intent =
                                Intent(mContext, ImageCropActivity::class.java)
                            intent.setData(Uri.fromFile(File(strSavedPath)))
                            startActivityForResult(intent, 4)
                        }
                    }

                    Activity.RESULT_CANCELED -> LTU.LE(TAG, "cancel cature")
                    else -> {}
                }
            } else if (requestCode == 4) { //ImageCropper
                // Reads the path stored under ACU.CROP_IMAGE_PATH; an empty value adds nothing to
                // arrPhotoPaths.
                croppedFilePath = MySP.getSPString(
                    this.mContext!!, ACU.CROP_IMAGE_PATH,
                    ""
                )
                if (croppedFilePath != "") {
                    arrPhotoPaths.add(croppedFilePath!!)
                }
                Log.d("croppedFilePath@@@", croppedFilePath!!)
            }
        }
    }

    /**
     * Each call adds a new image titled "Title" to the shared media store through insertImage and
     * returns the content URI string it gives back, parsed.
     */
    fun getImageUri(context: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Returns the trimmed value, or "0.0" when the value is null or "null".
     */
    fun checkNULL(strCheck: String?): String {
        var strCheck = strCheck
        val strR = "0.0"
        try {
            if (strCheck != null) {
                if (!strCheck.equals("null", ignoreCase = true)) {
                    val len = strCheck.length
                    var st = 0
                    val ch: CharSequence = strCheck
                    var isX = false
                    var end = len - 1
                    // Walks inward from both ends: st moves past leading characters at or below '
                    // ', then end moves back past trailing ones. For "  19.07 " it stops at st 2
                    // and end 6, giving "19.07".
                    while (st <= end) {
                        val checkVal = if (isX) end else st
                        val bool = ch[checkVal] <= ' '
                        if (!isX) {
                            if (bool) {
                                st++
                            } else {
                                isX = true
                            }
                        } else {
                            if (bool) {
                                end--
                            } else {
                                break
                            }
                        }
                    }
                    strCheck = ((if (st > 0 || end < len) strCheck.substring(st, end + 1) else strCheck))
                    return strCheck
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strR
    }

    private fun setImage(filePath: File, inBitmap: Bitmap?) {
        var bitmap = inBitmap
        // The file is decoded from disk; inBitmap is used only when decoding fails, and both
        // callers pass null.
        val tmp = BitmapFactory.decodeFile(filePath.toString())
        if (tmp != null) bitmap = tmp

        LTU.LE(TAG, "profilePicBitmap$bitmap")
        profilePicPath = filePath.toString()
        LTU.LE(TAG, "profilePicPath$profilePicPath")
        // The slot code written in onClick picks the target; a code not listed here, or an empty
        // value, leaves every photo field unchanged.
        val imgNum = MySP.getSPString(this.mContext, ACU.SURVEY_IMG, "")
        when (imgNum) {
            "0" -> {
                photo_0 = profilePicPath
                LTU.LE("surveyReport", "updateRecS:$photo_0")
                // Slot "0" writes the path into label_value of the param_datum row for param_id
                // and scheme_id, then reads that row back; list[0] throws when no row matches, and
                // nothing here catches it.
                SugarRecord.findWithQuery(
                    ParamDatum::class.java,
                    "update param_datum set label_value='$photo_0' where param_id='$param_id' and scheme_id=$scheme_id"
                )
                val list = SugarRecord.findWithQuery(
                    SchemeParams::class.java,
                    "select * from param_datum where param_id='$param_id' and scheme_id=$scheme_id"
                )
                LTU.LE("surveyReport", "updateRecS:" + list.size)
                val s = list[0]
                LTU.LE("surveyReport", "updateRecS:" + s!!.labelValue)
            }

            "1" -> {
                // Photos 1 to 3 move focus to their landmark field, whose text onClick saves as
                // the matching photo landmark; photos 4 to 6 have no landmark.
                photo_1 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto1!!)
                binding.fragmentSurveyReportEdtPhoto1?.requestFocus()
            }

            "2" -> {
                photo_2 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto2!!)
                binding.fragmentSurveyReportEdtPhoto2?.requestFocus()
            }

            "3" -> {
                photo_3 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto3!!)
                binding.fragmentSurveyReportEdtPhoto3?.requestFocus()
            }

            "5" -> {
                photo_benf = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvBenfSign!!)
                binding.fragmentSurveyReportEdtBenfName?.requestFocus()
            }

            "6" -> {
                photo_4 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto4!!)
            }

            "7" -> {
                photo_5 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto5!!)
            }

            "8" -> {
                photo_6 = profilePicPath
                Utils.loadImage(mContext, bitmap, binding.fragmentSurveyReportIvPhoto6!!)
            }

            else -> {}
        }
    }

    /**
     * Returns "" for latitude exactly 0.0, for a null result, and when the lookup throws;
     * otherwise every address line of the first match, joined with newlines and trimmed.
     */
    fun getCompleteAddressString(latitude: Double, longitude: Double): String {
        var strAdd = ""
        if (latitude == 0.0) {
            return ""
        }
        val geocoder = Geocoder(mContext!!, Locale.getDefault())
        try {
            // At most one result is requested; an empty list makes addresses[0] throw, which the
            // catch turns into "".
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null) {
                val returnedAddress = addresses[0]
                val strReturnedAddress: StringBuilder = StringBuilder("")
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        LTU.LE(TAG, "Address:" + strAdd.trim { it <= ' ' } + ";")

        return strAdd.trim { it <= ' ' }
    }

    @Synchronized
    protected fun buildGoogleApiClient() {
        LTU.LE(TAG, "buildGoogleApiClient")
        try {
            mGoogleApiClient = GoogleApiClient.Builder(mContext!!)
                .enableAutoManage(requireActivity(), 3, this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            try {
                mGoogleApiClient!!.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LTU.LE(TAG, "__Location error buildAPI$e")
        }
    }

    /**
     * The connected client is not used to read positions; connecting only triggers the permission
     * check that leads to getMyLocation.
     */
    override fun onConnected(bundle: Bundle?) {
        LTU.LE(TAG, "location onConnected")
        checkPermissions()
    }

    override fun onConnectionSuspended(i: Int) {
        LTU.LE(TAG, "location onConnectionSuspended")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        LTU.LE(TAG, "location onConnectionFailed")
    }

    /**
     * REQUEST_CHECK_SETTINGS_GPS goes to startResolutionForResult; REQUEST_ID_MULTIPLE_PERMISSIONS
     * is the only code onRequestPermissionsResult acts on.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 0x1
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2

    /**
     * Requests fine location when missing, otherwise fetches a position. The list holds at most
     * that one permission, so the isEmpty test always passes once it is added.
     */
    private fun checkPermissions() {
        LTU.LE(TAG, "checkPermissions") //check & request for Location permission
        try {
            val hasPermissionLocationFine =
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            val listPermissionsNeeded = ArrayList<String>()
            if (hasPermissionLocationFine != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_ID_MULTIPLE_PERMISSIONS
                    )
                }
            } else {
                LTU.LE(TAG, "getMyLocation")
                getMyLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LTU.LE(TAG, "location gps change")
            val action = intent.action
            if (action!! == "android.location.PROVIDERS_CHANGED") {
                LTU.LE(TAG, "location gps change success")
                // The broadcast arrives for any provider change, on or off; only the first one per
                // instance starts getMyLocation.
                if (!locationChanged) {
                    locationChanged = true
                    getMyLocation()
                }
            }
        }
    }

    /**
     * Same steps as the fused callback: write the store, read lat and lng back from it, refresh
     * both labels, so lat and lng hold the store's text form of the double.
     */
    override fun onLocationChanged(location: Location) {
        try {
            LTU.LE(TAG, "Location:onlocationchanged")
            mylocation = location
            if (mylocation == null) return
            val latitude: Double = mylocation!!.latitude
            val longi: Double = mylocation!!.longitude
            LTU.LE(TAG, "Location:$latitude,$longi")
            MySP.setSPString(mContext, ACU.CURR_LAT, "" + latitude)
            MySP.setSPString(mContext, ACU.CURR_LONG, "" + longi)
            lat = MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
            lng = MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
            binding.fragmentSurveyReportTxtLatLng?.text = "$lat, $lng"
            binding.fragmentSurveyReportTxtLocation?.text = getCompleteAddressString(lat.toDouble(), lng.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            LTU.LE(TAG, "getMyLocation isConnected" + mylocation!!.latitude + "," + mylocation!!.longitude)
        } catch (e: Exception) {
        }
    }

    override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {
    }

    /**
     * Creates a [LocationRequest] to specify the types of location services sent
     * by the fused location provider.
     */
    protected fun createLocationRequest() {
        // Removing first means a repeated call replaces the registration of this callback instead
        // of adding a second one.
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
        mLocationRequest = LocationRequest()
        /*
    * Sets the desired interval for active location updates. This interval is
    * inexact. You may not receive updates at all if no location sources are available, or
    * you may receive them slower than requested. You may also receive updates faster than
    * requested if other applications are requesting location at a faster interval.
    */mLocationRequest!!.interval = 10000L

        /*
    * Sets the fastest rate for active location updates. This interval is exact, and your
    * application will never receive updates faster than this value.
    */mLocationRequest!!.fastestInterval = 5000L
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Without fine or coarse permission it returns silently; checkPermissions asks for fine
        // location once the client connects, and getMyLocation takes over from there.
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Looper.myLooper() is the calling thread's looper; from onCreateView that is the main
        // thread, so the callback runs on the thread that owns the views it updates.
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest!!,
            mLocationCallback!!,
            Looper.myLooper()
        )
    }

    /**
     * Checks device location settings for a high-accuracy 3-second request first; only when they
     * pass does it check permission and read the last known location, falling back to
     * requestNewLocation when there is none.
     */
    private fun getMyLocation() {
        // A new client is fetched on each call and replaces the field that onStop and
        // requestNewLocation use.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // initialize location request object
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, (3 * 1000).toLong()).setWaitForAccurateLocation(
                true
            ).build()

        // initialize location setting request builder object
        val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            .setAlwaysShow(true).build()
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(locationSettingsRequest)
        // Permission is checked only after settings pass; when missing it requests fine location
        // with REQUEST_LOCATION_PERMISSION, a code onRequestPermissionsResult does not act on.
        task.addOnSuccessListener { locationSettingsResponse ->
            //when gps is enabled, check location permission
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) { //request for location permission
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_PERMISSION
                )
                return@addOnSuccessListener
            } //when permission is granted
            var task = mFusedLocationClient!!.getLastLocation()
            task.addOnSuccessListener { location ->
                if (location != null) {
                    MySP.setSPString(mContext, ACU.CURR_LAT, location.getLatitude().toString())
                    MySP.setSPString(mContext, ACU.CURR_LONG, location.getLongitude().toString())
                    lat = MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
                    lng = MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
                    binding.fragmentSurveyReportTxtLatLng?.text = "$lat, $lng"
                    binding.fragmentSurveyReportTxtLocation?.text =
                        getCompleteAddressString(lat.toDouble(), lng.toDouble())
                } else {
                    // A null last location means no cached position; requestNewLocation then waits
                    // for a live one.
                    requestNewLocation()
                }
            }
        }
        //when gps is disabled
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) { //when gps is disabled, show dialog to enable it
                // Shows the system dialog to turn location on; other exception types are not
                // handled, so the request just ends.
                try {
                    exception.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS_GPS)
                } catch (ex: IntentSender.SendIntentException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Registers a one-shot high-accuracy request at 3 seconds on the main looper. Its callback
     * stores the position under ACU.CURR_LAT and ACU.CURR_LONG but leaves the lat and lng fields
     * and the labels as they were, so the field check in validateTextInputs sees the older value
     * until another path refreshes it.
     */
    fun requestNewLocation() {
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, (3 * 1000).toLong()).build()
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) { //request for location permission
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
            return
        }
        mFusedLocationClient!!.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val location = locationResult.lastLocation
                    if (location == null) return
                    MySP.setSPString(mContext, ACU.CURR_LAT, location.latitude.toString())
                    MySP.setSPString(mContext, ACU.CURR_LONG, location.longitude.toString())
                    getCompleteAddressString(location.latitude, location.longitude)
                    // this is the anonymous callback, so exactly this registration is removed
                    // after the first non-null position.
                    mFusedLocationClient!!.removeLocationUpdates(this)
                    LTU.LE(
                        TAG,
                        "requestNewLocation: " + location.latitude + "," + location.longitude
                    )
                }
            },
            Looper.getMainLooper()
        )
    }

    private val REQUEST_LOCATION_PERMISSION = 105
    /**
     * Builds the operator checklist: pre-ticks operators whose network codes appear among WCDMA or
     * LTE cells the phone reports, then lets the user add or remove names; the result is kept in
     * str_network.
     */
    private fun dialogChoseNetwork() {
        var tm: TelephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        //create alert dialog
        val alertDialog = AlertDialog.Builder(mContext)

        //set title
        alertDialog.setTitle(resources.getString(R.string.title_choose_network))
        // Cleared on every opening, so choices from an earlier opening are dropped before
        // pre-selection.
        this.str_network = ""
        // Index order matters: the mnc branches below tick entries by index into this array and
        // append the name at that index.
        val operators = arrayOf("Airtel", "VI", "Jio", "BSNL")
        val itemSelected =
            booleanArrayOf(false, false, false, false, false)
        try {
            // pre-select operators found among the visible cells by their network code
            var allCellInfo = tm.getAllCellInfo()
            // getAllCellInfo throws SecurityException without location permission; that, or a null
            // list, lands in the catch, which skips pre-selection and opens the dialog with
            // nothing ticked.
            for (cellInfo in allCellInfo) {
                if (cellInfo is CellInfoGsm) {
                    val cellIdentityGsm: CellIdentityGsm = cellInfo.getCellIdentity()
                    LTU.LE(TAG, "network::CellIdentityGsm:$cellIdentityGsm")
                } else if (cellInfo is CellInfoWcdma) {
                    val cellIdentityWcdma: CellIdentityWcdma? = cellInfo.getCellIdentity()
                    LTU.LE(TAG, "network::CellInfoWcdma:$cellIdentityWcdma")
                    // 27, 22 and 911 tick index 1, 66 index 3, 864 index 2 and 90 index 0; any
                    // other code ticks nothing. The contains test stops a name being appended
                    // twice when several cells share an operator.
                    when (cellIdentityWcdma!!.mnc) {
                        27 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }

                        22 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }

                        66 -> {
                            itemSelected[3] = true
                            if (!this.str_network!!.contains(operators.get(3))) this.str_network =
                                this.str_network + operators.get(3) + ","
                        }

                        864 -> {
                            itemSelected[2] = true
                            if (!this.str_network!!.contains(operators.get(2))) this.str_network =
                                this.str_network + operators.get(2) + ","
                        }

                        90 -> {
                            itemSelected[0] = true
                            if (!this.str_network!!.contains(operators.get(0))) this.str_network =
                                this.str_network + operators.get(0) + ","
                        }

                        911 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }
                    }
                } else if (cellInfo is CellInfoLte) {
                    val cellIdentityLte: CellIdentityLte? = cellInfo.getCellIdentity()
                    LTU.LE(TAG, "network::CellInfoLte:$cellIdentityLte")
                    // LTE cells use the same code table as WCDMA cells; GSM and CDMA cells are
                    // only read and tick nothing.
                    when (cellIdentityLte?.mnc) {
                        27 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }

                        22 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }

                        66 -> {
                            itemSelected[3] = true
                            if (!this.str_network!!.contains(operators.get(3))) this.str_network =
                                this.str_network + operators.get(3) + ","
                        }

                        864 -> {
                            itemSelected[2] = true
                            if (!this.str_network!!.contains(operators.get(2))) this.str_network =
                                this.str_network + operators.get(2) + ","
                        }

                        90 -> {
                            itemSelected[0] = true
                            if (!this.str_network!!.contains(operators.get(0))) this.str_network =
                                this.str_network + operators.get(0) + ","
                        }

                        911 -> {
                            itemSelected[1] = true
                            if (!this.str_network!!.contains(operators.get(1))) this.str_network =
                                this.str_network + operators.get(1) + ","
                        }
                    }
                } else if (cellInfo is CellInfoCdma) {
                    val cellIdentityCdma: CellIdentityCdma? = cellInfo.getCellIdentity()
                    LTU.LE(TAG, ":network:CellInfoCdma:$cellIdentityCdma")
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        // Ticking appends "name," and unticking removes every "name," found, so with "X,Y,"
        // unticking Y leaves "X,".
        alertDialog.setMultiChoiceItems(
            operators,
            itemSelected
        ) { dialog, which, isChecked ->
            if (isChecked) {
                this.str_network =
                    this.str_network + operators[which] + ","
            } else {
                this.str_network = this.str_network?.replace(
                    operators[which] + ",",
                    ""
                )
            }
        }
        alertDialog.setPositiveButton(resources.getString(R.string.str_ok)) { dialog, which ->
            run {
                // OK trims and drops the last character, the trailing comma: "X,Y," becomes "X,Y".
                // With nothing ticked the string is empty and stays "".
                if (this.str_network!!.trim { it <= ' ' }.length > 0) this.str_network = this.str_network!!.trim { it <= ' ' }
                    .substring(
                        0,
                        this.str_network!!.trim { it <= ' ' }.length - 1
                    )
                LTU.LE(TAG, "network::" + this.str_network)
            }
        }
        // Cancel skips that trimming, so str_network keeps whatever was ticked before cancelling,
        // trailing comma included.
        alertDialog.setNegativeButton(
            resources.getString(R.string.btn_cancel),
            null
        )

        //create alert dialog box
        val dialog = alertDialog.create()

        //show alert dialog
        dialog.show()
    }

    /**
     * Sends only the first row whose is_upload is '0', even when several are pending; a later call
     * sends the next. upload_id records which row went out.
     */
    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            LTU.LE("tHomeFragment", "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE("tHomeFragment", "@@uploading::" + workData!![0]!!.id)
                upload_id = workData!![0]!!.id
                mISurveyReportPresenter!!.submitWork(
                    workData!![0]!!.getSchemeId(),
                    MySP.getSPString(mContext!!, ACU.USER_ID, ""),
                    workData!![0]!!.getSurveyData(),
                    workData!![0]!!.getOfficerSign(),
                    workData!![0]!!.getOfficerName(),
                    workData!![0]!!.getBenefSign(),
                    workData!![0]!!.getBenefName(),

                    workData!![0]!!.getSiteLatLong(),
                    workData!![0]!!.getSiteAddress(),
                    workData!![0]!!.getPhoto1(),
                    workData!![0]!!.getPhoto2(),
                    workData!![0]!!.getPhoto3(),
                    workData!![0]!!.getPhoto4(),
                    workData!![0]!!.getPhoto5(),
                    workData!![0]!!.getPhoto6(),
                    workData!![0]!!.getVerificationRemark(),
                    workData!![0]!!.getSeName(),
                    workData!![0]!!.getSeSign(),
                    workData!![0]!!.getPhoto1Landmark(),
                    workData!![0]!!.getPhoto2Landmark(),
                    workData!![0]!!.getPhoto3Landmark(),
                    workData!![0]!!.getVerificationData(),
                    workData!![0]!!.isNetworkAvail(),
                    workData!![0]!!.getNetworkSims(),
                    workData!![0]!!.getSurveyStatus(),
                    workData!![0]!!.getBenefRelation(),
                    workData!![0]!!.getSurveyTime(),
                    workData!![0]!!.getDiscrepancy(),
                    workData!![0]!!.getReportType(),
                    workData!![0]!!.isApprove(),
                    workData!![0]!!.getApproveComment(),
                    workData!![0]!!.getUploadCopy()
                )
                LTU.LE("tHomeFragment", "@@uploading__::" + workData!![0]!!.id)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            // On "success" the row sent by uploadDataToserver is found again by upload_id and
            // marked "1"; a status equal to the already-uploaded text or containing "already"
            // marks it too, so that row is not selected again.
            if (mSubmitWorkModel.result!!.status == "success") {
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id.toString()
                )
                workData!![0]!!.upload = "1"
                LTU.LE("tHomeFragment", "@@updated::" + workData!![0]!!.save())
                // As after the dashboard's own upload: the survey is in, so the status moves on to
                // "2", and the dashboard is refreshed now that the upload has finished.
                MySP.setSPString(mContext, ACU.APP_STATUS, "2")
                MainDashboard.handlerRefresh.sendEmptyMessage(5)
            } else if (mSubmitWorkModel.result!!.status == "Already data has been uploaded for this beneficiary" ||
                mSubmitWorkModel.result!!.status!!.contains("already")
            ) {
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id.toString()
                )
                workData!![0]!!.upload = "1"
                LTU.LE("tHomeFragment", "@@updated::" + workData!![0]!!.save())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        try {
            // requireActivity throws once the fragment is detached, and the catch absorbs it. The
            // row keeps upload "0", so the next uploadDataToserver call picks it again.
            requireActivity().runOnUiThread {
                Utils.showToast(mContext!!, "" + mErrorModel.result!!.msg)
                Utils.stopProgress(mContext!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun createRefreshHandler() {
        // Handler() binds to the creating thread's looper, here the main thread from onCreateView.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    // Message 3 sets is_disc to 'N' and message 2 to 'Y' on the param_datum row
                    // for this form's param_id and scheme_id; other codes do nothing.
                    3 -> {
                        SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set is_disc='N' where param_id='$param_id' and scheme_id=$scheme_id"
                        )
                    }

                    2 -> {
                        SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set is_disc='Y' where param_id='$param_id' and scheme_id=$scheme_id"
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * lateinit: sending to it before any instance has run onCreateView throws. Each new view
         * replaces it, so it acts on the latest created form.
         */
        lateinit var handlerRefresh: Handler

        /**
         * Creates a new instance of this fragment with empty arguments.
         */
        fun newInstance(param1: String, param2: String): SurveyReportFragment {
            val fragment = SurveyReportFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * No arguments are set, so onCreate reads nothing and user_type stays "", not "new", which
         * sends initializeUI into the existing-entry branch.
         */
        fun newInstance(): SurveyReportFragment {
            val fragment = SurveyReportFragment()
            return fragment
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        LTU.LE(TAG, "location permission:$requestCode")
        // Only the request made with REQUEST_ID_MULTIPLE_PERMISSIONS is handled; results for
        // REQUEST_LOCATION_PERMISSION are ignored here.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) { //for location permission
            if (grantResults.size > 0) {
                // A true rationale means the user denied without choosing never-ask-again; the
                // flag stops the settings dialog from appearing on the next denial.
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])) {
                    LTU.LE("denied", permissions[0])
                    isFirstTime = true
                } else {
                    // Re-checks the actual grant rather than reading grantResults, then fetches a
                    // position at once.
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(), permissions[0]
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        LTU.LE("allowed", permissions[0])
                        getMyLocation()
                    } else {
                        // A denial with no rationale and no earlier flag shows a non-cancellable
                        // dialog whose only button opens this app's settings page with request
                        // code 101.
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            val builder = AlertDialog.Builder(
                                activity
                            )
                            builder.setMessage(resources.getString(R.string.msg_location_settings))
                            builder.setCancelable(false)
                            builder.setNeutralButton(
                                resources.getString(R.string.str_go_to_settings)
                            ) { dialog, which ->
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                                startActivityForResult(intent, 101)
                            }
                            builder.show()
                        }
                    }
                }
            }
        }
    }

    private fun showSignatureDialog() {
        val bottomSheetDialog = BottomSheetDialog(mContext!!)
        val bottomSheetBinding = DialogSignatureBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.setCancelable(true)
        // Save and Clear start disabled and follow the pad: onSigned enables both and onClear
        // disables both, so an empty pad cannot be saved.
        bottomSheetBinding.dialogSignatureBtnSave.isEnabled = false
        bottomSheetBinding.dialogSignatureBtnClear.isEnabled = false


        // The pad's drawing is written to a file and routed through setImage before the sheet
        // closes.
        bottomSheetBinding.dialogSignatureBtnSave.setOnClickListener { view ->
            val hmSign = bottomSheetBinding.dialogSignatureSignaturePad.signatureBitmap
            saveFile(hmSign)

            bottomSheetDialog.dismiss()
        }
        bottomSheetBinding.dialogSignatureBtnClear
            .setOnClickListener { view ->
                bottomSheetBinding.dialogSignatureSignaturePad.clear()
            }
        bottomSheetBinding.dialogSignatureSignaturePad
            .setOnSignedListener(object : SignaturePad.OnSignedListener {
                override fun onStartSigning() {
                }

                override fun onSigned() {
                    bottomSheetBinding.dialogSignatureBtnSave.isEnabled = true
                    bottomSheetBinding.dialogSignatureBtnClear.isEnabled = true
                }

                override fun onClear() {
                    bottomSheetBinding.dialogSignatureBtnSave.isEnabled = false
                    bottomSheetBinding.dialogSignatureBtnClear.isEnabled = false
                }

            })
        bottomSheetDialog.show()
    }

    private fun saveFile(hmSign: Bitmap) {
        // Named "sign_<millis>.JPEG" in the same images directory; the path is also stored under
        // ACU.CROP_IMAGE_PATH, replacing any photo path held there.
        croppedFilePath = getImagesDirectory(mContext).toString() + "/sign_" + System.currentTimeMillis() + ".JPEG"
        val imageFile = File(croppedFilePath)
        try {
            val fos = FileOutputStream(imageFile)
            try {
                // Quality 40 keeps signature files small; photos are written at 100.
                hmSign.compress(Bitmap.CompressFormat.JPEG, 40, fos)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            LTU.LE("croppedFilePath@", croppedFilePath!!)
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, croppedFilePath)
            fos.flush()
            fos.close()
            LTU.LE(TAG, ":@:finish::")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Runs even when writing failed; setImage still records the path in the slot when decoding
        // returns null.
        setImage(imageFile, null)
    }

    fun getImagesDirectory(applicationContext: Context?): File {
        val cw = ContextWrapper(applicationContext)
        // getDir creates the directory when needed and returns the app-private "app_Images" folder
        // in the app's data directory; camera, photo and signature files all go here.
        val imagesDir = cw.getDir("Images", Context.MODE_PRIVATE)
        LTU.LE(
            "DirectoryImagePath==",
            imagesDir.toString() + "===appCacheDir=" + imagesDir.toString()
        )
        return imagesDir
    }
}
