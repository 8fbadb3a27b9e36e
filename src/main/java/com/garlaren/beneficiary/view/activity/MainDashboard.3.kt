package com.garlaren.beneficiary.view.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView

/**
 * Dashboard screen. It receives navigation drawer item selections and implements IDashboardView.
 */
class MainDashboard : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    IDashboardView {

    /**
     * This must be assigned before either check runs. Reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainDashboardBinding

    // Shows Make Payment only when the pump capacity and total amount match one of
    // the expected pairs, otherwise shows the not-matched error message.
    fun checkMatchCondition() {
        // Both fields are compared as exact text, case-sensitive and untrimmed, with no numeric
        // parsing. A total of "19380.0", "19,380" or " 19380" does not match. A capacity of
        // "3hp-dc" does not match either. Only the three capacity/total pairs below enable
        // payment.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.equals("19380")) {
            // All three matching branches apply the same set of view changes. A change to the
            // enabled Make Payment state must be repeated in each branch of both methods.
            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                View.VISIBLE
            // Only textViewErrorMsg is hidden here. textViewNotMatchErrorMsg is not touched, so it
            // keeps whatever visibility it already had.
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                View.GONE
            // Make Payment is enabled and restyled with the blue background and white text. This
            // is separate from making it visible.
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
            // On a mismatch, only the not-matched message is changed. Make Payment, Select Vendor,
            // Self Survey and refresh keep the visibility and enabled state they already had,
            // including any state set by an earlier match.
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.VISIBLE
        }
    }

    // Same checks as checkMatchCondition, against a second set of accepted totals.
    fun checkMatchConditionGreaterFour() {
        // Here each capacity accepts three consecutive totals rather than one. 3HP-DC accepts
        // "22970", "22971" or "22972", while "22973" or "22969" falls through to the not-matched
        // message. 5HP-DC accepts 32074 to 32076, and 7.5HP-DC accepts 44927 to 44929. The totals
        // are compared through toString(), so any CharSequence in the view is matched by its
        // characters.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22970") ||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22971")||
                binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString().equals("22972")
                )){
            // This block is identical to the matching branches of checkMatchCondition. Keep the
            // two methods in step when changing what a match shows.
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
            // As in checkMatchCondition, only the not-matched message is shown. The other views
            // are left unchanged.
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.VISIBLE
        }
    }

}
