/*
 * Runs the beneficiary home screen. After a device check, it copies profile values from shared
 * preferences into the views. setSchemeAdapter then picks which action controls to show from the
 * stored APP_STATUS; in status '2', IMPLEMENTED_STAGE, the caste text and the
 * pump-capacity/total-amount pair decide whether payment is offered. Clicks go either to
 * DashboardPresenterImpl or to activities started for a result (request codes 99, 100 and 101).
 * The presenter answers through the IDashboardView callbacks, which mostly save a new APP_STATUS
 * and call setSchemeAdapter again. Pending survey rows from submitted_survey_data are uploaded one
 * per click, with the row id held in upload_id until the submit succeeds. A refresh countdown kept
 * in AppConstants, a vendor sheet with its own timer, and a static handler that redraws on message
 * 5 tie the pieces together.
 */
package com.garlaren.beneficiary.view.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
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
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.my_scheme.MyScheme
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.bluetooth.DeviceActivity
import com.garlaren.beneficiary.utils.payment.Constants
import com.garlaren.beneficiary.utils.payment.ServiceUtility
import com.garlaren.beneficiary.view.fragments.GrievanceFragment
import com.garlaren.beneficiary.view.fragments.MyProfileFragment
import com.garlaren.beneficiary.view.fragments.SettingsFragment
import com.garlaren.beneficiary.view.fragments.SurveyReportFragment
import com.garlaren.beneficiary.view.fragments.SystemDataFragment
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implements IDashboardView so that the DashboardPresenterImpl built in onCreate with this
 * activity can hand its results back. Every presenter request made here is answered by one of the
 * on...Success or on...Error callbacks further down.
 */
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView {
    /**
     * Starts as this activity and is set to this again in onCreate. It serves both as the Context
     * for preferences and toasts and as the source of supportFragmentManager, so it has to stay
     * typed as MainDashboard.
     */
    internal var mContext = this@MainDashboard
    /**
     * Null until onCreate assigns it. The click handlers and onActivityResult dereference it with
     * !!, so they depend on onCreate having run first.
     */
    var mIDashboardPresenter: DashboardPresenterImpl? = null
    internal lateinit var binding: ActivityMainDashboardBinding
    private var myLocale: Locale? = null
    /**
     * Copy of USER_PRICE, refreshed at the top of every setSchemeAdapter call. The request-100
     * result sends it to updatePayment and callPaymentGateway passes it to the payment page, so it
     * holds whatever price was stored at the last redraw. It is empty when nothing is stored.
     */
    private var ammount: String = ""
    /**
     * Survey rows loaded most recently. setSchemeAdapter and uploadDataToserver fill it with rows
     * whose is_upload is '0', and onSubmitWorkSuccess overwrites it with the single row matching
     * upload_id. The self-survey click reads whatever the list holds at click time.
     */
    private var workData: List<SubmittedSurveyData>? = null
    private var navHeader: View? = null
    /**
     * Timer of the vendor-selection sheet. showGetVendorUpload cancels any earlier one before
     * starting a new VendorUploadTimer, and the sheet's Yes and No buttons cancel it before
     * closing.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Id of the survey row sent by the latest uploadDataToserver call. onSubmitWorkSuccess uses it
     * to find and mark that same row. It stays null until the first upload.
     */
    private var upload_id: Long? = null
    /**
     * Holds the number built in onActivityResult for request 100. That number goes into the
     * transaction id passed to updatePayment.
     */
    private var randomNum: Int = 0
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Vendors from the last vendor-list response, in response order. Spinner position p (p ≥ 1)
     * maps to vendorList[p - 1], because spinner position 0 holds the 'Select Vendor' prompt.
     */
    var vendorList: ArrayList<ModelClassVendor.Data>? = null

    /**
     * Adds nothing to the base class. The dashboard is redrawn only by presenter callbacks, by
     * handlerRefresh or during onCreate, never on resume.
     */
    public override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before anything below, because
        // every view access in this class goes through binding.
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        // The presenter is created before the device check, so it exists even when the
        // blocking-dialog branch runs. Callbacks reach this activity through it.
        mIDashboardPresenter = DashboardPresenterImpl(this)

        // Refuse to run on rooted devices or emulators
        val isRooted = LTU.isRooted(mContext)
        // Besides LTU.isRooted, RootBeer's own check and Build.FINGERPRINT containing "generic"
        // are consulted. The dashboard is built only when all three are false; any single true
        // result leads to the blocking dialog.
        val rootBeer = RootBeer(mContext)
        val isEmulator = Build.FINGERPRINT.contains("generic")
        if (!isRooted && !rootBeer.isRooted() && !isEmulator) {
            // Everything from here down to setSchemeAdapter runs only on the passing branch. On a
            // blocked device the toolbar, handlerRefresh and the profile views are never set.
            setSupportActionBar(binding.appBarMainDashboard.toolbar)
            // Must run before anything posts to handlerRefresh. That field is lateinit, and
            // reading it before this call throws UninitializedPropertyAccessException.
            createRefreshHandler()
            // Each profile value comes from shared preferences, and a missing key shows empty text
            // because the default is ''. The check methods later read caste, pump capacity and
            // total amount back from these views rather than from preferences, so this copying
            // must happen before setSchemeAdapter.
            binding.appBarMainDashboard.contentMainDashboard.textViewName.text =
                ACU.MySP.getSPString(mContext, ACU.USER_NAME, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewStage.text =
                ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewAppNo.text =
                ACU.MySP.getSPString(mContext, ACU.APPLICATION_NUMBER, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewMobileNo.text =
                ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewAdharNo.text =
                ACU.MySP.getSPString(mContext, ACU.AADHAR_NO, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text =
                ACU.MySP.getSPString(mContext, ACU.USER_PRICE, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text =
                ACU.MySP.getSPString(mContext, ACU.USER_PUMP_REQUIRED, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewCasteCategory.text =
                ACU.MySP.getSPString(mContext, ACU.USER_CAST, "")
            // An empty ADDRESS shows '-'. Otherwise 'null,' is removed before 'null'. For example,
            // 'A,null,B' becomes 'A,B' without a doubled comma, while 'A,B,null' becomes 'A,B,'.
            // Reversing the two replace calls would leave a comma behind for every inner null
            // part.
            if ("" == ACU.MySP.getSPString(mContext, ACU.ADDRESS, "")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text = "-"
            } else {
                // Strip "null" parts left over from missing address fields
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text =
                    ACU.MySP.getSPString(mContext, ACU.ADDRESS, "")
                        .replace("null,", "")
                        .replace("null", "")
            }
            // The toolbar back image calls onBackPressed. That first pops fragments added from the
            // drawer, and only closes the activity once the back stack is empty.
            binding.appBarMainDashboard.fragmentAppDetailsImgToolbarBack.setOnClickListener {
                onBackPressed()
            }
            // Last step of setup: draws the controls for the current APP_STATUS, using the view
            // text set just above.
            setSchemeAdapter()
        } else {
            // Blocking dialog. setCancelable(false) means back and outside taps do nothing. Its
            // only button cancels the dialog and finishes the activity, so a device that failed
            // the check never reaches the dashboard.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
                finish()
            }
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * A plain pass-through to the base behaviour. The toolbar back image reaches it too, so
     * fragments on the back stack are popped before the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Inflates main_dashboard into the toolbar; returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_dashboard, menu)
        return true
    }

    /**
     * action_settings is consumed with no action; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns true for every item, so the tapped drawer entry is shown as selected; nav_home does
     * nothing. Profile, help and settings replace the content of drawer_layout under the tag
     * 'registration' and go on the back stack, so back returns to the dashboard.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        when (id) {
            R.id.nav_home -> {
            }
            R.id.nav_my_profile -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.drawer_layout, MyProfileFragment.newInstance(), "registration")
                    .addToBackStack(null).commit()
            }
            R.id.nav_help -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.drawer_layout, GrievanceFragment.newInstance(), "registration")
                    .addToBackStack(null).commit()
            }
            // System details and RMS data open only when APP_STATUS, parsed as an integer, is at
            // least 6. For example, '5' shows the str_not_allowed toast and '6' opens the screen.
            // With nothing stored, the default '0' fails the check. A stored value that is not an
            // integer makes toInt throw NumberFormatException.
            R.id.nav_system_details -> if (ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                val fragment = SystemDataFragment()
                // Arguments for SystemDataFragment: the beneficiary id from USER_ID plus fixed
                // scheme id, scheme name and scheme type strings.
                val b: Bundle = Bundle()
                b.putString("benf_id", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
                b.putString("scheme_id", "9")
                b.putString("scheme_name", "" + getString(R.string.str_kusum_yojana_component))
                b.putString("scheme_type", "2")

                fragment.setArguments(b)

                // Uses add rather than replace, so the dashboard views stay underneath the
                // fragment. addToBackStack lets back remove it again.
                mContext.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.drawer_layout, fragment)
                    .addToBackStack(null)
                    .commit()
            } else {
                LTU.TOAST_L(mContext, getString(R.string.str_not_allowed))
            }
            // Same APP_STATUS gate as system details. Here the device screen starts as a separate
            // activity instead of a fragment.
            R.id.nav_rms_data -> if (ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                startActivity(Intent(mContext, DeviceActivity::class.java))
            } else {
                LTU.TOAST_L(mContext, getString(R.string.str_not_allowed))
            }

            R.id.nav_settings -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.drawer_layout, SettingsFragment.newInstance(), "registration")
                    .addToBackStack(null).commit()
            }
            // Logout asks for confirmation first. The dialog is not cancelable, so the user has to
            // pick Yes or No.
            R.id.nav_logout -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.drawer_logout))
                builder.setMessage(resources.getString(R.string.msg_logout))
                builder.setCancelable(false)

                builder.setPositiveButton(
                    resources.getString(R.string.str_yes),
                    DialogInterface.OnClickListener { _, _ ->
                        ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                        // Yes clears LOGIN_FLAG before LoginActivity starts and this activity
                        // finishes, so the login screen already sees the flag as false. No other
                        // stored preference is changed here.
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    })

                builder.setNegativeButton(
                    resources.getString(R.string.str_no),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })

                builder.show()
            }
        }

        return true
    }

    // Refreshes the scheme list when message 5 is posted to handlerRefresh
    fun createRefreshHandler() {
        // Handler() binds to the Looper of the calling thread, which is the main thread when
        // onCreate calls this. So handleMessage already runs there, and runOnUiThread executes
        // setSchemeAdapter at once. Messages with any what other than 5 are only logged.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                if (msg.what == 5) {
                    runOnUiThread {
                        setSchemeAdapter()
                    }
                }
            }
        }
    }


    // Reads the stored app status and user data, shows or hides the dashboard controls
    // for each status, and wires the refresh, payment and vendor click handlers with
    // the refresh countdown timer.
    private fun setSchemeAdapter() {
        // USER_PRICE is captured first, so that a payment started after this redraw sends the
        // amount stored at this moment.
        try {
            ammount = ACU.MySP.getSPString(mContext, ACU.USER_PRICE, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // APP_STATUS is read afresh for each comparison, and a missing key counts as '0'. A value
        // outside '0' to '6' matches no branch and leaves every view as it was, although the click
        // handlers below are still attached.
        if ("0" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            // Status '0': only the refresh image is offered. The error text is visible but set to
            // empty.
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
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text = ""
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE

        } else if ("1" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            // Status '1': self survey is offered. Its label and the error text depend on whether
            // any survey row still has is_upload '0'.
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
            // The pending rows are loaded on every redraw. The click handler below uses this list
            // as loaded, without querying again at click time.
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            // For example, two rows with is_upload '0' show error_upload_survey and give the
            // button the upload label. Zero rows hide the error and give the button the plain
            // self-survey label.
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
            // With pending rows, a click uploads, but only when Utils.isInternetAvailable is true.
            // Without pending rows, it adds SurveyReportFragment over drawer_layout with an empty
            // bundle, on the back stack.
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.setOnClickListener {
                if (workData!!.isNotEmpty()) {
                    if (Utils.isInternetAvailable(mContext))
                        uploadDataToserver()
                } else {
                    val bundle = Bundle()
                    val fragment = SurveyReportFragment()
                    fragment.arguments = bundle
                    mContext.supportFragmentManager
                        .beginTransaction()
                        .add(R.id.drawer_layout, fragment).addToBackStack(null)
                        .commit()
                }

            }

        } else if ("2" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewCasteCategory.text == "Open") {
                // Stage is parsed with toInt each time. A missing key gives 0 and takes the ≤ 3
                // path, and a non-numeric stored value throws NumberFormatException.
                if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() <= 3
                ) {
                    checkMatchCondition()
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() == 4 ||
                    ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0").toInt() == 5
                ) {
                    // With ADDITIONAL_PAYMENT exactly 'Yes', the amount check is skipped and
                    // payment is enabled directly. The default '0' or any other value goes through
                    // the amount check instead.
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
                        // Enabled styling is a blue background with white text, the opposite of
                        // the gray, disabled look used for status '3'.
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
                // Same stage split for any caste text other than 'Open', using the non-Open amount
                // checks.
                if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() <= 3
                ) {
                    checkNotOpenCasteCondition()
                } else if (ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0")
                        .toInt() == 4 ||
                    ACU.MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE, "0").toInt() == 5
                ) {
                    // Same 'Yes' bypass as in the Open branch: payment is enabled without
                    // comparing amounts.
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
            // Status '3': payment stays visible but disabled and gray, and error_payment_pending
            // is shown. Of the controls set up here, only refresh remains usable.
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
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
            // Status '4': only vendor selection and refresh are offered, and both error texts are
            // hidden.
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
            // Status '5': shows the vendor name saved when Yes was tapped in the vendor sheet,
            // together with the wait-for-installation message. Refresh stays visible.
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
                ACU.MySP.getSPString(mContext, ACU.VENDOR_NAME, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                getString(R.string.str_msg_wait_for_installation)
        } else if ("6" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            // Status '6': same as '5' except that the refresh image is hidden, so no status update
            // can be requested from this screen.
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutVendorName.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                ACU.MySP.getSPString(mContext, ACU.VENDOR_NAME, "")
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                getString(R.string.str_msg_wait_for_installation)
        }

        // Refresh requests updateStatus, then disables the image and starts a countdown of
        // AppConstants.valueCounter milliseconds that ticks every 1000 ms; onFinish re-enables the
        // image. Nothing happens when Utils.isInternetAvailable is false.
        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setOnClickListener {
            if (Utils.isInternetAvailable(mContext)) {
                mIDashboardPresenter!!.updateStatus(
                    "9",
                    "" + ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
                )
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =
                    false
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =
                    false
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.refresh_disable
                    )
                )

                // The timer is kept in AppConstants rather than in this activity, so a countdown
                // from an earlier refresh is cancelled here before the new one replaces it.
                if (AppConstants.countDownTimerRefresh != null) {
                    AppConstants.countDownTimerRefresh!!.cancel()
                }
                AppConstants.countDownTimerRefresh = object : CountDownTimer(
                    AppConstants.valueCounter,
                    1000
                ) {
                    // For example, millisUntilFinished 29500 gives 29500 / 1000 = 29 by integer
                    // division, shown between str_refresh_time and str_seconds_left.
                    override fun onTick(millisUntilFinished: Long) {
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
                            resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + resources.getString(R.string.str_seconds_left)
                    }

                    // Restores the normal drawable and clickability and hides the countdown text.
                    // The AppConstants reference is cancelled but not set back to null, so it
                    // stays non-null afterwards.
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
        // Payment first goes through OTP verification in VerifyOtpPaymentActivity, with the stored
        // mobile number and code '91'. Its result arrives in onActivityResult under request code
        // 100.
        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setOnClickListener {
            if (Utils.isInternetAvailable(mContext)) {
                val intent = Intent(this, VerifyOtpPaymentActivity::class.java)
                intent.putExtra(
                    "phone_number",
                    ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, "")
                )
                intent.putExtra("phone_code", "91")
                startActivityForResult(intent, 100)
            }
        }

        // Vendor selection uses the same OTP screen but request code 99, which onActivityResult
        // turns into a selectVendor call.
        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.setOnClickListener {
            if (Utils.isInternetAvailable(mContext)) {
                val intent = Intent(this, VerifyOtpPaymentActivity::class.java)
                intent.putExtra(
                    "phone_number",
                    ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, "")
                )
                intent.putExtra("phone_code", "91")
                startActivityForResult(intent, 99)
            }
        }

        // Runs on every redraw while AppConstants.countDownTimerRefresh is non-null, which stays
        // true after any refresh click because onFinish does not clear it. The image is disabled
        // and a new full-length countdown is stored and started, so each redraw starts the wait
        // again from valueCounter.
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

    // Shows Make Payment only when the pump capacity and total amount match one of
    // the expected pairs, otherwise shows the not-matched error message.
    fun checkMatchCondition() {
        // The accepted pairs are '3HP-DC' with '19380', '5HP-DC' with '26975' and '7.5HP-DC' with
        // '37440', compared as exact text. For example, '5HP-DC' with '26976' shows the mismatch
        // message. Both values come from the views filled in onCreate.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("19380")) {
            // Matched layout: self survey and vendor hidden, payment visible, enabled and
            // blue/white, refresh visible, general error hidden. textViewNotMatchErrorMsg is not
            // reset here, so it keeps any earlier visibility.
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
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("5HP-DC") &&
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("26975")) {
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
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("7.5HP-DC") &&
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("37440")) {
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
            // Only the mismatch message changes here; self survey, payment and the other views
            // keep whatever state the layout or an earlier call gave them.
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.VISIBLE
        }
    }

    // Same checks as checkMatchCondition, against a second set of accepted totals.
    fun checkMatchConditionGreaterFour() {
        // Each capacity accepts three consecutive totals: '3HP-DC' with 22970–22972, '5HP-DC' with
        // 32074–32076 and '7.5HP-DC' with 44927–44929. For example, '3HP-DC' with '22971' enables
        // payment, while '22973' shows the mismatch message.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22970") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22971")||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22972")
                )){
            // Same enabled layout as in checkMatchCondition.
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
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("5HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("32074") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("32075")||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("32076")
            )){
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
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("7.5HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("44927") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("44928")||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("44929")
            )){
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
            // Reached for an unlisted capacity or a listed capacity with an unlisted total. As
            // elsewhere, no other view is touched.
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.VISIBLE
        }
    }


    // Checks the pump capacity and total amount shown on the dashboard and updates the payment and
    // error views accordingly.
                fun checkOpenGreaterSix() {
                    // Capacity is checked first, and the total only inside the matching branch. A
                    // match returns early; every other path, including an unknown capacity, falls
                    // through to the mismatch message at the end. Accepted totals are '3HP-DC'
                    // 20557–20559, '5HP-DC' 30171–30173 and '7.5HP-DC' 40754–40756.
                    if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                    .text
                    .equals("3HP-DC")
            ) {
                if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20557") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20558") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20559")
                ) {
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
                    // The return keeps the mismatch line at the bottom from running after a match.
                    return
                }
            } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                    .text
                    .equals("5HP-DC")
            ) {
                if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("30171") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("30172") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("30173")
                ) {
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
                    return
                }
            } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                    .text
                    .equals("7.5HP-DC")
            ) {
                if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("40754") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("40755") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("40756")
                ) {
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
                    return
                }
            }
        // Reached for an unlisted capacity, or a listed capacity with an unlisted total such as
        // '7.5HP-DC' with '40757'.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
            View.VISIBLE
    }

    /**
     * Status '2' check for a non-Open caste at stage ≤ 3, with one exact total per capacity:
     * '3HP-DC' '9690', '5HP-DC' '13488', '7.5HP-DC' '18720'. A match enables payment in blue and
     * returns; anything else falls through to textViewNotMatchErrorMsg. For example, '3HP-DC' with
     * '9691' gives the mismatch.
     */
    fun checkNotOpenCasteCondition() {
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                .text.equals("3HP-DC")
        ) {
            // Exact text comparison, so a total such as '9690.00' or ' 9690' does not count as a
            // match.
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("9690")){
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
                return
            }
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                .text.equals("5HP-DC")
        ) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("13488")){
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
                return
            }
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                .text.equals("7.5HP-DC")
        ) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("18720")){
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
                return
            }
        }
        // Reached when no capacity branch returned, that is, for an unlisted capacity or a total
        // other than its single accepted value.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
    }

    // Enables the payment option when the total amount matches the pump capacity shown;
    // otherwise shows the mismatch error.
    fun checkNotOpenCasteConditionGreaterFour() {
        // Three separate if blocks rather than else-if. The capacity text can equal only one
        // string, so at most one block matches, and its return skips the rest. Accepted totals are
        // '3HP-DC' 11484–11486, '5HP-DC' 16036–16038 and '7.5HP-DC' 22463–22465.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC")) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("11484") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("11485") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("11486")
            )
            {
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
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                    resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                    Color.WHITE
                )
                // The return after a match keeps the final mismatch line from running.
                return
            }

        }
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("5HP-DC")) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("16036") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("16037") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("16038")
            )
            {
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
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                    resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                    Color.WHITE
                )
                return
            }


        }
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("7.5HP-DC")) {
            if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("22463") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("22464") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("22465")
            )
            {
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
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                    resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                    Color.WHITE
                )
                return
            }


        }
        // Reached when the capacity is unlisted or its total misses all three values, for example
        // '5HP-DC' with '16039'.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
    }

    // Enables payment only when the total matches an expected amount for the pump capacity;
    // otherwise shows the mismatch message.
    fun checkNotOpenCasteGreaterSix() {
        // One if/else-if chain tests capacity and total in the same condition, so the final else
        // shows the mismatch and no early return is needed. Accepted totals are '3HP-DC'
        // 10278–10280, '5HP-DC' 15085–15087 and '7.5HP-DC' 20377–20379. For example, '7.5HP-DC'
        // with '20378' enables payment.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("10278") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("10279") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("10280"))
        ) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
            // setEnabled and setBackground are the Java setters behind the isEnabled and
            // background properties used in the other checks, so the effect is the same.
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setEnabled(true)
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setBackground(
                resources.getDrawable(
                    R.drawable.bg_back_profile_home_blue
                )
            )
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("5HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("15085") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("15086") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("15087"))
        ) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setEnabled(true)
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setBackground(
                resources.getDrawable(
                    R.drawable.bg_back_profile_home_blue
                )
            )
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
        } else if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("7.5HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("20377") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("20378") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                    .equals("20379"))
        ) {
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setEnabled(true)
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setBackground(
                resources.getDrawable(
                    R.drawable.bg_back_profile_home_blue
                )
            )
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)
        } else {
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the server message. result?.msg passes null when result is absent, and any exception
     * raised by the toast is printed rather than thrown.
     */
    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, errorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the vendor sheet from the response. If building fails, for example because
     * result is null, the exception is printed and no sheet appears.
     */
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {
        try {
            showGetVendorUpload(mContext, mModelClassVendor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * runOnUiThread runs the block at once when already on the main thread, and posts it there
     * otherwise. The toast and stopping the progress indicator both happen on the main thread.
     */
    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Stores the app_status from the save-vendor response and redraws, so the dashboard shows
     * whatever status the server returned. VENDOR_ID and VENDOR_NAME were already saved when Yes
     * was tapped.
     */
    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {
        runOnUiThread {
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mModelSaveVendor.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Shows the server message and stops the progress indicator. Stored status and vendor values
     * stay as they were.
     */
    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Shows the server message and stops the progress indicator. The payment view remains disabled
     * from the request-100 handling until a later redraw sets its state again.
     */
    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Opens the payment page first, using transaction_order_id from the response, and only then
     * saves app_status and redraws. If building the intent throws, the exception is printed and
     * the status update below still runs.
     */
    override fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor) {
        try {
            callPaymentGateway(mContext, mUpdatePaymentModel.result!!.data.transaction_order_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        runOnUiThread {
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mUpdatePaymentModel.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Shows the server message and stops the progress indicator. The refresh countdown started by
     * the click keeps running.
     */
    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }


    /**
     * Saves app_status, and controller_id as USER_DEVICE_ID, before redrawing, so setSchemeAdapter
     * sees the new status; the server message is shown afterwards. Because of the "" +
     * concatenation, a null field is stored as the text 'null'.
     */
    override fun onUpdateStatusSuccess(
        pid: Int,
        mUpdateStatusModel: ModelSaveVendor
    ) {
        runOnUiThread {
            ACU.MySP.setSPString(
                mContext, ACU.APP_STATUS,
                "" + mUpdateStatusModel.result!!.data.app_status
            )
            ACU.MySP.setSPString(
                mContext, ACU.USER_DEVICE_ID,
                "" + mUpdateStatusModel.result!!.data.controller_id
            )
            setSchemeAdapter()
            LTU.TOAST_L(mContext, mUpdateStatusModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Shows the message from the response; result?.msg passes null if result is absent, and an
     * exception is printed rather than thrown.
     */
    override fun onSendOndemandDataSuccess(pid: Int, mOndemandDataModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, mOndemandDataModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same handling as the success case: the message is toasted and any exception is printed.
     */
    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, mErrorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the resources' configuration locale to lang and passes the changed configuration to
     * onConfigurationChanged. Strings fetched after this call use the new locale; text already
     * placed in views stays until it is set again.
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

    /**
     * Gives code holding this activity access to the vendor-sheet timer that showGetVendorUpload
     * starts.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Replaces the vendor-sheet timer reference. The timer currently held is not cancelled by this
     * setter.
     */
    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    /**
     * Builds a bottom sheet whose spinner lists 'Select Vendor' followed by every vendor name in
     * response order. It starts a fresh VendorUploadTimer for the sheet, and on Yes sends the
     * chosen vendor to the presenter.
     */
    fun showGetVendorUpload(
        mContext: Context?,
        mModelClassVendor: ModelClassVendor
    ) {
        val bindingVendorDialog: DialogSelectVendorBinding = DialogSelectVendorBinding.inflate(
            getLayoutInflater()
        )
        // mContext!! throws if the argument is null; the caller shown passes the activity's own
        // mContext.
        val dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(bindingVendorDialog.getRoot())
        // The sheet cannot be dismissed by back press or an outside tap. It closes only through
        // the Yes or No button, or through VendorUploadTimer.
        dialog.setCancelable(false)
        // vendorList keeps the same order as the names added below, which is what lets spinner
        // position - 1 index into it.
        vendorList = mModelClassVendor.result!!.data
        val vendorNameList: MutableList<String?> = ArrayList<String?>()
        vendorNameList.add("Select Vendor")
        for (data in mModelClassVendor.result!!.data) {
            vendorNameList.add(data.name.toString())
        }
        val vendorAdapter: ArrayAdapter<String?> =
            ArrayAdapter<String?>(mContext, R.layout.spinner_text, vendorNameList)
        vendorAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown)
        bindingVendorDialog.spinnerVendorList.setAdapter(vendorAdapter)
        bindingVendorDialog.spinnerVendorList.setVisibility(View.VISIBLE)
        // Any timer from an earlier sheet is cancelled first, so only one VendorUploadTimer
        // started here runs at a time.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = VendorUploadTimer(bindingVendorDialog, this@MainDashboard, mContext, dialog)
        countDownTimer!!.start()


        // Position 0 is the prompt, so Yes with it selected only shows error_vendor_select and the
        // sheet stays open. Otherwise, if the list is not empty, the timer is cancelled, the sheet
        // closes and saveVendor is sent with the vendor at position - 1. For example, position 3
        // selects vendorList[2].
        bindingVendorDialog.dialogValidateYes.setOnClickListener(View.OnClickListener { v: View? ->
            if (bindingVendorDialog.spinnerVendorList.getSelectedItemPosition() == 0) {
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_select))
            } else {
                if (vendorList!!.size > 0) {
                    countDownTimer!!.cancel()
                    dialog.dismiss()
                    mIDashboardPresenter!!.saveVendor(
                        "9",
                       ""+ ACU.MySP.getSPString(mContext, ACU.USER_ID, ""), "" + vendorList!!.get(
                            bindingVendorDialog.spinnerVendorList.getSelectedItemPosition()-1
                        ).vendor_id
                    )
                    // Vendor id and name go into preferences right after the request is sent,
                    // before its response arrives. The status '5' and '6' layouts display
                    // VENDOR_NAME.
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_ID,
                        vendorList!!.get(
                                bindingVendorDialog.spinnerVendorList.getSelectedItemPosition()-1
                        ).vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_NAME,
                        vendorList!!.get(
                                bindingVendorDialog.spinnerVendorList.getSelectedItemPosition()-1
                        ).name
                    )
                }
            }
        })

        // No cancels the timer and closes the sheet without sending anything; vendorList keeps the
        // loaded list.
        bindingVendorDialog.dialogValidateNo.setOnClickListener { v: View? ->
            countDownTimer!!.cancel()
            dialog.dismiss()
        }
    // The sheet is shown last, after the spinner, the timer and both buttons are set up.
    dialog.show()
    }

    /**
     * Sends only the first pending row per call, and stores its id in upload_id so that
     * onSubmitWorkSuccess marks that same row. When no row is pending, nothing is sent. Any
     * exception, including one from the query, is printed and not rethrown.
     */
    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE(TAG, "@@uploading::" + workData!!.get(0).id)
                upload_id = workData!!.get(0).id

                // Each field is prefixed with "" so it is passed as text; a null field becomes the
                // string 'null', so an empty photo6 is sent as 'null'. Every argument is a string,
                // so the order here must follow submitWork's parameter order, and a swap would
                // still compile.
                mIDashboardPresenter!!.submitWork(
                    "" + workData!!.get(0).schemeId,
                    "" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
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
                LTU.LE(TAG, "@@uploading__::" + workData!!.get(0).id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the progress indicator, then opens WebViewUpdateActivity with the order id from
     * updatePayment, the amount from ammount and the payment settings from AppConstants. The
     * page's result returns under request code 101.
     */
    private fun callPaymentGateway(mContext: Context?, orderId: String?) {
        try {
            // Any exception from stopping the progress indicator is printed, and the payment page
            // is still opened.
            runOnUiThread { Utils.stopProgress(mContext!!) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(this, WebViewUpdateActivity::class.java)
        intent.putExtra("access_code", AppConstants.ACCESS_CODE)
        intent.putExtra("merchant_id", AppConstants.MERCHANT_ID)
        // The "" + concatenation sends the text 'null' when the response carried no order id.
        intent.putExtra("order_id", "" + orderId)
        intent.putExtra("merchant_param1", "9")
        intent.putExtra("merchant_param2", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
        intent.putExtra("merchant_param3", ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, ""))
        intent.putExtra("currency", AppConstants.CURRENCY)
        intent.putExtra("amount", ammount)
        intent.putExtra("redirect_url", AppConstants.REDIRECT_URL)
        intent.putExtra("cancel_url", AppConstants.CANCEL_URL)
        intent.putExtra("rsa_key_url", AppConstants.RSA_KEY_URL)

        try {
            // The flag in Constants is set just before the page starts, so it is already true when
            // WebViewUpdateActivity runs.
            Constants.INIT_TRANSACTION = true
        } catch (e: Exception) {

            e.printStackTrace()
        }


        startActivityForResult(intent, 101)
    }

    /**
     * Routes the results of the three launches: 100 is the OTP for payment, 99 the OTP for vendor
     * selection, and 101 the payment page. For 100 and 99, only RESULT_OK with the extra status
     * '200' leads further; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    val status = data!!.extras?.getString("status")
                    if ("200" == status) {
                        // Payment is disabled at once so it cannot be tapped again while
                        // updatePayment is pending. A later redraw sets its state again.
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = false
                        try {
                            // Date().time is in milliseconds. toInt() keeps its low 32 bits, and
                            // adding the value to itself doubles it with Int wrap-around, so it
                            // can be negative. For example, low bits of 1000 become 2000, and with
                            // USER_ID '42' the transaction id is 'TRANS200042'.
                            randomNum = Date().time.toInt()
                            randomNum += randomNum
                        } catch (e: Exception) {
                            randomNum = ServiceUtility.randInt(0, 9999999)
                        }
                        if (mIDashboardPresenter != null) {
                            mIDashboardPresenter!!.updatePayment(
                                "9",
                                "" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
                                "" + ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, ""),
                                "" + ammount,
                                "TRANS" + randomNum + ACU.MySP.getSPString(mContext, ACU.USER_ID, "0")
                            )
                        }
                    }
                }
            }

            99 -> {
                if (resultCode == RESULT_OK) {
                    val status = data!!.extras?.getString("status")
                    if ("200" == status) {
                        // A verified OTP leads to selectVendor. The vendor list then arrives in
                        // onGETVENDORLISTSuccess, which opens the sheet.
                        mIDashboardPresenter!!.selectVendor(
                            "9", "" + ACU.MySP.getSPString(
                                mContext,
                                ACU.USER_ID,
                                ""
                            )
                        )
                    }
                }
            }

            101 -> {
                if (resultCode == RESULT_OK) {
                    // The payment page has returned, so the progress indicator is stopped. The
                    // status and msg extras are read from the result here.
                    runOnUiThread { Utils.stopProgress(mContext) }
                    val status = data!!.extras?.getString("status")
                    val message = data.extras?.getString("msg")
                }

            }
        }
    }

    /**
     * Only a status exactly equal to 'success' counts, because ignoreCase is false. APP_STATUS
     * then becomes '2' and the dashboard redraws before the row found through upload_id is marked
     * and saved. Any other status toasts the server message and stops the progress indicator.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success", false)) {
                runOnUiThread {

                    ACU.MySP.setSPString(mContext,ACU.APP_STATUS,"2")
                    setSchemeAdapter()

                    // The row is found again by the id held in upload_id, which uploadDataToserver
                    // set when the submit was sent.
                    val query = "SELECT * FROM submitted_survey_data where id=" + upload_id
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java, query
                    )
                    // Setting upload to '1' keeps this row out of the is_upload='0' queries, so
                    // the next upload click picks the next pending row.
                    workData!![0].setUpload("1")
                    LTU.LE(TAG, "@@updated::" + workData!![0].save())
                }
            } else {
                runOnUiThread {
                    LTU.TOAST_L(mContext, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the error message and stops the progress indicator. The row stays pending, so the next
     * click sends it again.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Empty: a force-update result triggers nothing in this class.
     */
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
    }

    /**
     * Empty: the scheme list result triggers nothing in this class; the dashboard is driven by
     * APP_STATUS instead.
     */
    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {
    }

    companion object {
        /**
         * Log tag used by uploadDataToserver and onSubmitWorkSuccess.
         */
        const val TAG = "tHomeFragment"

        /**
         * Holds the handler from the most recent createRefreshHandler call. Each new MainDashboard
         * replaces it, so message 5 redraws the newest instance. Reading it before any onCreate
         * has passed the device check throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var handlerRefresh: Handler
    }
}
