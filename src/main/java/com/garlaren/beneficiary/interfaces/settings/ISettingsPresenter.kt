/*
 * Declares the single operation the settings screen asks its presenter for: changing the password.
 */
package com.garlaren.beneficiary.interfaces.settings

interface ISettingsPresenter {
    fun changePassword(old_password: String, new_password: String)
}
