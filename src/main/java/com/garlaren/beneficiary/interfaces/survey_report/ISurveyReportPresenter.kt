/*
 * Declares the single operation a survey-report presenter offers: sending one completed survey for
 * a beneficiary, with its signatures, photos, location and answers passed as nullable strings.
 */
package com.garlaren.beneficiary.interfaces.survey_report

interface ISurveyReportPresenter {
    /**
     * survey_data must hold a JSON object string, because the implementation parses it and sends
     * nothing when it is null or malformed.
     */
    fun submitWork(
        scheme_id: String?,
        benf_id: String?,
        survey_data: String?,
        officer_sign: String?,
        officer_name: String?,
        benef_sign: String?,
        benef_name: String?,
        site_lat_long: String?,
        site_address: String?,
        photo_1: String?,
        photo_2: String?,
        photo_3: String?,
        photo_4: String?,
        photo_5: String?,
        photo_6: String?,
        verificationRemark: String?,
        seName: String?,
        seSign: String?,
        photo1Landmark: String?,
        photo2Landmark: String?,
        photo3Landmark: String?,
        verificationData: String?,
        networkAvail: String?,
        networkSims: String?,
        surveyStatus: String?,
        benefRelation: String?,
        surveyTime: String?,
        discrepancy: String?,
        reportType: String?,
        approve: String?,
        approveComment: String?,
        uploadCopy: String?
    )
}
