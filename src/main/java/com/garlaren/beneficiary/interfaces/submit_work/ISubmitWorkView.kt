/*
 * Callbacks that report each submit-work request back to the screen as a success or error pair.
 * Every callback receives the request id together with the Gson-parsed model. For submission, a
 * failed status inside a normal reply arrives through onSubmitWorkError just like a transport
 * error.
 */
package com.garlaren.beneficiary.interfaces.submit_work

import com.garlaren.beneficiary.model.dist_village_list.DistrictVillageListModel
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.scheme_list.SchemeListModel
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.model.user_active_status.UserActiveStatusModel

interface ISubmitWorkView {
    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)
    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)

    /**
     * The parameter is named as a survey list but carries the scheme list model.
     */
    fun onSchemeListSuccess(pid: Int, mSurveyListModel: SchemeListModel)
    fun onSchemeListError(pid: Int, mErrorModel: ErrorModel)

    fun onDistrictVillageListSuccess(
        pid: Int,
        mDistrictVillageListModel: DistrictVillageListModel
    )

    fun onDistrictVillageListError(pid: Int, mErrorModel: ErrorModel)

    fun onActiveStatusSuccess(pid: Int, mUserActiveStatusModel: UserActiveStatusModel)
    fun onActiveStatusError(pid: Int, mErrorModel: ErrorModel)
}
