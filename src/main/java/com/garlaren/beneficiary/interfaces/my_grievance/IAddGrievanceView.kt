/*
 * Callbacks through which AddGrievancePresenterImpl delivers parsed replies. Each request has one
 * success and one error callback, and pid is the request id the reply matched.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

import com.garlaren.beneficiary.model.add_grievance.AddGrievanceModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.grievance_title_list.GrievanceTitleListModel

interface IAddGrievanceView {

    fun onAddGrievanceSuccess(pid: Int, mAddGrievanceModel: AddGrievanceModel)

    fun onAddGrievanceError(pid: Int, mErrorModel: ErrorModel)

    fun onGrievanceTitleListSuccess(pid: Int, mGrievanceTitleListModel: GrievanceTitleListModel)

    fun onGrievanceTitleListError(pid: Int, mErrorModel: ErrorModel)
}
