/*
 * Runs a beneficiary registration screen that begins with a QR scan. The scan tap launches
 * ZxingBarcodeScannerActivity, the returned "status" extra goes to the presenter, and a successful
 * scheme reply swaps the main card for a form built from that scheme. District, taluka, gram and
 * village choices cascade: each presenter reply arrives through an IRegistrationView callback that
 * rebuilds the next adapter. Ids and choices wait in fields until the register tap validates the
 * text fields and sends everything to registrationApiCall. On success the beneficiary id is
 * stored, and after the dialog the host activity finishes and VerificationCodeManualActivity
 * opens.
 */
package com.garlaren.beneficiary.view.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentRegistrationBinding
import com.garlaren.beneficiary.interfaces.registration.IRegistrationView
import com.garlaren.beneficiary.interfaces.registration.RegistrationPresenterImpl
import com.garlaren.beneficiary.model.available_scheme.AvailableSchemeModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grampanchayat.Datum
import com.garlaren.beneficiary.model.grampanchayat.GrampanchayatModel
import com.garlaren.beneficiary.model.pada.PadaModel
import com.garlaren.beneficiary.model.registration.RegistrationModel
import com.garlaren.beneficiary.model.scheme_details.District
import com.garlaren.beneficiary.model.scheme_details.SchemeListModel
import com.garlaren.beneficiary.model.scheme_details.Taluka
import com.garlaren.beneficiary.model.village.VillageModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.VU
import com.garlaren.beneficiary.utils.ZxingBarcodeScannerActivity
import com.garlaren.beneficiary.utils.otp_verification_manual.VerificationCodeManualActivity

/**
 * Acts as both the presenter's view, receiving every API reply through the IRegistrationView
 * callbacks, and the single click listener for the toolbar back, register and scan views.
 */
class RegistrationFragment : Fragment(), IRegistrationView, View.OnClickListener {

    companion object {
        fun newInstance(): RegistrationFragment = RegistrationFragment()
    }

    /**
     * Set from the fragment's context in initializeUI, so it is null before onCreateView runs; the
     * `mContext!!` uses below depend on that order.
     */
    internal var mContext: Context? = null
    /**
     * Created once per view in initializeUI with this fragment as its view, so presenter replies
     * call back into the on...Success and on...Error methods below.
     */
    private var mRegistrationPresenter: RegistrationPresenterImpl? = null

    /**
     * Spinner listeners index these lists by the selected position, so each must be the same list
     * that backs its adapter, in the same order.
     */
    private var talukaArray: List<Taluka>? = null
    private var districtArray: List<District>? = null
    private var categoryArray: List<String>? = null
    private var gramArray: List<Datum>? = null
    /**
     * Fully qualified because the gram panchayat Datum is already imported under the short name.
     */
    private var villageArray: List<com.garlaren.beneficiary.model.village.Datum>? = null

    /**
     * These ids start empty and are filled in order: projectId and tenderId by
     * addDynamicRegisterForm, distId and talukaId by the spinner listeners; all go unchanged to
     * registrationApiCall.
     */
    private var projectId = ""
    private var tenderId = ""
    private var distId = ""
    private var talukaId = ""
    private var tenderCategory = ""
    private var cast = ""

    /**
     * Passed as the tag to every LTU call in this fragment.
     */
    internal var TAG = "RegistrationFragment"
    private lateinit var binding: FragmentRegistrationBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)

        // Must come after the binding is assigned, since initializeUI reads binding properties
        // throughout.
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        mContext = context
        mRegistrationPresenter = RegistrationPresenterImpl(this)

        // Starting state: only the scan card shows; addDynamicRegisterForm reverses these two once
        // a scheme has loaded.
        binding.fragmentRegistrationCardMain.visibility = View.VISIBLE
        binding.fragmentRegistrationLlRegister.visibility = View.GONE

        binding.fragmentRegistrationImgToolbarBack.setOnClickListener(this)
        binding.fragmentRegistrationTxtRegister.setOnClickListener(this)
        binding.fragmentRegistrationTxtScan.setOnClickListener(this)

        binding.fragmentRegistrationSpDistrict?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // The position maps straight into districtArray, so picking the third district
                    // (position 2) loads that district's taluka list; toString turns a null distId
                    // into the text "null".
                    talukaArray = districtArray?.get(position)?.taluka
                    distId = districtArray?.get(position)?.distId.toString()
                    // Replacing the taluka adapter normally makes the taluka spinner report its
                    // first item as selected, which in turn requests the gram panchayats.
                    // `talukaArray!!` throws if the chosen district carries no taluka list.
                    binding.fragmentRegistrationSpTaluka.adapter =
                        ArrayAdapter(
                            activity!!,
                            R.layout.subcategory_spinner_item,
                            talukaArray!!
                        ).also { adapter ->
                            adapter.setDropDownViewResource(R.layout.subcategory_spinner_item) }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        binding.fragmentRegistrationSpTaluka?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Keeps the taluka id for registration and asks for its gram panchayats, which
                    // come back through onGetGrampanchayatSuccess.
                    talukaId = talukaArray?.get(position)?.talId.toString()
                    mRegistrationPresenter?.getGramPanchayat(
                        talukaArray?.get(position)?.talId.toString())
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        binding.fragmentRegistrationSpCategory?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Stores the category text itself, not an id; the `!!` needs categoryArray to
                    // have been set by addDynamicRegisterForm.
                    tenderCategory = categoryArray!![position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        binding.fragmentRegistrationSpCast?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Reads the selected item's text rather than using the position, so the stored
                    // value is whatever string the cast array resource holds at that entry.
                    cast = binding.fragmentRegistrationSpCast?.selectedItem.toString()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        // Uses the id of the picked gram item to load villages, but registration later sends the
        // field's typed text. A gram typed without picking from the list therefore never loads
        // villages.
        binding.fragmentRegistrationAutoGram?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mRegistrationPresenter?.getVillage(
                    (parent.getItemAtPosition(position) as Datum).id.toString()
                )
            }

        // A picked village triggers the pada request, which is answered through onGetPadaSuccess.
        binding.fragmentRegistrationAutoVillage?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mRegistrationPresenter?.getPada(
                    (parent.getItemAtPosition(position) as com.garlaren.beneficiary.model.village.Datum).id.toString()
                )
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_registration_txt_register -> {
                /* Hide Keyboard */
                Utils.hideKeyboard(requireActivity())
                // Nothing is stored or sent unless all four text checks in validateInputs pass.
                if (validateInputs()) {
                    // The mobile number is saved before the call, so it stays saved even when
                    // registration then fails.
                    ACU.MySP.setSPString(mContext, ACU.MOBILE_NO,
                        binding.fragmentRegistrationEdtMobile.text.toString())
                    // Argument order must follow the presenter's parameter order. Gram, village
                    // and pada go as the visible text of their fields, while district and taluka
                    // go as ids.
                    mRegistrationPresenter!!.registrationApiCall(
                        projectId, tenderId, distId, talukaId,
                        binding.fragmentRegistrationAutoGram.text.toString(),
                        binding.fragmentRegistrationAutoVillage.text.toString(),
                        binding.fragmentRegistrationAutoPada.text.toString(),
                        binding.fragmentRegistrationEdtBenf.text.toString(),
                        binding.fragmentRegistrationEdtMobile.text.toString(),
                        tenderCategory, cast)
                }
            }
            R.id.fragment_registration_img_toolbar_back -> {
                /* Hide Keyboard */
                Utils.hideKeyboard(requireActivity())
                // Returns to the previous fragment on the host's back stack.
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_registration_txt_scan -> {
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(
                    Intent(mContext, ZxingBarcodeScannerActivity::class.java),
                    100)
            }
            R.id.fragment_registration_auto_village -> {
                startActivityForResult(
                    Intent(mContext, ZxingBarcodeScannerActivity::class.java),
                    100)
            }
            else -> {
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled scans and other request codes fall through and do nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Requires the result intent and its "status" extra; either one being null throws
            // here, outside any try block.
            val status = data!!.extras?.getString("status")
            LTU.LE(TAG, "code_frag:$status")
            // The scanned text itself is sent as the code, and the scheme arrives through
            // onGetSchemeSuccess or onGetSchemeError.
            mRegistrationPresenter?.getSchemeByQrcode(status!!)
        }
    }

  /**
   * Called only from onGetSchemeSuccess after a "success" status. Every nested level of
   * result.data is unwrapped with `!!`, so a missing level throws and the caller's catch swallows
   * it, leaving the scan card visible.
   */
  private  fun addDynamicRegisterForm(schemeListModel: SchemeListModel){
        projectId = schemeListModel.result!!.data!!.scheme!!.id.toString()
        tenderId = schemeListModel.result!!.data!!.tender_id.toString()

      binding.fragmentRegistrationLlRegister.visibility = View.VISIBLE
      binding.fragmentRegistrationCardMain.visibility = View.GONE
      binding.fragmentRegistrationTxtSchemeName.text =
          "Scheme : " + schemeListModel.result!!.data!!.scheme!!.projectName
        districtArray = schemeListModel.result!!.data!!.district
        categoryArray = schemeListModel.result!!.data!!.category

      // Setting the district adapter starts the cascade, because the spinner then reports its
      // first district and the taluka list is filled from it.
      binding.fragmentRegistrationSpDistrict.adapter = ArrayAdapter(
          activity!!,
          R.layout.subcategory_spinner_item,
          districtArray!!).also { adapter ->
          adapter.setDropDownViewResource(R.layout.subcategory_spinner_item)
      }
        binding.fragmentRegistrationSpCategory.adapter = ArrayAdapter(
            activity!!,
            R.layout.subcategory_spinner_item,
            categoryArray!!).also { adapter ->
            adapter.setDropDownViewResource(R.layout.subcategory_spinner_item)
        }
        //Cast Spinner Data
        binding.fragmentRegistrationSpCast.adapter = ArrayAdapter(activity!!,
            R.layout.subcategory_spinner_item,
            resources.getStringArray(R.array.str_array_cast)).also { adapter ->
            adapter.setDropDownViewResource(R.layout.subcategory_spinner_item)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shakes and one
     * message shows per tap. Village and gram are rejected when empty.
     */
    private fun validateInputs(): Boolean {
        // Loaded on every call; the same animation instance is used by whichever single field
        // fails.
        val animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake)
        if (VU.isEmpty(binding.fragmentRegistrationEdtBenf)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_benf_name))
            binding.fragmentRegistrationEdtBenf.startAnimation(animShake)
            binding.fragmentRegistrationEdtBenf.setHintTextColor(
                ContextCompat.getColor(mContext!!, R.color.error_color))
            return false
        } else if (VU.isEmpty(binding.fragmentRegistrationEdtMobile)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_mobile_no))
            binding.fragmentRegistrationEdtMobile.startAnimation(animShake)
            binding.fragmentRegistrationEdtMobile.setHintTextColor(
                ContextCompat.getColor(mContext!!, R.color.error_color))
            return false
        } else if (VU.isEmpty(binding.fragmentRegistrationAutoVillage)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_invalid_village))
            binding.fragmentRegistrationAutoVillage.startAnimation(animShake)
            binding.fragmentRegistrationAutoVillage.setHintTextColor(
                ContextCompat.getColor(mContext!!, R.color.error_color))
            return false
        } else if (VU.isEmpty(binding.fragmentRegistrationAutoGram)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_invalid_gram))
            binding.fragmentRegistrationAutoGram.startAnimation(animShake)
            binding.fragmentRegistrationAutoGram.setHintTextColor(
                ContextCompat.getColor(mContext!!, R.color.error_color))
            return false
        }
        // Spinner choices and the pada field are not checked here; they are sent as they stand.
        return true
    }

    override fun onRegistrationSuccess(pid: Int, registrationModel: RegistrationModel) {
        try {
            // equals on a nullable status returns false for null, so a reply with no status takes
            // the else branch and only passes its msg to LTU.TOAST_L.
            if (registrationModel.result?.status.equals("success")) {
                // Stores the returned benf_master_id before the dialog, whether or not the user
                // goes on to verification.
                ACU.MySP.setSPString(mContext, ACU.USER_MASTER_BENF_ID, registrationModel.result?.benf_master_id)
                AlertDialog.Builder(mContext!!).apply {
                    // Not cancelable, so the only way out of the dialog is the OK button, which
                    // starts verification.
                    setCancelable(false)
                    setTitle("Success")
                    setMessage("Your registration has been done successfully!")
                    setNeutralButton("OK") { dialog: DialogInterface, value: Int ->
                        var mIntent =  Intent(mContext, VerificationCodeManualActivity::class.java)
                        mIntent.putExtra("phone_number", binding.fragmentRegistrationEdtMobile.text.toString())
                        // The country code is fixed at "91"; only the number comes from the form.
                        mIntent.putExtra("phone_code", "91")
                        // The hosting activity is finished before the verification activity
                        // starts, so pressing back from verification does not return to this form.
                        activity!!.finish()
                        startActivity(mIntent)
                        activity!!.overridePendingTransition(0, 0)
                        dialog.dismiss()
                    }
                    show()
                }
                LTU.LE(TAG, "RegistrationSuccess:::RegistrationSuccess")
            } else {
                LTU.TOAST_L(mContext, registrationModel.result?.msg)
            }
        } catch (e: Exception) {
            // Any exception, such as a null activity inside the `!!` calls, is only printed, and
            // the user sees no message.
            e.printStackTrace()
        }
    }

    override fun onRegistrationError(pid: Int, errorModel: ErrorModel?) {
        try {
            // errorModel may be null, and then a null message is passed on.
            LTU.TOAST_L(mContext, errorModel?.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetSchemeSuccess(pid: Int, schemeListModel: SchemeListModel) {
        try {
            // The server msg is passed to LTU.TOAST_L in both branches, but only a "success"
            // status builds the registration form.
            if (schemeListModel.result?.status.equals("success")) {
                LTU.TOAST_L(mContext, schemeListModel.result?.msg)
                addDynamicRegisterForm(schemeListModel)
            } else {
                LTU.TOAST_L(mContext, schemeListModel.result?.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetGrampanchayatSuccess(pid: Int, grampanchayatModel: GrampanchayatModel) {
        try {
            if (grampanchayatModel.result?.status.equals("success")) {
                // Each taluka selection replaces the gram list; a non-success reply leaves the
                // previous adapter in place.
                gramArray = grampanchayatModel.result!!.data
                binding.fragmentRegistrationAutoGram.setAdapter(
                    ArrayAdapter(
                        activity!!,
                        R.layout.subcategory_spinner_item,
                       gramArray!!).also { adapter ->
                        adapter.setDropDownViewResource(R.layout.subcategory_spinner_item)
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetVillageSuccess(pid: Int, villageModel: VillageModel) {
        try {
            if (villageModel.result?.status.equals("success")) {
                // Replaces the village list for the newly picked gram; as with grams, a
                // non-success reply keeps the old adapter.
                villageArray = villageModel.result!!.data
                binding.fragmentRegistrationAutoVillage.setAdapter(
                    ArrayAdapter(
                        activity!!,
                        R.layout.subcategory_spinner_item,
                        villageArray!!).also { adapter ->
                        adapter.setDropDownViewResource(R.layout.subcategory_spinner_item)
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetPadaSuccess(pid: Int, padaModel: PadaModel) {
        try {
            if (padaModel.result?.status.equals("success")) {

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetAvailableSchemeSuccess(pid: Int, availableSchemeModel: AvailableSchemeModel) {
        try {
            // Only a "success" reply passes its msg on; other statuses are ignored silently.
            if (availableSchemeModel.result?.status.equals("success")) {
                LTU.TOAST_L(mContext, availableSchemeModel.result?.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetSchemeError(pid: Int, errorModel: ErrorModel?) {
        try {
            // Scheme lookup failures leave the scan card showing, so the user can scan again.
            LTU.TOAST_L(mContext, errorModel?.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
