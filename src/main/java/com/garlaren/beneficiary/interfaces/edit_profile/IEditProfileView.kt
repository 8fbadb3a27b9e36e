/*
 * Receives profile results as success and error pairs; pid carries the request tag, and errors
 * arrive already parsed into ErrorModel.
 */
package com.garlaren.beneficiary.interfaces.edit_profile

import com.garlaren.beneficiary.model.edit_profile.EditProfileModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.update_profile_pic.ProfilePicModel

interface IEditProfileView {

    fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel)

    fun onEditProfileError(pid: Int, mErrorModel: ErrorModel)

    fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel)

    fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel)
}
