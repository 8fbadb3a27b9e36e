/*
 * Binds the layout and sets mContext before building the presenter. The fragment is the click
 * listener for the back icon and the save text. Back hides the keyboard and pops the back stack.
 * Save hides the keyboard, runs validateInputs, and only then sends the old and new passwords. The
 * confirmation is checked locally and never sent. The presenter replies through
 * onChangePasswordSuccess or onChangePasswordError.
 */
package com.garlaren.beneficiary.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentSettingsBinding
import com.garlaren.beneficiary.interfaces.settings.ISettingsPresenter
import com.garlaren.beneficiary.interfaces.settings.ISettingsView
import com.garlaren.beneficiary.interfaces.settings.SettingsPresenterImpl
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.settings.SettingsModel
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.VU

/**
 * Change password: old, new and confirmed new password go to change_password.
 */
class SettingsFragment : Fragment(), ISettingsView, View.OnClickListener {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Null until onCreateView runs. Every !! read depends on that order.
     */
    internal var mContext: Context? = null
    private var mISettingsPresenter: ISettingsPresenter? = null
    internal var TAG = "SettingsFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // The presenter reads mContext with !!, so it is set before the presenter is built.
        mContext = context
        mISettingsPresenter = SettingsPresenterImpl(this)

        // Both views route to onClick, which tells them apart by id.
        binding.fragmentSettingsImgToolbarBack.setOnClickListener(this)
        binding.fragmentSettingsTxtSave.setOnClickListener(this)

        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_settings_img_toolbar_back -> {
                Utils.hideKeyboard(mContext!!)
                activity?.supportFragmentManager?.popBackStack()
            }

            R.id.fragment_settings_txt_save -> {
                Utils.hideKeyboard(mContext!!)
                if (validateInputs()) {
                    // The values are sent exactly as typed, without trimming.
                    mISettingsPresenter!!.changePassword(binding.fragmentSettingsEdtOldPassword.text.toString(),
                            binding.fragmentSettingsEdtNewPassword.text.toString())
                }
            }
        }
    }

    /**
     * The first failing check shows its message and stops the request.
     */
    private fun validateInputs(): Boolean {
        // Checks run in this order: old, new, confirm, then match. For example, with all three
        // filled and new "abc" and confirm "abd", only the mismatch message appears.
        if (VU.isEmpty(binding.fragmentSettingsEdtOldPassword)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_old_password))
            return false
        } else if (VU.isEmpty(binding.fragmentSettingsEdtNewPassword)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_new_password))
            return false
        } else if (VU.isEmpty(binding.fragmentSettingsEdtConfirmPassword)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_confirm_password))
            return false
        } else if (binding.fragmentSettingsEdtNewPassword.text.toString() != binding.fragmentSettingsEdtConfirmPassword.text.toString()) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_correct_confirm_password))
            return false
        }
        return true
    }

    override fun onChangePasswordSuccess(pid: Int, mSettingsModel: SettingsModel) {
        // The fields are cleared only on an exact "success". Any other status keeps them, so the
        // user can correct and resend.
        if (mSettingsModel.result?.status == "success") {
            LTU.TOAST_L(mContext, resources.getString(R.string.str_msg_password_changed_successfully))
            binding.fragmentSettingsEdtOldPassword.setText("")
            binding.fragmentSettingsEdtNewPassword.setText("")
            binding.fragmentSettingsEdtConfirmPassword.setText("")
        } else {
            LTU.TOAST_L(mContext, mSettingsModel.result?.msg)
        }
    }

    override fun onChangePasswordError(pid: Int, mErrorModel: ErrorModel) {
        // Shows the error model's message. The fields keep their text.
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle. All input comes from the user.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
