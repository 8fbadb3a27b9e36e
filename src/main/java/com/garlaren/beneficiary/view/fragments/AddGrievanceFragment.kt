/*
 * Builds a grievance form where the user picks one or more complaint categories, fills up to three
 * photo slots and may attach one bill file, then hands the values to an IAddGrievancePresenter. A
 * photo tap writes the slot number through MySP under ACU.SURVEY_IMG, refreshes location and
 * starts the camera. onActivityResult then routes by request code through the cropper into the
 * crop branch, which scales and stamps the image, writes it to the private Images directory and
 * calls setImage, which reads the slot number back to fill photo_1, photo_2 or photo_3. Location
 * work only stores coordinates under ACU.CURR_LAT and ACU.CURR_LONG, which the crop branch reads
 * later as a fallback. Submitting validates the category and the photos, and the presenter
 * callbacks either show the message and pop the back stack or just show the message.
 */
package com.garlaren.beneficiary.view.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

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
import com.garlaren.beneficiary.databinding.FragmentAddGrievanceBinding
import com.garlaren.beneficiary.interfaces.my_grievance.AddGrievancePresenterImpl
import com.garlaren.beneficiary.interfaces.my_grievance.IAddGrievancePresenter
import com.garlaren.beneficiary.interfaces.my_grievance.IAddGrievanceView
import com.garlaren.beneficiary.model.add_grievance.AddGrievanceModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grievance_title_list.GrievanceTitleListModel
import com.garlaren.beneficiary.model.my_scheme.Record
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.ACU.MySP
import com.garlaren.beneficiary.utils.DTU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.image_crop.ImageCropActivity
import com.theartofdev.edmodo.cropper.CropImage

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import org.apache.commons.io.FileUtils

/**
 * Acts as the view for the presenter created in initializeUI, which reports back through the
 * onAddGrievance and onGrievanceTitleList callbacks; it also receives the clicks of the back
 * button, submit button, edit row and three photo views through onClick.
 */
class AddGrievanceFragment : Fragment(), View.OnClickListener, IAddGrievanceView {
    private lateinit var binding: FragmentAddGrievanceBinding
    companion object {
        /**
         * Request code for the bill picker; onActivityResult handles it only when the result is
         * RESULT_OK and the intent is non-null, so a cancelled pick changes nothing.
         */
        const val CHOOSE_FILE_REQUESTCODE = 111

        /**
         * The fragment takes no arguments, so every form value starts from the field initialisers
         * below.
         */
        fun newInstance() = AddGrievanceFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAddGrievanceBinding.inflate(inflater, container, false)
        // Must run after the binding is inflated because it attaches listeners to binding views;
        // it runs on every view creation, so the presenter and the dir prefix are rebuilt each
        // time.
        initializeUI()
        return binding.root
    }
    /**
     * Local copy of the chosen bill, null until importFile succeeds; on submit
     * fileSelected?.path.toString() turns a null value into the four-character string "null".
     */
    var fileSelected: File? = null
    /**
     * Suffix counter for capture file names; it only grows, so each capture in one view lifetime
     * gets a distinct name.
     */
    var count = 0
    /**
     * Content URI handed to the camera in callImagePicker and read back in the TAKE_PHOTO_CODE
     * branch when the camera returns no thumbnail.
     */
    var outputFileUri: Uri? = null
    private var mIAddGrievancePresenter: IAddGrievancePresenter? = null
    private var imageUri: Uri? = null
    private var uriProfile: Uri? = null
    private var croppedFilePath: String? = ""
    /**
     * Sent unchanged to addGrievance on submit; it matches the id of the single record built in
     * setSchemeSelection.
     */
    private var scheme_id: String? = "9"
    /**
     * Copied from context in initializeUI; the many mContext!! calls therefore require the
     * fragment to have been attached when the view was created.
     */
    internal var mContext: Context? = null
    internal var TAG = "AddGrievanceFragment"
    private var schemeListM: MutableList<Record> = mutableListOf()

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var mylocation: Location? = null
    var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Filled only by the branches for request codes 233 and 4.
     */
    private val arrPhotoPaths = ArrayList<String>()
    /**
     * A file-name prefix rather than a folder: initializeUI sets it to "<Images
     * dir>/Camera_<millis>.JPEG", and capture names append a counter and an extension to it.
     */
    var dir: String? = ""
    private var filePathWithExtension = ""
    var TAKE_PHOTO_CODE = 100
    internal var profilePicPath = ""
    val APP_SETTINGS_REQUEST_CODE = 1000
    /**
     * Paths of the stamped images per slot; an empty string means the slot is unfilled, and
     * validateInputs needs at least one of the three to be non-empty.
     */
    private var photo_1 = ""
    private var photo_2 = ""
    private var photo_3 = ""
    var REQUEST_IMAGE_CAPTURE = 300
    var lat = "0.0000"
    var lng = "0.0000"
    private var locationChanged: Boolean? = false
    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    private val REQUEST_CHECK_SETTINGS_GPS = 1
    private val REQUEST_LOCATION_PERMISSION = 105  // Can be any integer
    /**
     * Wires the click handling, creates the presenter with this fragment as its view, builds the
     * scheme list and fixes the capture name prefix for this view.
     */
    private fun initializeUI() {
        mContext = context
        mIAddGrievancePresenter = AddGrievancePresenterImpl(this, 1)
        // These views go through onClick, which dispatches on the view id; the category text and
        // bill image below use their own lambdas instead.
        binding.fragmentAddGrievanceImgToolbarBack?.setOnClickListener(this)
        binding.fragmentAddGrievanceBtnSubmitGrievance?.setOnClickListener(this)
        binding.fragmentAddGrievanceLlEdit?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto1?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto2?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto3?.setOnClickListener(this)
        setSchemeSelection() // Initialize dropdown

        binding.textViewSelectedCategory?.setOnClickListener {
            showMultiSelectionDialog()
        }

        binding.imageViewBill.setOnClickListener {
            // Any MIME type is offered in the picker; the file type is checked afterwards in
            // importFile by extension only, and EXTRA_LOCAL_ONLY asks for content already on the
            // device.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            startActivityForResult(intent, CHOOSE_FILE_REQUESTCODE)
        }

        // Images directory
        dir = getImagesDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis() + ".JPEG"
        val f = File(dir!!)
        // mkdirs makes a directory at the full prefix path; capture files use prefix + count +
        // extension, so they are separate entries next to it in the Images folder, not files
        // inside it.
        f.mkdirs()
    }
    private fun getImagesDirectory(context: Context?): File? {
        // getDir creates the app-private directory if it is absent; the platform names it
        // "app_Images" inside the app data folder.
        val contextWrapper = ContextWrapper(context)
        return contextWrapper.getDir("Images", Context.MODE_PRIVATE)
    }

    /**
     * Checks location settings first, then the fine-location permission, then the cached last
     * location, falling back to one fresh fix from requestNewLocation.
     */
    private fun getMyLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // High accuracy with a 3000 ms interval; setWaitForAccurateLocation delays the first
        // result until an accurate fix is available.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000).setWaitForAccurateLocation(true).build()
        // setAlwaysShow(true) makes the settings dialog appear whenever the failure can be
        // resolved by the user.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
        val mSettingsClient = LocationServices.getSettingsClient(requireActivity())
        val locationSettingsResponseTask = mSettingsClient.checkLocationSettings(builder.build())
        locationSettingsResponseTask.addOnSuccessListener { locationSettingsResponse: LocationSettingsResponse? ->
            // To check permission for fine location
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_PERMISSION
                )
                // Without the permission no location is fetched on this call; because every photo
                // tap calls getMyLocation again, a later tap after the grant reaches the location
                // step.
                return@addOnSuccessListener
            }

            // Request for location
            val task = mFusedLocationClient!!.lastLocation
            // lastLocation completes with null when the device has no cached fix, which is why the
            // else branch asks for a fresh update.
            task.addOnSuccessListener { location ->
                if (location != null) {
                    val lat = location.latitude
                    val lng = location.longitude
                    // Coordinates are written as their Double.toString text, for example 12.9716
                    // becomes "12.9716"; the crop branch reads these keys when ACU.IMAGE_LAT or
                    // ACU.IMAGE_LONG hold no positive value.
                    MySP.setSPString(mContext, ACU.CURR_LAT, lat.toString())
                    MySP.setSPString(mContext, ACU.CURR_LONG, lng.toString())
                    getCompleteAddressString(lat, lng)
                    LTU.LE(TAG, "getMyLocation success: $lat,$lng")
                } else {
                    requestNewLocation()
                    LTU.LE(TAG, "getMyLocation: lastLocation is null")
                }
            }
        }
        // Only resolvable failures open the settings dialog; any other failure ends the location
        // step without a message.
        locationSettingsResponseTask.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied. But could be fixed by showing the
                // user a dialog.
                try {
                    e.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS_GPS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    /**
     * Asks for location updates until the first non-null fix, then stores it under the same keys
     * as getMyLocation; it relies on getMyLocation having created mFusedLocationClient.
     */
    fun requestNewLocation() {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000).build()
        // Check permission for fine location
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permission
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
            return
        }
        // Request for location
        mFusedLocationClient!!.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result without a location leaves the updates running, so the callback waits
                // for the next result.
                val location = locationResult.lastLocation ?: return
                MySP.setSPString(mContext, ACU.CURR_LAT, location.latitude.toString())
                MySP.setSPString(mContext, ACU.CURR_LONG, location.longitude.toString())
                getCompleteAddressString(location.latitude, location.longitude)
                mFusedLocationClient!!.removeLocationUpdates(this)
                LTU.LE(TAG, "requestNewLocation: ${location.latitude},${location.longitude}")
            }
        }, Looper.getMainLooper())
    }
    /**
     * Reverse-geocodes one address and joins its address lines with newlines before trimming, so
     * lines "A" and "B" give "A\nB"; a latitude of exactly 0.0 is treated as no fix and returns ""
     * without a lookup.
     */
    fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        if (LATITUDE == 0.0) {
            return ""
        }
        val geocoder: Geocoder = Geocoder(mContext!!, Locale.getDefault())
        try {
            // An empty list makes addresses[0] throw IndexOutOfBoundsException, and that
            // exception, like a geocoder IOException, is caught below and leaves the result as "".
            val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddress: Address = addresses[0]
                val strReturnedAddress = StringBuilder("")
                // getMaxAddressLineIndex returns -1 for an address with no lines, giving the empty
                // range 0..-1, so nothing is appended.
                for (i in 0..returnedAddress.getMaxAddressLineIndex()) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LTU.LE(TAG, "Address:" + strAdd.trim() + ";")
        return strAdd.trim()
    }
    private fun callImagePicker() {
        // The location refresh starts alongside the camera so that fresh coordinates can already
        // be stored by the time the crop result arrives.
        getMyLocation()

        // The permission is not requested here; the user only gets a toast.
        if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Utils.showToast(mContext!!, "Please check Camera permission")
        } else {
            // Incremented before the name is built, so the first capture uses suffix 1, giving
            // "<Images dir>/Camera_<millis>.JPEG1.jpg".
            count++
            try {
                val f = File(dir!! + count + ".jpg")
                try {
                    // createNewFile returns false if the file already exists; a failure is only
                    // printed and the URI is still built for the camera.
                    f.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths, or getUriForFile throws, and the
                // catch below then stops the camera from starting.
                outputFileUri = FileProvider.getUriForFile(
                    mContext!!,
                    "com.garlaren.beneficiary.provider", f
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                startActivityForResult(intent, TAKE_PHOTO_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a one-item list whose id "9" equals the default scheme_id and whose name comes from
     * R.string.str_scheme; a failure while building it is printed and leaves the list empty.
     */
    private fun setSchemeSelection() {
        try {
            schemeListM.clear()
            val mSchemeM = Record()
            mSchemeM.id = "9"
            mSchemeM.schemeName = mContext!!.resources.getString(com.garlaren.beneficiary.R.string.str_scheme)
            schemeListM.add(mSchemeM)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val spSchemeListAdapter = ArrayAdapter(
            mContext!!,
            com.garlaren.beneficiary.R.layout.subcategory_spinner_item,
            schemeListM
        )
        spSchemeListAdapter.setDropDownViewResource(com.garlaren.beneficiary.R.layout.subcategory_spinner_item)
    }

    private val items =
        arrayOf("Pump not installed", " Panel damage", "Pump/controller/motor damage", "Theft", "Pump not working")
    /**
     * Lives as long as the fragment, so reopening the dialog pre-checks earlier choices; each tap
     * edits this list at once, so toggles made before Cancel are kept even though the text view
     * only refreshes on OK.
     */
    private val selectedItems = mutableListOf<String>() // List to hold selected items

    private fun showMultiSelectionDialog() {
        // Rebuilds the checked states from selectedItems on each opening, one flag per label in
        // the same order as items.
        val checkedItems = BooleanArray(items.size) { i -> selectedItems.contains(items[i]) }
        val builder = AlertDialog.Builder(mContext!!)
        builder.setTitle("Select Options")
        builder.setMultiChoiceItems(items, checkedItems) { dialog, which, isChecked ->
            if (isChecked) {
                // Guards against duplicates so a label appears at most once in the joined text.
                if (!selectedItems.contains(items[which])) {
                    selectedItems.add(items[which])
                }
            } else {
                selectedItems.remove(items[which])
            }
        }
        builder.setPositiveButton("OK") { dialog, _ ->
            val selectedTextView = selectedItems.joinToString(", ")
            binding.textViewSelectedCategory!!.text = ""
            binding.textViewSelectedCategory!!.text = selectedTextView
        }
        builder.setNegativeButton("Cancel", null)
        builder.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.garlaren.beneficiary.R.id.fragment_add_grievance_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                val fm = requireActivity().supportFragmentManager
                fm.popBackStack()

            }
            com.garlaren.beneficiary.R.id.fragment_add_grievance_btn_submit_grievance -> {
                // A failed validation returns without any call; a successful one sends the scheme
                // id, the category text, the three photo paths, the bill path string and the title
                // text.
                if (validateInputs()) {
                    val selectedCategoryText = "" + binding.textViewSelectedCategory?.text
                    val descriptionText = "" + binding.textViewSelectedCategory?.text

                    mIAddGrievancePresenter!!.addGrievance(
                        scheme_id!!,
                        selectedCategoryText,
                        descriptionText,
                        photo_1,
                        photo_2,
                        photo_3, fileSelected?.path.toString(),
                        binding.fragmentAddGrievanceEdtTitle.text.toString()
                    )
                }
            }

            com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo1,
            com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo2,
            com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo3 -> {
                // All three slots share one outer branch, and the inner when writes the slot
                // number that setImage reads after the crop; it must be written before each
                // capture because the stored value persists between captures.
                when (v?.id) {
                    com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo1 -> {
                        MySP.setSPString(mContext, ACU.SURVEY_IMG, "1")
                        callImagePicker()
                        Utils.hideKeyboard(requireActivity())
                    }

                    com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo2 -> {
                        Utils.hideKeyboard(requireActivity())
                        MySP.setSPString(mContext, ACU.SURVEY_IMG, "2")
                        callImagePicker()
                    }

                    com.garlaren.beneficiary.R.id.fragment_survey_report_iv_photo3 -> {
                        Utils.hideKeyboard(requireActivity())
                        MySP.setSPString(mContext, ACU.SURVEY_IMG, "3")
                        callImagePicker()
                    }
                }
            }

        }
    }
    /**
     * Checks the category before the photos, so when both are missing only the category message is
     * shown, together with the shake animation on the category view.
     */
    private fun validateInputs(): Boolean {
        val anim  = AnimationUtils.loadAnimation(mContext, com.garlaren.beneficiary.R.anim.shake)


        if (binding.textViewSelectedCategory.text.length == 0) {
            LTU.TIS(mContext, TAG, resources.getString(com.garlaren.beneficiary.R.string.str_err_select_grievance_type))
            binding.textViewSelectedCategory!!.startAnimation(anim)

            return false

        } else if (photo_1 == "" && photo_2 == "" && photo_3 == "") {
            LTU.TIS(mContext, TAG, resources.getString(com.garlaren.beneficiary.R.string.str_err_photo_error))
            return false

        }
        return true

    }
    /**
     * Only a status equal to "success" closes the form; any other status shows the server message
     * and keeps the entered data, and a null result makes the !! throw.
     */
    override fun onAddGrievanceSuccess(pid: Int, mAddGrievanceModel: AddGrievanceModel) {
        val mResultM = mAddGrievanceModel.result
        if (mResultM!!.status == "success") {
            // The toast and the back-stack pop are posted to the UI thread, so they run correctly
            // whatever thread the presenter calls from.
            requireActivity().runOnUiThread {
                LTU.TOAST_L(mContext, mAddGrievanceModel.result!!.msg)
                val fm = requireActivity().supportFragmentManager
                fm.popBackStack()

            }

        } else {
            requireActivity().runOnUiThread {
                LTU.TOAST_L(mContext, mAddGrievanceModel.result!!.msg)
            }
        }
    }

    override fun onAddGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        requireActivity().runOnUiThread {
            // Falls back to ACU.MSG.ERROR_PROCESS when the error model carries no message.
            LTU.TOAST_L(mContext, mErrorModel.result?.msg ?: ACU.MSG.ERROR_PROCESS)
        }
    }

    override fun onGrievanceTitleListSuccess(
        pid: Int,
        mGrievanceTitleListModel: GrievanceTitleListModel
    ) {
        val mResultM = mGrievanceTitleListModel.result
        if (mResultM!!.status == "success") {
        } else {
        }
    }

    override fun onGrievanceTitleListError(pid: Int, mErrorModel: ErrorModel) {
    }

    /**
     * Copies a picked bill into app storage: the display name "bill.pdf" becomes
     * filesDir/mydirbill.pdf; a disallowed extension returns silently, keeping any earlier bill,
     * and an IllegalArgumentException from getFileName is not caught here.
     */
    fun importFile(uri: Uri) {
        val fileName = getFileName(uri)
        if (!isValidFile(fileName)) {
            return
        }
        filePathWithExtension = fileName
        // Only the last path segment of the provider's name is used for the local copy
        val file =
            File(requireContext().filesDir, "mydir" + File(filePathWithExtension).name)
        try {
            fileSelected = copyToTempFile(uri, file)
            // The label shows the provider's display name rather than the local copy's path.
            binding.textViewFileName.setText(filePathWithExtension);

        } catch (e: IOException) {
            // A copy failure keeps the earlier bill, if any, and is shown to the user.
            e.printStackTrace()
            LTU.TOAST_L(mContext, ACU.MSG.ERROR_PROCESS)
        }
    }

    /**
     * Case-insensitive suffix test: "Scan.PDF" passes, while "photo.jpg.txt" and "image.heic" are
     * rejected.
     */
    private fun isValidFile(fileName: String): Boolean {
        val allowedExtensions = listOf(".pdf", ".docx", ".jpg", ".jpeg", ".png")
        return allowedExtensions.any { ext -> fileName.lowercase().endsWith(ext) }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the provider's cursor; a null cursor, an empty
     * cursor or a missing column all end in an exception.
     */
    private fun getFileName(uri: Uri): String {
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (!it.moveToFirst()) {
                throw IllegalArgumentException("Can't obtain file name, cursor is empty")
            }
            val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            return it.getString(columnIndex)
        }
        throw IllegalArgumentException("Can't obtain file name, cursor is null")
    }

    /**
     * use closes the stream even when the copy throws; copyInputStreamToFile creates missing
     * parent folders and overwrites an existing file with the same name.
     */
    @Throws(IOException::class)
    private fun copyToTempFile(uri: Uri, tempFile: File): File {
        requireContext().contentResolver.openInputStream(uri).use { inputStream ->
            if (inputStream == null) {
                throw IOException("Unable to obtain input stream from URI") // Handle the null case
            }
            FileUtils.copyInputStreamToFile(inputStream, tempFile)
        }
        return tempFile
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:" + requestCode + "," + resultCode)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                //Getting the cropped image
                var mBitmapProfilePic = BitmapFactory.decodeFile(resultUri.path)
                // Worked example: a 3000x4000 crop becomes 1200x1600 (1200*4000/3000); with
                // integer division a 1000x333 crop gives height 399, and crops narrower than 1200
                // are enlarged.
                mBitmapProfilePic = if (mBitmapProfilePic != null) {
                    // Every crop is scaled to 1200 pixels wide, keeping its aspect ratio,
                    // without filtering.
                    Bitmap.createScaledBitmap(mBitmapProfilePic, 1200, 1200 * mBitmapProfilePic.height / mBitmapProfilePic.width, false)
                } else {
                    null
                }
                val dateTime = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")
                var strLat: String?
                var strLong: String?
                try {
                    // Coordinates are read first from ACU.IMAGE_LAT and ACU.IMAGE_LONG with a
                    // default of "0.0000"; the catch repeats the same reads.
                    strLat = MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                    strLong = MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                } catch (e: Exception) {
                    strLat = MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                    strLong = MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                }
                try {
                    // checkNULL turns null or "null" into "0.0" and trims, so a missing value
                    // counts as non-positive and switches to the CURR keys; negative coordinates
                    // such as -33.9 also switch, and non-numeric text throws
                    // NumberFormatException, which is caught and keeps the IMAGE values.
                    if (checkNULL(strLat)!!.toDouble() <= 0 || checkNULL(strLong)!!.toDouble() <= 0) {
                        try {
                            strLat = MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                            strLong = MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                        } catch (e: Exception) {
                            strLat = MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                            strLong = MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // When mylocation is non-null it overrides both values; when it is null the !!
                    // throws, and the catch keeps the coordinates chosen above.
                    strLat = mylocation!!.getLatitude().toString()
                    strLong = mylocation!!.getLongitude().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val pInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 0)
                val versionCode = pInfo.versionCode
                var resultBitMap: Bitmap? = null
                try {
                    // The stamp is the time text followed by the app version code in parentheses.
                    val stamp = "$dateTime ($versionCode)"
                    // If decoding or scaling gave null, the !! throws here and resultBitMap stays
                    // null; compress below then throws, leaving an empty file whose path is still
                    // stored and shown by setImage.
                    resultBitMap = Utils.addTextOnBitmap(
                        strLat,
                        strLong,
                        stamp,
                        mBitmapProfilePic!!
                    )
                    LTU.LE(TAG, ":@:callback::")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Each crop gets a new millisecond-named file in the Images directory, so earlier
                // crops are not overwritten.
                croppedFilePath = getImagesDirectory(context).toString() + "/photo_" + System.currentTimeMillis() + ".jpeg"

                val imageFile = File(croppedFilePath)
                try {
                    val fos = FileOutputStream(imageFile)
                    try {
                        resultBitMap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LTU.LE("croppedFilePath@", croppedFilePath!!)
                    // The path is stored under ACU.CROP_IMAGE_PATH, which the request-code 4
                    // branch reads back.
                    MySP.setSPString(context, ACU.CROP_IMAGE_PATH, croppedFilePath)
                    fos.flush()
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d("croppedFilePath@@@", croppedFilePath!!)
                // Passing null means a file that cannot be decoded leaves the slot preview without
                // a bitmap while the slot path is still recorded.
                setImage(imageFile, null)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Saves the returned thumbnail to prefix + count + ".JPEG" through the FileProvider
            // and crops it; the post-increment uses the current value, so count 2 writes
            // "…JPEG2.JPEG" and leaves count at 3.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val extras = data.extras
                val imageBitmap = extras!!["data"]!! as Bitmap
                val file = File(dir!! + (count++) + ".JPEG")
                val fileUri = FileProvider.getUriForFile(
                    mContext!!,
                    "com.garlaren.beneficiary.provider", file
                )
                try {
                    val outputStream = mContext!!.contentResolver.openOutputStream(fileUri)
                    if (outputStream != null) {
                        try {
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    outputStream!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                startActivityForResult(
                    CropImage.activity(fileUri).getIntent(context!!),
                    CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                )
            }
        } else if (requestCode == 0) {
            // Stores the returned thumbnail in MediaStore through getImageUri, keeps that URI in
            // uriProfile and sends it to the cropper.
            if (resultCode == Activity.RESULT_OK) {
                val extras = data!!.extras
                val imageBitmap = extras!!["data"] as Bitmap?
                val imageUri = getImageUri(mContext!!, imageBitmap!!)
                uriProfile = imageUri
                startActivityForResult(
                    CropImage.activity(imageUri).getIntent(context!!),
                    CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                )
            }
        } else if (requestCode == TAKE_PHOTO_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With EXTRA_OUTPUT set in callImagePicker, the camera writes to outputFileUri and
                // may return no data, or data without a thumbnail; the crop then starts from that
                // file. A returned thumbnail in "data" is stored through getImageUri and cropped
                // instead.
                if (data?.extras?.get("data") != null) {
                    //Get image
                    val newImage = data.extras!!["data"] as Bitmap?
                    startActivityForResult(
                        CropImage.activity(getImageUri(mContext!!, newImage!!)).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                } else {
                    startActivityForResult(
                        CropImage.activity(outputFileUri).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }
            }
        } else if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK) {
                // The loop leaves strSavedPath holding the last entry of SELECTED_PHOTOS, or ""
                // for an empty list.
                var strSavedPath = ""
                for (i in data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
                    .indices) {
                    strSavedPath =
                        data.getStringArrayListExtra("SELECTED_PHOTOS")
                            ?.get(i).toString()
                }
                LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                LTU.LE(TAG, "@strSavedPath:$strSavedPath")
                // The extension test is case-sensitive contains: a last entry without one of these
                // extensions (including an empty list) replaces arrPhotoPaths with the whole list,
                // otherwise that single path goes to ImageCropActivity under request code 4.
                if (!strSavedPath.contains(".png") &&
                    !strSavedPath.contains(".jpg") &&
                    !strSavedPath.contains(".jpeg") &&
                    !strSavedPath.contains(".JPG") &&
                    !strSavedPath.contains(".JPEG")
                ) {
                    LTU.LE(TAG, "@strSavedPath:else")
                    arrPhotoPaths.clear()
                    arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                } else {
                    LTU.LE(TAG, "@strSavedPath:in")
                    val uri = Uri.fromFile(File(strSavedPath))
                    val intent = Intent(mContext, ImageCropActivity::class.java)
                    intent.setData(uri)
                    startActivityForResult(intent, 4)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LTU.LE(TAG, "cancel cature")
            }
        } else if (requestCode == 4) {
            // The result code is not checked here; the stored ACU.CROP_IMAGE_PATH value persists,
            // so it can be a path written by an earlier crop.
            croppedFilePath = MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
            if (croppedFilePath != "") {
                arrPhotoPaths.add(croppedFilePath!!)
            }
            Log.d("croppedFilePath@@@", croppedFilePath!!)
        } else if (requestCode == CHOOSE_FILE_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            // A null data URI is skipped, leaving any earlier bill in place.
            val fileUri: Uri? = data.getData()
            if (fileUri != null) {
                importFile(fileUri)
            }
        }
    }

    /**
     * Saves the bitmap into the system image collection under the title "Title" and returns the
     * content URI string that insertImage gives back, parsed as a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    /**
     * Normalises a coordinate string: null or "null" in any case becomes "0.0", and other text
     * loses leading and trailing characters with code 32 or below, the same rule as String.trim.
     */
    fun checkNULL(str: String?): String? {
        var str = str
        if (str != null) {
            try {
                if (!str.equals("null", ignoreCase = true)) {
                    val s = str.toString()
                    var st = 0
                    var et = s.length - 1

                    var startFound = false
                    while (st <= et) {
                        val cVal = s[if (startFound) et else st].code
                        val isSpace = cVal <= 32
                        if (!startFound) {
                            if (!isSpace) startFound = true
                            else st++
                        } else {
                            if (isSpace) et--
                            else break
                        }
                    }
                    str = s.subSequence(st, et + 1).toString()
                } else {
                    str = "0.0"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                str = "0.0"
            }
        } else {
            str = "0.0"
        }


        return str
    }

    /**
     * Decodes the saved file, keeping the passed bitmap when decoding fails, then uses the
     * ACU.SURVEY_IMG slot value to choose which photo path and preview to fill; for example "2"
     * sets photo_2.
     */
    private fun setImage(filePath: File, mBitmapProfilePic: Bitmap?) {
        var mBitmapProfilePic = mBitmapProfilePic
        val profilePicBitmap = BitmapFactory.decodeFile(filePath.toString())

        if (profilePicBitmap != null) {
            mBitmapProfilePic = profilePicBitmap
        }
        LTU.LE(TAG, "profilePicBitmap$mBitmapProfilePic")

        profilePicPath = filePath.toString()
        LTU.LE(TAG, "profilePicPath$profilePicPath")
        // A slot value other than "1", "2" or "3", such as the default "", leaves all three photo
        // paths unchanged, so the saved image is not attached to the form.
        val str = MySP.getSPString(mContext, ACU.SURVEY_IMG, "")
        if (str == "1") {
            photo_1 = profilePicPath
            Utils.loadImage(
                mContext,
                mBitmapProfilePic,
                binding.fragmentSurveyReportIvPhoto1!!
            )
            binding.fragmentSurveyReportEdtPhoto1?.requestFocus()
        } else if (str == "2") {
            photo_2 = profilePicPath
            Utils.loadImage(
                mContext,
                mBitmapProfilePic,
                binding.fragmentSurveyReportIvPhoto2!!
            )
            binding.fragmentSurveyReportEdtPhoto2?.requestFocus()
        } else if (str == "3") {
            photo_3 = profilePicPath
            Utils.loadImage(
                mContext,
                mBitmapProfilePic,
                binding.fragmentSurveyReportIvPhoto3!!
            )
            binding.fragmentSurveyReportEdtPhoto3?.requestFocus()
        }
    }
}
