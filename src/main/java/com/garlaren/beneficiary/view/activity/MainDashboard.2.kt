package com.garlaren.beneficiary.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.DashboardPresenterImpl
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.fragments.SurveyReportFragment
import com.orm.SugarRecord

/**
 * This is the beneficiary home screen. It shows one set of actions for each stored application
 * status, and it serves as both the navigation listener and the dashboard view for the presenter.
 */
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    IDashboardView {

    companion object {
        /**
         * This is shared by all instances, and reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    lateinit var binding: ActivityMainDashboardBinding

    /**
     * This is nullable, but the refresh click uses !!, so it must be set before the refresh button
     * can be tapped.
     */
    var mIDashboardPresenter: DashboardPresenterImpl? = null


    private var workData: List<SubmittedSurveyData>? = null

    /**
     * This holds the activity itself and is used with !! throughout. It is never reassigned in
     * this code.
     */
    private var mContext: MainDashboard? = this

    private var ammount = ""

    // Reads the stored app status and user data, shows or hides the dashboard controls
    // for each status, and wires the refresh, payment and vendor click handlers with
    // the refresh countdown timer.
    private fun setSchemeAdapter() {
        try {
            // A failure reading the saved price is logged and ignored, and ammount keeps its
            // previous value, which starts as "".
            ammount = ACU.MySP.getSPString(mContext, ACU.USER_PRICE, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // APP_STATUS is kept as a string, and when it is missing it defaults to "0", so a fresh
        // install gets the first branch. A value outside "0" to "6" matches no branch and leaves
        // every control as it was.
        if ("0" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.VISIBLE
            // The error view stays visible but is cleared, so text left from an earlier status
            // does not remain.
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text = ""
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE

        } else if ("1" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            // Only rows still marked is_upload='0' are loaded, so a non-empty list means surveys
            // are waiting to be sent. This is the only place workData is assigned.
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            if (workData!!.isNotEmpty()) {
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                    resources.getString(R.string.error_upload_survey)
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.text =
                    resources.getString(R.string.str_self_survey_btn_upload)
            } else {
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.text =
                    resources.getString(R.string.str_self_survey)
            }
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.setOnClickListener {
                // This reads workData when tapped, not when the listener was set, so it uses the
                // most recent query result. A non-empty list turns the button into an upload
                // action, and without a connection nothing happens.
                if (workData!!.isNotEmpty()) {
                    if (Utils.isInternetAvailable(mContext!!))
                        uploadDataToserver()
                } else {
                    // The report fragment gets an empty argument bundle. It is added over the
                    // whole drawer layout and put on the back stack, so Back removes it and shows
                    // the dashboard again.
                    val bundle = Bundle()
                    val fragment = SurveyReportFragment()
                    fragment.arguments = bundle
                    (mContext as MainDashboard).supportFragmentManager
                        .beginTransaction()
                        .add(R.id.drawer_layout, fragment).addToBackStack(null)
                        .commit()
                }

            }

        } else if ("2" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            // The Open branch applies only when the caste text on screen equals "Open" exactly, so
            // it depends on that view being filled before this runs. Any other text, including an
            // empty one, takes the non-Open branch.
            if (binding.appBarMainDashboard.contentMainDashboard.textViewCasteCategory.text == "Open") {
                // IMPLEMENTED_STAGE is stored as a string and parsed here, so a non-numeric value
                // throws NumberFormatException. The stage splits into three bands: up to 3
                // (negatives included), exactly 4 or 5, and 6 or more.
                if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() <= 3
                ) {
                    checkMatchCondition()
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() == 4 ||
                    ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0").toInt() == 5
                ) {
                    // Only the exact string "Yes" counts. The default "0" and any other value fall
                    // through to the stage check.
                    if ("Yes" == ACU.MySP.getSPString(mContext, ACU.ADDITIONAL_PAYMENT, "0")) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                            true
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                            resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                            Color.WHITE
                        )
                    } else {
                        checkMatchConditionGreaterFour()
                    }
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() >= 6
                ) {
                    checkOpenGreaterSix()
                }
            } else {
                if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() <= 3
                ) {
                    checkNotOpenCasteCondition()
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() == 4 ||
                    ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0").toInt() == 5
                ) {
                    if ("Yes" == ACU.MySP.getSPString(mContext, ACU.ADDITIONAL_PAYMENT, "0")) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                            true
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                            resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                            Color.WHITE
                        )
                    } else {
                        checkNotOpenCasteConditionGreaterFour()
                    }
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() >= 6
                ) {
                    checkNotOpenCasteGreaterSix()
                }
            }
        } else if ("3" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            // In status 3 the payment button is shown but disabled and grayed, and the
            // pending-payment message explains why.
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = false
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                resources.getDrawable(R.drawable.bg_back_profile_home_gray)
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                Color.GRAY
            )
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                resources.getString(R.string.error_payment_pending)

        } else if ("4" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
        } else if ("5" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutVendorName.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                ACU.MySP.getSPString(mContext!!, ACU.VENDOR_NAME, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                getString(R.string.str_msg_wait_for_installation)
        } else if ("6" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutVendorName.visibility =
                View.VISIBLE
            // Status 6 is the only status that hides the refresh button. Status 5 shows the same
            // vendor name and waiting message but keeps refresh available.
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                ACU.MySP.getSPString(mContext!!, ACU.VENDOR_NAME, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                getString(R.string.str_msg_wait_for_installation)
        }

        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setOnClickListener {
            if (Utils.isInternetAvailable(mContext!!)) {
                // The status request always sends "9" with the stored user id. An empty string is
                // sent when no id is saved.
                mIDashboardPresenter!!.updateStatus(
                    "9",
                    "" + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "")
                )
                // The button is disabled before the countdown starts and turned back on only in
                // onFinish, which limits refresh to once per valueCounter milliseconds.
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =
                    false
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =
                    false
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.refresh_disable
                    )
                )

                // The timer lives in a shared static, so any earlier one is cancelled first.
                // Otherwise two timers would tick and re-enable the button at different times.
                if (AppConstants.countDownTimerRefresh != null) {
                    AppConstants.countDownTimerRefresh!!.cancel()
                }
                AppConstants.countDownTimerRefresh = object : CountDownTimer(
                    AppConstants.valueCounter,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                            View.VISIBLE
                        // millisUntilFinished / 1000 uses integer division, so 29500 ms shows as
                        // 29 seconds.
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
                            resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + resources.getString(R.string.str_seconds_left)
                    }

                    override fun onFinish() {
                        AppConstants.countDownTimerRefresh!!.cancel()
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.refresh
                            )
                        )
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =
                            true
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =
                            true
                    }
                }
                AppConstants.countDownTimerRefresh!!.start()
            }
        }
        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setOnClickListener {
            if (Utils.isInternetAvailable(mContext!!)) {
                val intent = Intent(this, VerifyOtpPaymentActivity::class.java)
                intent.putExtra(
                    "phone_number",
                    ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, "")
                )
                // The country code is always "91". Only the phone number comes from preferences.
                intent.putExtra("phone_code", "91")
                // Payment and vendor selection open the same activity with the same extras, and
                // request code 100 versus 99 is the only difference between the two launches.
                startActivityForResult(intent, 100)
            }
        }

        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.setOnClickListener {
            if (Utils.isInternetAvailable(mContext!!)) {
                val intent = Intent(this, VerifyOtpPaymentActivity::class.java)
                intent.putExtra(
                    "phone_number",
                    ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, "")
                )
                intent.putExtra("phone_code", "91")
                startActivityForResult(intent, 99)
            }
        }

        // A timer stored in AppConstants outlives this activity. When one exists, the refresh
        // button starts disabled here and a new countdown of the full valueCounter length is bound
        // to this screen's views.
        if (AppConstants.countDownTimerRefresh != null) {
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =
                false
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =
                false
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                resources.getDrawable(
                    R.drawable.refresh_disable
                )
            )


            AppConstants.countDownTimerRefresh = object : CountDownTimer(
                AppConstants.valueCounter,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
                        resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + resources.getString(R.string.str_seconds_left)
                }

                override fun onFinish() {

                    AppConstants.countDownTimerRefresh!!.cancel()
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.refresh
                        )
                    )
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =
                        true
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =
                        true
                }
            }
            AppConstants.countDownTimerRefresh!!.start()
        }

    }
}
