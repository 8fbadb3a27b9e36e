package com.garlaren.beneficiary.view.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,IDashboardView {
    /**
     * This must be set before checkNotOpenCasteConditionGreaterFour runs, or the lateinit access
     * throws.
     */
    private lateinit var binding: ActivityMainDashboardBinding

    // Enables the payment option when the total amount matches the pump capacity shown;
    // otherwise shows the mismatch error.
    fun checkNotOpenCasteConditionGreaterFour() {
        // The capacity and total are matched as exact text, so a total with separators, spaces or
        // decimals never matches and falls through to the error. For example, "3HP-DC" with
        // "11485" enables payment, but "11487" or "11,485" shows the error.
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC")) {
            // Each capacity accepts three consecutive totals, and any other value for that
            // capacity goes to the error.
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
                // The button is enabled and restyled with the blue background and white text
                // together, so it looks active only when it is usable.
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                    resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                    Color.WHITE
                )
                // Returning here keeps the mismatch message below from showing once a pair has
                // matched.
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
        // This is reached only when no capacity and total pair matched, including a capacity
        // outside the three listed. Only the mismatch message is changed here, so the payment
        // button keeps whatever visibility and enabled state it already had.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
    }

}
