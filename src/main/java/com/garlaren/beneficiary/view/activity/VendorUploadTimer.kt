/*
 * A 30-second countdown that shows the seconds left in the vendor selection sheet. When it expires
 * with internet available, it submits selectVendor with "9" and the stored user id, cancels the
 * dashboard's timer and dismisses the sheet. Without a connection nothing happens at expiry, and
 * the sheet stays open with its last count.
 */
package com.garlaren.beneficiary.view.activity

import android.content.Context
import android.os.CountDownTimer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.DialogSelectVendorBinding
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.Utils

class VendorUploadTimer(
    private val bindingVendorDialog: DialogSelectVendorBinding,
    private val mainDashboard: MainDashboard,
    private val mContext: Context?,
    private val dialog: BottomSheetDialog,
) : CountDownTimer(
    30000,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        bindingVendorDialog.tvCountDownTimer.text =
            mainDashboard.resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + mainDashboard.resources.getString(
                R.string.str_seconds_left
            )
    }
    override fun onFinish() {
        // mContext must be non-null here, or this throws.
        if (Utils.isInternetAvailable(mContext!!)) {
            mainDashboard.mIDashboardPresenter!!.selectVendor(
                "9",
                "" + ACU.MySP.getSPString(
                    mContext,
                    ACU.USER_ID,
                    ""
                )
            )
            mainDashboard.getCountDownTimer()!!.cancel()
            dialog.dismiss()
        }
    }
}
