/*
 * Receives the parsed grievance list or error from GrievancePresenterImpl, and pid is the request
 * id that matched.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.my_grievance.MyGrievanceModel

interface IGrievanceView {

    fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel)

    fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel)
}
