package com.garlaren.beneficiary.interfaces.dashboard

import com.garlaren.beneficiary.model.ModelClassVendor
import com.garlaren.beneficiary.model.ModelSaveVendor
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.my_scheme.MyScheme
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel

/**
 * Callbacks come in success and error pairs. Each receives the pid of the request, so one view can
 * tell apart responses that arrive on shared callbacks.
 */
interface IDashboardView {

    //get My scheme List
    fun onMySchemeSuccess(pid: Int, myScheme: MyScheme)
    fun onMySchemeError(pid: Int, errorModel: ErrorModel)

    //get update Payment
    fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor)

    fun onPaymentError(pid: Int, errorModel: ErrorModel)

    //update status
    fun onUpdateStatusSuccess(pid: Int, mUpdateStatusModel: ModelSaveVendor)
    fun onUpdateStatusError(pid: Int, errorModel: ErrorModel)


    //get force update
    fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel)
    fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel)

    //submit work
    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)
    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)

    //on Save Vendor
    fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor)
    fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel)

    //On get Vendor
    fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor)
    fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel)

    //on Send Ondemand data
    fun onSendOndemandDataSuccess(pid: Int, mOndemandDataModel: ErrorModel)
    /**
     * On-demand data reports success with an ErrorModel as well, so both outcomes share one
     * payload type.
     */
    fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel)
}
