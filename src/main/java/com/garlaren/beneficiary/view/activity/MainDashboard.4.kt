package com.garlaren.beneficiary.view.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView

// Checks the pump capacity and total amount shown on the dashboard and updates the payment and
// error views accordingly.
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IDashboardView {

    /**
     * Must be assigned before either check runs; calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainDashboardBinding

                /**
                 * Accepts a total only if it matches one of three consecutive amounts listed for
                 * the shown pump capacity, for example 20557, 20558 or 20559 for 3HP-DC. Any other
                 * capacity or total, including empty text, ends with the not-match message shown.
                 */
                fun checkOpenGreaterSix() {
                    // Capacity must equal the label exactly: the comparison is case-sensitive and
                    // does not trim, so "3hp-dc" or " 3HP-DC" falls through every branch.
                    if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                    .text
                    .equals("3HP-DC")
            ) {
                // Amounts are compared as text, not numbers, so "20557.0", "20,557" or a value
                // with spaces does not match even though it is numerically equal.
                if (binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20557") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20558") || binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text.toString()
                        .equals("20559")
                ) {
                    // Success state: hides the survey, vendor and error views and shows the
                    // payment button and refresh icon.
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
                    // The button is enabled together with its blue background and white text, so
                    // the enabled state and its look change at the same time.
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                        true
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                        resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                        Color.WHITE
                    )
                    // Returning here is what keeps the not-match message from being shown;
                    // removing it would show the error after a successful match.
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
        // Reached when no capacity branch matched or its totals did not. This method only ever
        // makes the message visible and never hides it, so a match leaves its visibility
        // unchanged.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
            View.VISIBLE
    }

    /**
     * Same flow as checkOpenGreaterSix, but each capacity accepts exactly one total instead of a
     * range of three, for example only "9690" for 3HP-DC.
     */
    fun checkNotOpenCasteCondition() {
        if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity
                .text.equals("3HP-DC")
        ) {
            // Exact text match on the total, with no trimming or number parsing, so "9690.00" is
            // rejected.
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
        // Shown for an unknown capacity, an empty field or a total that does not match. On a
        // match, the early return skips this line.
        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE
    }
}
