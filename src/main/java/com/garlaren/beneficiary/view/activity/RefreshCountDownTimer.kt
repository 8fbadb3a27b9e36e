/*
 * A 180-second countdown that ticks each second. Each tick stores the remaining milliseconds in
 * AppConstants.valueCounter and shows the seconds left on MainDashboard's refresh label. When it
 * finishes, it hides the label and re-enables the refresh image. onFinish cancels
 * AppConstants.countDownTimerRefresh, which must therefore be non-null by then, or it throws.
 */
package com.garlaren.beneficiary.view.activity

import android.os.CountDownTimer
import android.view.View
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.utils.AppConstants

class RefreshCountDownTimer(private val mainDashboard: MainDashboard) :
    CountDownTimer(
    180000,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
      AppConstants.valueCounter = millisUntilFinished
      mainDashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility = View.VISIBLE
        // Integer division drops the fraction. For example, 45,300 ms left shows as 45 seconds.
        mainDashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
            mainDashboard.resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + mainDashboard.resources.getString(
                R.string.str_seconds_left
            )

    }
    override fun onFinish() {
         AppConstants.countDownTimerRefresh!!.cancel()
         mainDashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility = View.GONE
         mainDashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
            mainDashboard.resources.getDrawable(R.drawable.refresh)
         )
         mainDashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isEnabled =true
         mainDashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.isClickable =true
      }
}
