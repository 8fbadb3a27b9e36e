/*
 * Callbacks a system-data screen implements; SystemDataPresenterImpl calls one of them per
 * system-data response, with either the parsed model or the error.
 */
package com.garlaren.beneficiary.interfaces.system_data

import com.garlaren.beneficiary.model.action_system_data.SystemDataModel
import com.garlaren.beneficiary.model.error.ErrorModel

interface ISystemDataView {
    fun onSystemDataError(pid: Int, mErrorModel: ErrorModel)
    fun onSystemDataSuccess(pid: Int, mSystemDataModel: SystemDataModel)

}
