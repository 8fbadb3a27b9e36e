package com.garlaren.beneficiary.view.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.DashboardPresenterImpl
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.bluetooth.DeviceActivity
import com.garlaren.beneficiary.view.fragments.GrievanceFragment
import com.garlaren.beneficiary.view.fragments.MyProfileFragment
import com.garlaren.beneficiary.view.fragments.SettingsFragment
import com.garlaren.beneficiary.view.fragments.SystemDataFragment
import com.scottyab.rootbeer.RootBeer
import java.util.Locale

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView {
    internal var mContext = this@MainDashboard
    internal lateinit var mIDashboardPresenter: DashboardPresenterImpl
    internal lateinit var binding: ActivityMainDashboardBinding
    private var myLocale: Locale? = null
    private var ammount: String = ""
    private var workData: List<SubmittedSurveyData>? = null
    private var navHeader: View? = null
    private var countDownTimer: CountDownTimer? = null
    private var upload_id: Long? = null
    private var randomNum: Int = 0
    var vendorList: ArrayList<ModelClassVendor.Data>? = null

    public override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        mIDashboardPresenter = DashboardPresenterImpl(this)

        // Refuse to run on rooted devices or emulators
        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        // This only catches builds whose fingerprint contains "generic".
        val isEmulator = Build.FINGERPRINT.contains("generic")
        // All three checks must come back negative for the dashboard to load. Otherwise none of
        // the views are filled, the handler is never set up, and only the blocking dialog is
        // shown.
        if (!isRooted && !rootBeer.isRooted() && !isEmulator) {
            setSupportActionBar(binding.appBarMainDashboard.toolbar)
            GetHandler()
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
            // A missing address shows as "-" instead of a blank field.
            if ("" == ACU.MySP.getSPString(mContext, ACU.ADDRESS, "")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text = "-"
            } else {
                // Strip "null" parts left over from missing address fields
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text =
                    ACU.MySP.getSPString(mContext, ACU.ADDRESS, "").toString()
                        .replace("null,", "")
                        .replace("null", "")
            }
            binding.appBarMainDashboard.fragmentAppDetailsImgToolbarBack.setOnClickListener {
                onBackPressed()
            }
            setSchemeAdapter()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
                finish()
            }
            val dialog = builder.create()
            // With cancel disabled, Ok is the only way out, and it finishes the activity.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The settings menu item is consumed but does nothing.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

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
            // System details open only when the stored status is 6 or higher. When no status is
            // stored, the "0" default keeps this closed.
            R.id.nav_system_details -> if (ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                val fragment = SystemDataFragment()
                val b: Bundle = Bundle()
                b.putString("benf_id", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
                b.putString("scheme_id", "9")
                b.putString("scheme_name", "" + getString(R.string.str_kusum_yojana_component))
                b.putString("scheme_type", "2")

                fragment.setArguments(b)

                // This uses add rather than replace, so the dashboard stays underneath and Back
                // pops just this fragment.
                mContext.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.drawer_layout, fragment)
                    .addToBackStack(null)
                    .commit()
            } else {
                LTU.TOAST_L(mContext, getString(R.string.str_not_allowed))
            }
            // RMS data uses the same status-6 gate as system details.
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
            R.id.nav_logout -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.drawer_logout))
                builder.setMessage(resources.getString(R.string.msg_logout))
                builder.setCancelable(false)

                // The login flag is cleared before login opens, so the next launch will not skip
                // login. finish() then removes the dashboard from the back stack.
                builder.setPositiveButton(
                    resources.getString(R.string.str_yes),
                    DialogInterface.OnClickListener { _, _ ->
                        ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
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

        // Every item counts as handled, including nav_home and unknown ids, so the drawer always
        // marks the tap as consumed.
        return true
    }

    // Refreshes the scheme list when message 5 is posted to handlerRefresh
    fun GetHandler() {
        // This is created during onCreate on the main thread, so messages are handled on the main
        // looper. It is replaced each time a dashboard is created, so it always points at the
        // latest instance.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                // Messages with any other what value are logged and then ignored.
                if (msg.what == 5) {
                    runOnUiThread {
                        setSchemeAdapter()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "tHomeFragment"

        /**
         * The static handler holds a reference to the activity, which this lint suppression
         * allows. It is only assigned after the device checks pass, so posting to it before then
         * throws because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var handlerRefresh: Handler
    }
}
