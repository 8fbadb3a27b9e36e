package com.garlaren.beneficiary.view.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.databinding.DialogSelectVendorBinding
import com.garlaren.beneficiary.interfaces.dashboard.DashboardPresenterImpl
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.ModelSaveVendor
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.orm.SugarRecord

import java.util.ArrayList
import java.util.Locale

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    IDashboardView {

    private lateinit var binding: ActivityMainDashboardBinding
    var mIDashboardPresenter: DashboardPresenterImpl? = null
    private var toggle: ActionBarDrawerToggle? = null
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var upload_id: Long? = null
    private var countDownTimer: CountDownTimer? = null
    private var vendorList: ArrayList<ModelClassVendor.Data>? = null
    private var mContext: MainDashboard? = this
    private var myLocale: Locale? = null

    override fun onUpdateStatusSuccess(
        pid: Int,
        mUpdatePaymentModel: ModelSaveVendor
    ) {
        // The stored preferences, the adapter refresh and the toast all run on the main thread.
        // The app status and controller id are saved before setSchemeAdapter runs.
        runOnUiThread {
            ACU.MySP.setSPString(
                mContext!!, ACU.APP_STATUS,
                "" + mUpdatePaymentModel.result!!.data.app_status
            )
            ACU.MySP.setSPString(
                mContext!!, ACU.USER_DEVICE_ID,
                "" + mUpdatePaymentModel.result!!.data.controller_id
            )
            setSchemeAdapter()
            LTU.TOAST_L(mContext, mUpdatePaymentModel.result!!.msg)
            Utils.stopProgress(mContext!!)
        }
    }

    override fun onSendOndemandDataSuccess(pid: Int, mForceUpdateModel: ErrorModel) {
        // Failures while showing the message are logged and ignored, so this callback never
        // throws.
        try {
            LTU.TOAST_L(mContext, mForceUpdateModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, mErrorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The configuration is updated in place, then onConfigurationChanged is called directly to
     * apply the new locale without recreating the activity.
     */
    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res: Resources = resources
        val dm: DisplayMetrics = res.getDisplayMetrics()
        val conf: Configuration = res.getConfiguration()
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    fun showGetVendorUpload(
        mContext: Context?,
        mModelClassVendor: ModelClassVendor
    ) {
        val binding: DialogSelectVendorBinding = DialogSelectVendorBinding.inflate(
            getLayoutInflater()
        )
        var dialog: BottomSheetDialog? = BottomSheetDialog(mContext!!)
        dialog!!.setContentView(binding.getRoot())
        // The sheet cannot be dismissed by back press or an outside tap. It closes only through
        // the Yes or No button, or through the code inside vendorUploadTimer.
        dialog.setCancelable(false)
        vendorList = mModelClassVendor.result!!.data
        val stringWSList: MutableList<String?> = ArrayList<String?>()
        // This placeholder sits in front of the vendor names, so the list shown is always one
        // longer than vendorList.
        stringWSList.add("Select Vendor")
        for (data in mModelClassVendor.result!!.data) {
            stringWSList.add(data.name.toString())
        }
        val adapterWsList: ArrayAdapter<String?> =
            ArrayAdapter<String?>(mContext, R.layout.spinner_text, stringWSList)
        adapterWsList.setDropDownViewResource(R.layout.simple_spinner_dropdown)
        binding.spinnerVendorList.setAdapter(adapterWsList)
        binding.spinnerVendorList.setVisibility(View.VISIBLE)
        // Any earlier vendor timer is cancelled first, so only the timer for the dialog now shown
        // can fire.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = vendorUploadTimer(binding, this@MainDashboard, mContext, dialog)
        countDownTimer!!.start()


        binding.dialogValidateYes.setOnClickListener(View.OnClickListener { v: View? ->
            if (binding.spinnerVendorList.getSelectedItemPosition() == 0) {
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_select))
            } else {
                // Spinner index 0 is the "Select Vendor" placeholder, so the selected position
                // minus one maps into vendorList; position 3 picks vendorList[2].
                if (vendorList!!.size > 0) {
                    // The timer is cancelled before dismissing, so it cannot act on a dialog that
                    // is already closed.
                    countDownTimer!!.cancel()
                    dialog.dismiss()
                    mIDashboardPresenter!!.saveVendor(
                        "9",
                       ""+ ACU.MySP.getSPString(mContext, ACU.USER_ID, ""), "" + vendorList!!.get(
                            binding.spinnerVendorList.getSelectedItemPosition()-1
                        ).vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_ID,
                        vendorList!!.get(
                                binding.spinnerVendorList.getSelectedItemPosition()-1
                        ).vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_NAME,
                        vendorList!!.get(
                                binding.spinnerVendorList.getSelectedItemPosition()-1
                        ).name
                    )
                }
            }
        })

        binding.dialogValidateNo.setOnClickListener { v: View? ->
            countDownTimer!!.cancel()
            dialog.dismiss()
        }
    dialog.show()
    }

    /**
     * Each call sends only the first row still marked is_upload='0'. Other pending rows wait for
     * later calls.
     */
    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            LTU.LE("tHomeFragment", "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE("tHomeFragment", "@@uploading::" + workData!!.get(0).id)
                // Records which row is in flight, so the row can be matched once the submission
                // returns.
                upload_id = workData!!.get(0).id

                // Every field is concatenated onto "", so a null field is sent as the text "null".
                mIDashboardPresenter!!.submitWork(
                    "" + workData!!.get(0).schemeId,
                    "" + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, ""),
                    "" + workData!!.get(0).surveyData,
                    "" + workData!!.get(0).officerSign,
                    "" + workData!!.get(0).officerName,
                    "" + workData!!.get(0).benefSign,
                    "" + workData!!.get(0).benefName,
                    "" + workData!!.get(0).siteLatLong,
                    "" + workData!!.get(0).siteAddress,
                    "" + workData!!.get(0).photo1,
                    "" + workData!!.get(0).photo2,
                    "" + workData!!.get(0).photo3,
                    "" + workData!!.get(0).photo4,
                    "" + workData!!.get(0).photo5,
                    "" + workData!!.get(0).photo6,
                    "" + workData!!.get(0).verificationRemark,
                    "" + workData!!.get(0).seName,
                    "" + workData!!.get(0).seSign,
                    "" + workData!!.get(0).photo1Landmark,
                    "" + workData!!.get(0).photo2Landmark,
                    "" + workData!!.get(0).photo3Landmark,
                    "" + workData!!.get(0).verificationData,
                    "" + workData!!.get(0).isNetworkAvail,
                    "" + workData!!.get(0).networkSims,
                    "" + workData!!.get(0).surveyStatus,
                    "" + workData!!.get(0).benefRelation,
                    "" + workData!!.get(0).surveyTime,
                    "" + workData!!.get(0).discrepancy,
                    "" + workData!!.get(0).reportType,
                    "" + workData!!.get(0).isApprove,
                    "" + workData!!.get(0).approveComment,
                    "" + workData!!.get(0).uploadCopy
                )
                LTU.LE("tHomeFragment", "@@uploading__::" + workData!!.get(0).id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
