/*
 * Callbacks through which a registration presenter hands parsed responses to the screen, each
 * tagged with the pid of the request it answers.
 */
package com.garlaren.beneficiary.interfaces.registration

import com.garlaren.beneficiary.model.available_scheme.AvailableSchemeModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grampanchayat.GrampanchayatModel
import com.garlaren.beneficiary.model.pada.PadaModel
import com.garlaren.beneficiary.model.registration.RegistrationModel
import com.garlaren.beneficiary.model.scheme_details.SchemeListModel
import com.garlaren.beneficiary.model.village.VillageModel

interface IRegistrationView
{
    fun onGetSchemeSuccess (pid: Int, schemeListModel : SchemeListModel)
    // Only scheme lookup and registration have error callbacks here; the location lookups declare
    // success callbacks only.
    fun onGetSchemeError (pid: Int, errorModel : ErrorModel?)

    fun onGetAvailableSchemeSuccess (pid: Int, availableSchemeModel : AvailableSchemeModel)

    // The location results arrive one level at a time, matching the presenter's separate gram
    // panchayat, village and pada lookups.
    fun onGetGrampanchayatSuccess (pid: Int, grampanchayatModel : GrampanchayatModel)
    fun onGetVillageSuccess (pid: Int, villageModel : VillageModel)
    fun onGetPadaSuccess (pid: Int, padaModel : PadaModel)

    fun onRegistrationSuccess (pid: Int, registrationModel : RegistrationModel)
    // The error model is nullable, so the screen must handle a missing error body.
    fun onRegistrationError (pid: Int, errorModel : ErrorModel?)
}
