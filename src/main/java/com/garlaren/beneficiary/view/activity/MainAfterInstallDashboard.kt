/*
 * Shows the pump controller id kept in shared preferences and lets the user switch the pump
 * through the dashboard presenter. A tap on the toggle reads the id field. An empty id flips the
 * toggle back and shows an error. Otherwise the toggle's new state goes out as "1" or "0". The
 * presenter answers through onSendOndemandDataSuccess or onSendOndemandDataError. A reply whose
 * status is not "success" takes the error path, which flips the toggle back to where it stood
 * before the tap. Any holder of the static handlerRefresh can ask for a redraw by sending message
 * 2.
 */
package com.garlaren.beneficiary.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainSecondDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.DashboardPresenterImpl
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.ModelSaveVendor
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.my_scheme.MyScheme
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU

/**
 * Pump control after installation (status 6): shows the pump controller's id and the pump's
 * state, and turns the pump on or off through send_ondemand_data, showing the server's message.
 */
class MainAfterInstallDashboard : AppCompatActivity(), IDashboardView {

    /**
     * Built in onCreate with this activity as its view. It is read with !!, so no toggle click can
     * reach it before onCreate has run.
     */
    private var mIDashboardPresenter: DashboardPresenterImpl? = null
    private lateinit var binding: ActivityMainSecondDashboardBinding

    companion object {
        /**
         * Assigned in onCreate; MyProfileFragment sends 2 here after a profile change.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var handlerRefresh: Handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainSecondDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mIDashboardPresenter = DashboardPresenterImpl(this)

        setSupportActionBar(binding.layoutAppBarMainSecondDashboard.toolbar)
        // Each run of onCreate replaces the shared handler, so messages reach the newest instance
        // of this screen. Sending before any onCreate throws, because the property is lateinit.
        createRefreshHandler()
        binding.layoutAppBarMainSecondDashboard.fragmentPumpControlImgToolbarBack.setOnClickListener {
            onBackPressed()
        }
        // The id field is filled before the click listener is attached. The status line reflects
        // the toggle's state as the layout gives it.
        showDevice()

        val pumpControl = binding.layoutAppBarMainSecondDashboard.fragmentSurveyAfterInstallation
        // A toggle has already switched its checked state when the click listener runs. For
        // example, tapping a toggle that was off makes it checked, so "1" is sent.
        pumpControl.toggleOnOff.setOnClickListener {
            val deviceId = pumpControl.editTextDeviceId.text.toString().trim()
            if (deviceId.isEmpty()) {
                // Without a controller id nothing is sent and the toggle goes back.
                pumpControl.toggleOnOff.isChecked = !pumpControl.toggleOnOff.isChecked
                pumpControl.textViewErrorrMsg.visibility = View.VISIBLE
                pumpControl.textViewErrorrMsg.text = getString(R.string.error_device_id)
            } else {
                pumpControl.textViewErrorrMsg.visibility = View.GONE
                // The toggle stays at its new position until the reply arrives. The error reply
                // undoes it.
                mIDashboardPresenter!!.sendOnDemandData(deviceId, if (pumpControl.toggleOnOff.isChecked) "1" else "0")
            }
        }
    }

    // Shows the stored controller id and the state the toggle stands at.
    private fun showDevice() {
        val pumpControl = binding.layoutAppBarMainSecondDashboard.fragmentSurveyAfterInstallation
        pumpControl.editTextDeviceId.setText(ACU.MySP.getSPString(this, ACU.USER_DEVICE_ID, ""))
        pumpControl.textViewCurrentStatus.text = getString(R.string.pump) + " " +
                getString(if (pumpControl.toggleOnOff.isChecked) R.string.on else R.string.off)
    }

    /**
     * A no-argument Handler binds to the looper of the calling thread, which is the main thread
     * when called from onCreate. Messages whose what is not 2 are only logged.
     */
    fun createRefreshHandler() {
        handlerRefresh = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                if (msg.what == 2) {
                    showDevice()
                }
            }
        }
    }

    override fun onSendOndemandDataSuccess(pid: Int, mOndemandDataModel: ErrorModel) {
        // The comparison is exact. A null result or any status other than "success", such as
        // "failed", is handed to the error handler with the same model.
        if (mOndemandDataModel.result?.status != "success") return onSendOndemandDataError(pid, mOndemandDataModel)
        // Redraws the status line, so it matches the toggle position that the server accepted.
        showDevice()
        LTU.TOAST_L(this, mOndemandDataModel.result?.msg)
    }

    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
        // The pump did not change, so the toggle goes back.
        val pumpControl = binding.layoutAppBarMainSecondDashboard.fragmentSurveyAfterInstallation
        // The status line is not redrawn here. It still shows the earlier state, which matches the
        // restored toggle.
        pumpControl.toggleOnOff.isChecked = !pumpControl.toggleOnOff.isChecked
        pumpControl.textViewErrorrMsg.visibility = View.VISIBLE
        pumpControl.textViewErrorrMsg.text = mErrorModel.result?.msg
        LTU.TOAST_L(this, mErrorModel.result?.msg)
    }

    // The other dashboard replies are never requested from this screen.
    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {}
    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {}
    override fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor) {}
    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {}
    override fun onUpdateStatusSuccess(pid: Int, mUpdateStatusModel: ModelSaveVendor) {}
    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {}
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {}
    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {}
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {}
    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {}
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {}
    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {}
}
