/*
 * Callbacks through which the settings presenter reports a password change's parsed success or
 * error reply, tagged with its request id.
 */
package com.garlaren.beneficiary.interfaces.settings

import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.settings.SettingsModel

interface ISettingsView {
    fun onChangePasswordSuccess(pid: Int, mSettingsModel: SettingsModel)

    fun onChangePasswordError(pid: Int, mErrorModel: ErrorModel)
}
