/*
 * Declares two callbacks, one for a successful work submission and one for a failed one, each
 * given the same pid.
 */
package com.garlaren.beneficiary.interfaces.survey_report

import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel

interface ISurveyReportView {
    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)

    fun onSubmitWorkError(pid: Int,mErrorModel: ErrorModel)


}
