/*
 * Shows a grid of dashboard cards that open other screens, and serves as the view that the
 * dashboard presenter reports back to. Some cards open only when the application status number
 * saved in shared preferences is high enough. onCreate applies the saved language, builds the
 * binding and the presenter, and installs the static refresh handler. It then requests the version
 * check before it tests the device, and wires the cards only when the device passes. The version
 * check result can show dialogs that clear the login state and stored survey rows, close the app,
 * or upload pending survey rows one at a time. Each upload result asks for the version check
 * again. Logout from the toolbar, logout from the popup menu and two of the version-check paths
 * repeat the same clearing sequence.
 */
package com.garlaren.beneficiary.view.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardCardsBinding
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
import com.garlaren.beneficiary.utils.ACU.APP_STATUS
import com.garlaren.beneficiary.utils.ACU.LOGIN_FLAG
import com.garlaren.beneficiary.utils.ACU.MySP
import com.garlaren.beneficiary.utils.ACU.SELECTED_LOCEL
import com.garlaren.beneficiary.utils.ACU.USER_ID
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.bluetooth.DeviceActivity
import com.garlaren.beneficiary.view.fragments.GrievanceFragment
import com.garlaren.beneficiary.view.fragments.MyProfileFragment
import com.garlaren.beneficiary.view.fragments.SettingsFragment
import com.garlaren.beneficiary.view.fragments.SystemDataFragment
import com.garlaren.beneficiary.view.fragments.dummy.HelpSupportFragment
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer
import java.util.Locale

class MainDashboardCards : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView {

    /**
     * Created in onCreate. Every use goes through !!, so any presenter call made before onCreate
     * throws.
     */
    private var mIDashboardPresenter: DashboardPresenterImpl? = null
    private var myLocale: Locale? = null
    /**
     * Holds the rows from the most recent query on submitted_survey_data. The upload path and the
     * submit-success callback share it, so each query overwrites what the previous one left here.
     * The DELETE calls also assign their result to it.
     */
    private var workData: List<SubmittedSurveyData>? = null
    /**
     * Id of the row sent by the latest submitWork call. onSubmitWorkSuccess looks this id up to
     * mark that row uploaded. Only one pending upload is tracked, and a second send before the
     * response replaces the id.
     */
    private var upload_id: Long? = null

    /**
     * Changes only through setVendorList. The vendor callbacks in this class leave it untouched.
     */
    private var vendorList: ArrayList<ModelClassVendor.Data>? = null

    private var navHeader: View? = null

    /**
     * Set to this both at construction and in onCreate. It is the Context used for preferences,
     * dialogs, toasts and the fragment manager.
     */
    internal var mContext: MainDashboardCards = this
    private var ammount = ""

    private lateinit var binding: ActivityMainDashboardCardsBinding

    /**
     * handlerRefresh is assigned in createRefreshHandler during onCreate. Reading it before any instance has
     * run onCreate throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var handlerRefresh: Handler
        const val TAG = "tHomeFragment"
    }

    override fun onResume() {
        super.onResume()
    }

    fun getVendorList(): ArrayList<ModelClassVendor.Data>? {
        return vendorList
    }

    fun setVendorList(vendorList: ArrayList<ModelClassVendor.Data>?) {
        this.vendorList = vendorList
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the inflated strings come from the saved
        // language. When nothing has been saved, the default is "en".
        setLocale(MySP.getSPString(mContext, SELECTED_LOCEL, "en"))

        binding = ActivityMainDashboardCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this@MainDashboardCards
        mIDashboardPresenter = DashboardPresenterImpl(this)

        setSupportActionBar(binding.appBarMainDashboardCards.toolbar)
        // Must run before anything reads the companion handlerRefresh.
        createRefreshHandler()

        // The request goes out before the device test below. Its callback can therefore still show
        // version dialogs on a device that gets blocked.
        mIDashboardPresenter!!.getForceUpdate()

        // Any one of the three conditions blocks the app. In that case only this dialog is shown
        // and no card or button listener below is set.
        if (LTU.isRooted(mContext) || RootBeer(mContext).isRooted || Build.FINGERPRINT.contains("generic")) {
            val mBuilder = AlertDialog.Builder(this@MainDashboardCards)
            mBuilder.setTitle(mContext.getString(R.string.app_name))
            mBuilder.setMessage("App can not be used on this device")
            mBuilder.setPositiveButton("Ok") { dialog, which ->
                dialog.cancel()
                finish()
            }
            val dialog = mBuilder.create()
            // The dialog cannot be dismissed with back or an outside touch. Ok is the only way
            // out, and it finishes the activity.
            dialog.setCancelable(false)
            dialog.show()
        } else {

            // The toggle shows unchecked only for "mr". Any other saved value, including the
            // default "en", shows it checked.
            if (MySP.getSPString(mContext, SELECTED_LOCEL, "en").equals("mr")) {
                binding.appBarMainDashboardCards.tbLanguage.isChecked = false
            } else {
                binding.appBarMainDashboardCards.tbLanguage.isChecked = true
            }
            binding.appBarMainDashboardCards.tbLanguage.setOnClickListener {

                if (binding.appBarMainDashboardCards.tbLanguage.isChecked) {
                    MySP.setSPString(mContext, SELECTED_LOCEL, "en")
                    setLocale("en")
                    recreate()
                } else {
                    MySP.setSPString(mContext, SELECTED_LOCEL, "mr")
                    setLocale("mr")
                    recreate()

                }

            }



            // This card has no status gate.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewApplicationDetails.setOnClickListener {
                startActivity(Intent(mContext, MainDashboard::class.java))
            }
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewAddGrievance.setOnClickListener {

                // APP_STATUS is kept as a string, parsed here, and taken as "0" when missing.
                // Grievance needs at least 5: "5" opens the fragment, "4" shows the not-allowed
                // toast. A non-numeric stored value makes parseInt throw inside the listener.
                if (Integer.parseInt(
                        MySP.getSPString(
                            mContext,
                            ACU.APP_STATUS,
                            "0"
                        )
                    ) >= 5
                ) {
                    val bundle = Bundle()
                    val fragment = GrievanceFragment()
                    fragment.arguments = bundle
                    // add stacks the fragment over whatever already fills drawer_layout_card, and
                    // addToBackStack lets back remove it again.
                    mContext.supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout_card, fragment)
                        .addToBackStack(null).commit()
                } else {
                    LTU.TOAST_L(
                        mContext,
                        getString(R.string.str_not_allowed)
                    )
                }
            }
            // Pump control needs status 6 or more, one step above grievance.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewPumpControl.setOnClickListener {

                if (Integer.parseInt(MySP.getSPString(mContext, ACU.APP_STATUS, "0")) >= 6) {
                    startActivity(Intent(mContext, MainAfterInstallDashboard::class.java))
                } else {
                    LTU.TOAST_L(
                        mContext,
                        getString(R.string.str_not_allowed)
                    )
                }
            }
            // Uses the same status 6 gate as pump control, and opens DeviceActivity.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewRMSDataSync.setOnClickListener {

                if (Integer.parseInt(MySP.getSPString(mContext, ACU.APP_STATUS, "0")) >= 6) {
                    startActivity(Intent(mContext, DeviceActivity::class.java))
                } else {
                    LTU.TOAST_L(
                        mContext,
                        getString(R.string.str_not_allowed)
                    )
                }
            }
            // Asks for confirmation first. Yes hands a document link to whatever app handles
            // ACTION_VIEW, and No only closes the dialog.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewFAQ.setOnClickListener {

                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(resources.getString(R.string.msg_desc))
                builder.setCancelable(false)

                builder.setPositiveButton(
                    resources.getString(R.string.str_yes)
                ) { dialog, which ->

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://kusum.energy-agency.example/faq_beneficiary.pdf")
                    startActivity(intent)

                }
                builder.setNegativeButton(
                    resources.getString(R.string.str_no)
                ) { dialog, _ -> dialog.dismiss() }

                builder.show()
            }
            // Help and support opens for any status.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewHelpSupport.setOnClickListener {
                val bundle = Bundle()
                val fragment = HelpSupportFragment()
                fragment.arguments = bundle
                mContext.supportFragmentManager.beginTransaction()
                    .add(R.id.drawer_layout_card, fragment)
                    .addToBackStack(null).commit()
            }
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewSystemDetails.setOnClickListener {

                // Needs status 6 or more. benf_id is the saved USER_ID, or "" when none is saved;
                // scheme_id "9" and scheme_type "2" are fixed values passed through to
                // SystemDataFragment.
                if (Integer.parseInt(MySP.getSPString(mContext, ACU.APP_STATUS, "0")) >= 6) {
                    val bundle = Bundle()
                    val fragment = SystemDataFragment()
                    bundle.putString("benf_id", MySP.getSPString(mContext, USER_ID, ""))
                    bundle.putString("scheme_id", "9")
                    bundle.putString("scheme_name", "" + getString(R.string.str_kusum_yojana_component))
                    bundle.putString("scheme_type", "2")
                    fragment.arguments = bundle
                    mContext.supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout_card, fragment)
                        .addToBackStack(null).commit()
                } else {
                    LTU.TOAST_L(
                        mContext,
                        getString(R.string.str_not_allowed)
                    )
                }
            }
            // Follows the same confirm-then-ACTION_VIEW pattern as the FAQ card, but with a web
            // page link.
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewAboutUs.setOnClickListener {


                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(resources.getString(R.string.msg_desc))
                builder.setCancelable(false)

                builder.setPositiveButton(
                    resources.getString(R.string.str_yes)
                ) { dialog, which ->

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://www.energy-agency.example/en/about_us")
                    startActivity(intent)

                }
                builder.setNegativeButton(
                    resources.getString(R.string.str_no)
                ) { dialog, _ -> dialog.dismiss() }

                builder.show()

            }
            // The drawer's items open from the toolbar menu icon and go to onNavigationItemSelected.
            binding.appBarMainDashboardCards.activityMainDashboardImgToolbarMenu.setOnClickListener { v ->
                val popup = PopupMenu(mContext, v)
                popup.menuInflater.inflate(R.menu.activity_main_dashboard_drawer, popup.menu)
                // The popup closes once the handler returns true, and onNavigationItemSelected
                // returns true for every item.
                popup.setOnMenuItemClickListener { item -> onNavigationItemSelected(item) }
                popup.show()
            }
            // Logout asks first. On Yes it resets the login flag and status, deletes the stored
            // survey rows, clears a preferences file, then moves to login.
            binding.appBarMainDashboardCards.logout.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.drawer_logout))
                builder.setMessage(resources.getString(R.string.msg_logout))
                builder.setCancelable(false)

                builder.setPositiveButton(
                    resources.getString(R.string.str_yes)
                ) { dialog, which ->

                    MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
                    // Both flags are reset before the fallible steps. A failing delete or clear
                    // still leaves the user marked as logged out with status "0".
                    MySP.setSPString(mContext, APP_STATUS, "0")

                    try {
                        // The DELETE runs through the ORM query call and removes every row in
                        // submitted_survey_data. Any exception is printed, and logout carries on.
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "DELETE FROM submitted_survey_data"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        // Clears every key in "secret_shared_prefs_file". apply writes in the
                        // background, so the clear is not yet on disk when the next line runs.
                        mContext.getSharedPreferences(
                            "secret_shared_prefs_file",
                            Context.MODE_PRIVATE
                        ).edit().clear().apply()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Finishing after starting login keeps back from returning to this dashboard.
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
                builder.setNegativeButton(
                    resources.getString(R.string.str_no)
                ) { dialog, _ -> dialog.dismiss() }

                builder.show()

            }
        }
    }

    /**
     * The base handler pops fragments the cards added to the back stack before it finishes the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        return if (id == R.id.action_settings) {
            // Settings is consumed here and nothing else happens.
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            // Home does nothing, but still counts as handled.
            R.id.nav_home -> {

            }

            R.id.nav_my_profile -> {
                // replace removes the fragments currently in drawer_layout_card, including ones a
                // card added, and the back stack restores them. All three replace items use the
                // tag "registration".
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout_card,
                        MyProfileFragment.newInstance(),
                        "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // Unlike the grievance card, this entry opens GrievanceFragment without the status 5
            // gate.
            R.id.nav_help -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout_card,
                        GrievanceFragment.newInstance(),
                        "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            else -> {
                // The RMS data entry has no action.
                if (R.id.nav_rms_data == item.itemId) {

                } else if (item.itemId == R.id.nav_system_details) {

                    // Same status gate of 6 and the same arguments as the system details card.
                    if (Integer.parseInt(MySP.getSPString(mContext, ACU.APP_STATUS, "0")) >= 6) {
                        val bundle = Bundle()
                        val fragment = SystemDataFragment()
                        bundle.putString("benf_id", MySP.getSPString(mContext, USER_ID, ""))
                        bundle.putString("scheme_id", "9")
                        bundle.putString(
                            "scheme_name",
                            "" + getString(R.string.str_kusum_yojana_component)
                        )
                        bundle.putString("scheme_type", "2")
                        fragment.arguments = bundle
                        mContext.supportFragmentManager.beginTransaction()
                            .add(R.id.drawer_layout_card, fragment)
                            .addToBackStack(null).commit()
                    } else {
                        LTU.TOAST_L(
                            mContext,
                            getString(R.string.str_not_allowed)
                        )
                    }
                } else if (item.itemId == R.id.nav_settings) {
                    supportFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(
                            R.id.drawer_layout_card,
                            SettingsFragment.newInstance(),
                            "registration"
                        ).addToBackStack(null).commit()
                } else if (item.itemId == R.id.nav_logout) {

                    // Repeats the toolbar logout sequence step for step.
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(resources.getString(R.string.drawer_logout))
                    builder.setMessage(resources.getString(R.string.msg_logout))
                    builder.setCancelable(false)

                    builder.setPositiveButton(
                        resources.getString(R.string.str_yes)
                    ) { dialog, which ->

                        MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
                        MySP.setSPString(mContext, APP_STATUS, "0")

                        try {
                            workData = SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "DELETE FROM submitted_survey_data"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            mContext.getSharedPreferences(
                                "secret_shared_prefs_file",
                                Context.MODE_PRIVATE
                            ).edit().clear().apply()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                    builder.setNegativeButton(
                        resources.getString(R.string.str_no)
                    ) { dialog, _ -> dialog.dismiss() }

                    builder.show()
                }
            }

        }
        // Returns true for every item, matched or not.
        return true
    }

    /**
     * Builds a new Handler on each call and stores it in the static field, so the field always
     * refers to the most recently created instance. The no-argument Handler binds to the calling
     * thread's Looper, here the main thread from onCreate. A message with what 2 reaches an empty
     * branch, and every message is only logged.
     */
    fun createRefreshHandler() {

        handlerRefresh = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")

                when (msg.what) {
                    2 -> {

                    }
                }
            }
        }
    }

    /**
     * Runs only when status is "success". Four fields are parsed with toInt and !!, so a missing
     * or non-numeric value throws, the catch at the end prints it, and no dialog appears. Example:
     * installed versionCode 40 with is_clear_cache 42 takes the clear-data dialog. With
     * is_clear_cache 30 it goes on to VersionUpdateConfirmation.
     */
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
        if (mForceUpdateModel.result!!.status == "success") {
            try {

                val android_ver =
                    mForceUpdateModel.result?.data?.android_ver?.toInt()!!// server version
                val is_force =
                    mForceUpdateModel.result?.data?.is_force?.toInt()!!// 2 for force update, other non-zero for optional update
                val is_close =
                    mForceUpdateModel.result?.data?.is_close?.toInt()!!// 1 for close
                val is_clear_cache =
                    mForceUpdateModel.result?.data?.is_clear_cache?.toInt()!!// app versions below this get their data cleared

                // Reads this app's own package info, with no flags, to get the installed
                // versionCode.
                val pInfo = packageManager.getPackageInfo(
                    packageName,
                    0
                )// app version
                val version = pInfo.versionCode

                // Installs older than is_clear_cache get the clear-data dialog instead of any
                // update or close handling.
                if (version < is_clear_cache) {

                    val msgVersionCatch = mContext.resources.getString(R.string.version_update_confirm)
                    // This assigns the activity's own title. The next lines read it back as the
                    // dialog title.
                    title =
                        mContext.resources.getString(R.string.title_new_update)
                    val builder = AlertDialog.Builder(mContext)
                    builder.setMessage(msgVersionCatch)
                    builder.setTitle(this.title)
                    builder.setCancelable(false)

                    // CLOSE runs the full logout sequence, opens login and finishes, so the user
                    // has to sign in again.
                    builder.setPositiveButton(
                        "CLOSE"
                    ) { dialog, which ->

                        ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")

                        try {
                            workData = SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "DELETE FROM submitted_survey_data"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        try {
                            mContext.getSharedPreferences(
                                "secret_shared_prefs_file",
                                Context.MODE_PRIVATE
                            ).edit().clear().apply()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        startActivity(
                            Intent(
                                this,
                                LoginActivity::class.java
                            )
                        )
                        dialog.dismiss()
                        finish()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()

                } else {
                    VersionUpdateConfirmation(android_ver, is_force, is_close)
                }

                // Checked after either dialog has been shown. A value of 1 resets the login flag,
                // status, preferences file and survey rows without closing the screen. A missing
                // value throws at !!, and the outer catch prints it.
                val other_logged_in =
                    mForceUpdateModel.result?.data?.other_logged_in?.toInt()

                if (other_logged_in!! == 1) {


                    MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
                    MySP.setSPString(mContext, APP_STATUS, "0")

                    try {
                        mContext.getSharedPreferences(
                            "secret_shared_prefs_file",
                            Context.MODE_PRIVATE
                        ).edit().clear().apply()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }


                    try {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "DELETE FROM submitted_survey_data"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts to the UI thread, so the toast and the progress stop run there whatever thread
     * delivered the error.
     */
    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Swaps the locale in the current resources configuration and calls onConfigurationChanged
     * directly. Only strings loaded afterwards use it, and views already on screen keep their text
     * until inflated again.
     */
    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)

    }

    /**
     * Checks run in order, and the first match wins. is_close 1 applies whatever the version.
     * is_close 3 applies only when the server version is newer. After that, a non-zero is_force
     * applies only when the server version is newer. Anything else shows nothing. Example: server
     * 45, installed 44, is_close 0, is_force 1 and no pending rows gives the optional update
     * dialog with LATER.
     */
    private fun VersionUpdateConfirmation(serverVersion: Int, is_force: Int, is_close: Int) {
        var buttonLabelLater = "CLOSE"

        try {
            val msg: String
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val version = pInfo.versionCode

            // The maintenance close only finishes the activity and keeps the login state and
            // stored data.
            if (is_close == 1) {
                msg = mContext.resources.getString(R.string.version_force_close_confirm)
                val dialogTitle =
                    mContext.resources.getString(R.string.title_close_maintainance)
                val builder = AlertDialog.Builder(this@MainDashboardCards.mContext)
                builder.setMessage(msg)
                builder.setTitle(dialogTitle)
                builder.setCancelable(false)

                builder.setPositiveButton(
                    "CLOSE"
                ) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            } else if (is_close == 3 && serverVersion > version) {
                msg =
                    mContext.resources.getString(R.string.version_force_close_confirm_same_build)
                val dialogTitle =
                    mContext.resources.getString(R.string.title_close_maintainance)
                val builder = android.app.AlertDialog.Builder(this@MainDashboardCards.mContext)
                builder.setMessage(msg)
                builder.setTitle(dialogTitle)
                builder.setCancelable(false)

                builder.setPositiveButton(
                    "CLOSE"
                ) { dialog, which ->

                    ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                    ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")

                    try {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "DELETE FROM submitted_survey_data"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    try {
                        mContext.getSharedPreferences(
                            "secret_shared_prefs_file",
                            Context.MODE_PRIVATE
                        ).edit().clear().apply()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    dialog.dismiss()
                    finish()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            } else if (is_force != 0) {

                if (serverVersion > version) {
                    // Pending rows are those with is_upload '0'. They have to be dealt with before
                    // the update dialog is offered.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where is_upload='0'"
                    )
                    if (workData!!.size > 0) {
                        msg =
                            mContext.resources.getString(R.string.version_upload_data_server)
                        val dialogTitle =
                            mContext.resources.getString(R.string.title_new_update)
                        val builder = AlertDialog.Builder(this@MainDashboardCards.mContext)
                        builder.setMessage(msg)
                        builder.setTitle(dialogTitle)
                        builder.setCancelable(false)


                        // A button click closes the dialog. With no internet nothing else happens,
                        // and otherwise one row is sent. The next version check after the result
                        // shows this dialog again while pending rows remain.
                        builder.setPositiveButton(
                            "Upload Servey"
                        ) { _, _ ->
                            if (Utils.isInternetAvailable(mContext)) {
                                uploadDataToserver()
                            }
                        }
                        builder.setNegativeButton(
                            "CLOSE"
                        ) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }

                        val alertDialog = builder.create()
                        alertDialog.show()

                    } else {
                        // is_force 2 is the forced update. Any other non-zero value is optional
                        // and gets a LATER button.
                        if (is_force == 2) {
                            msg =
                                mContext.resources.getString(R.string.version_force_update_confirm)
                        } else {
                            msg =
                                mContext.resources.getString(R.string.version_update_confirm)
                            buttonLabelLater = "LATER"
                        }

                        val dialogTitle =
                            mContext.resources.getString(R.string.title_new_update)
                        val builder = AlertDialog.Builder(this@MainDashboardCards.mContext)
                        builder.setMessage(msg)
                        builder.setTitle(dialogTitle)
                        builder.setCancelable(false)

                        // UPDATE opens the store listing through ACTION_VIEW and finishes the
                        // activity.
                        builder.setPositiveButton(
                            "UPDATE"
                        ) { dialog, which ->
                            val browse = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.garlaren.beneficiary")
                            )
                            startActivity(browse)
                            dialog?.dismiss()
                            finish()
                        }
                        // For a forced update the second button closes the app. For an optional
                        // one it only dismisses, and the dashboard stays usable.
                        builder.setNegativeButton(
                            buttonLabelLater
                        ) { dialog, which ->
                            if (is_force == 2) {
                                dialog.dismiss()
                                finish()
                            } else {
                                dialog.dismiss()
                            }
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 201 and RESULT_OK runs the version check again. Other codes
        // and results are ignored.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                mIDashboardPresenter!!.getForceUpdate()
            }
        }
    }

    /**
     * When the status is "success", the row whose id is upload_id is marked "1" and saved. The
     * version check then runs again, so the next pending row can be offered. If this callback
     * arrives off the main thread, the marking is posted and can run after the new request is
     * sent. The try here does not cover code inside the posted block.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {

        try {
            if (mSubmitWorkModel.result!!.status.equals("success")) {
                runOnUiThread {
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + upload_id
                    )
                    workData!![0].setUpload("1")
                    LTU.LE(TAG, "@@updated::" + workData!![0].save())
                }
                mIDashboardPresenter!!.getForceUpdate()

            } else {
                // A non-success status shows the server message and stops progress. The row stays
                // pending, and the version check runs again.
                runOnUiThread {
                    LTU.TOAST_L(mContext, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext)

                }
                mIDashboardPresenter!!.getForceUpdate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a transport error the row also stays pending. The version check still runs again, so the
     * pending-data dialog can reappear.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext)
            mIDashboardPresenter!!.getForceUpdate()
        }
    }

    /**
     * Each call sends one row, the first of the pending rows the query returns, and records its id
     * for the success callback. Later rows go through the callback chain. Each field is joined to
     * "" to form a String, so a null field is sent as the text "null".
     */
    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )
            // !! on the query result throws if it is null, and the catch below prints it without
            // sending anything.
            LTU.LE(TAG, "@@size::" + workData!!.size)
            if (workData!!.size > 0) {
                LTU.LE(TAG, "@@uploading::" + workData!![0].id)
                upload_id = workData!![0].id
                mIDashboardPresenter!!.submitWork(
                    "" + workData!![0].schemeId,
                    "" + MySP.getSPString(mContext, ACU.USER_ID, ""),
                    "" + workData!![0].surveyData,
                    "" + workData!![0].officerSign,
                    "" + workData!![0].officerName,
                    "" + workData!![0].benefSign,
                    "" + workData!![0].benefName,
                    "" + workData!![0].siteLatLong,
                    "" + workData!![0].siteAddress,
                    "" + workData!![0].photo1,
                    "" + workData!![0].photo2,
                    "" + workData!![0].photo3,
                    "" + workData!![0].photo4,
                    "" + workData!![0].photo5,
                    "" + workData!![0].photo6,
                    "" + workData!![0].verificationRemark,
                    "" + workData!![0].seName,
                    "" + workData!![0].seSign,
                    "" + workData!![0].photo1Landmark,
                    "" + workData!![0].photo2Landmark,
                    "" + workData!![0].photo3Landmark,
                    "" + workData!![0].verificationData,
                    "" + workData!![0].isNetworkAvail,
                    "" + workData!![0].networkSims,
                    "" + workData!![0].surveyStatus,
                    "" + workData!![0].benefRelation,
                    "" + workData!![0].surveyTime,
                    "" + workData!![0].discrepancy,
                    "" + workData!![0].reportType,
                    "" + workData!![0].isApprove,
                    "" + workData!![0].approveComment,
                    "" + workData!![0].uploadCopy
                )
                LTU.LE(TAG, "@@uploading__::" + workData!![0].id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The interface requires this callback and the ones that follow. None of them are handled on
     * this screen, so their results are dropped.
     */
    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {
    }

    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onUpdateStatusSuccess(pid: Int, mUpdateStatusModel: ModelSaveVendor) {

    }

    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {
    }


    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {

    }

    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor) {

    }

    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSendOndemandDataSuccess(pid: Int, mOndemandDataModel: ErrorModel) {
    }

}
