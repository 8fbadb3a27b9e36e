package com.garlaren.beneficiary.view.activity

import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.ModelSaveVendor
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView {

    companion object {
        /**
         * Shared across instances through the companion; reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    lateinit var binding: ActivityMainDashboardBinding
    /**
     * Always this activity; passed wherever a context is needed.
     */
    private var mContext: MainDashboard = this


    // Enables payment only when the total matches an expected amount for the pump capacity;
    // otherwise shows the mismatch message.
    fun checkNotOpenCasteGreaterSix() {
        // Exact string matches only. Each capacity accepts three consecutive totals, such as 10278
        // to 10280 for 3HP-DC. Any other label or amount, including empty text, falls through to
        // the mismatch branch.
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
            // Enabled state, blue background and white text are set together so the button looks
            // active only when it can be tapped.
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
            // Only reveals the message. The payment, vendor and refresh views keep whatever
            // visibility they already had.
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
        }
    }

    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {
        try {
            // Safe call, so a missing result passes a null message instead of throwing. Any
            // failure is only printed.
            LTU.TOAST_L(mContext, errorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the calling thread, unlike the other callbacks. Failures are printed, not shown.
     */
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {
        try {
            showGetVendorUpload(mContext, mModelClassVendor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        // Posted to the UI thread so the toast and progress dismissal run there whichever thread
        // delivers the callback.
        runOnUiThread {
            // Requires a non-null result. A null one throws inside the posted block, where nothing
            // catches it.
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {
        runOnUiThread {
            // Concatenating with "" stores any app_status as text, so a null value is saved as
            // "null". The status is stored before the list is rebuilt and progress is stopped.
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mModelSaveVendor.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor) {
        try {
            // Kept in its own try so a failure here is only printed and the status update below
            // still runs.
            callPaymentGateway(mContext, mUpdatePaymentModel.result!!.data.transaction_order_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        runOnUiThread {
            // Same non-null requirement as above. The exception from a null result is caught above
            // but not here.
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mUpdatePaymentModel.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

}
