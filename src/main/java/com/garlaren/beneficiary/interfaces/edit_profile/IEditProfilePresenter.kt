/*
 * Requests profile edits and profile-picture changes; results arrive later through view callbacks,
 * not return values.
 */
package com.garlaren.beneficiary.interfaces.edit_profile

interface IEditProfilePresenter {
    fun submitEditProfile(
        name: String,
        mobile: String,
        address: String,
        email: String,
        image: String,
        custId: String
    )

    fun updateProfilePic(profile_pic: String)
}
