/*
 * Declares the requests the submit-work screen can ask for: scheme details, district and village
 * lists, the user's active status, and the final survey submission. submitWork takes every form
 * field as a nullable string, so the implementation decides which ones are required, skipped when
 * empty, or sent as images.
 */
package com.garlaren.beneficiary.interfaces.submit_work

interface ISubmitWorkPresenter {
    fun getSchemeDetails(district_id: String)
    fun getDistrictVillageList(po_id: String)
    fun getUserActiveStatus(po_id: String)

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
