/*
 * Declares the dashboard presenter's requests: schemes by mobile number, the force-update check,
 * payment updates, work-survey submission and on-demand device data. Each method returns Unit, so
 * any outcome has to reach the caller some other way, such as the IDashboardView callbacks.
 */
package com.garlaren.beneficiary.interfaces.dashboard

interface IDashboardPresenter {

    fun getMyScheme(mobile: String)

    fun getForceUpdate()

    fun updatePayment(
        tender_id: String, benf_id: String, master_benf_id: String,
        amount: String, transaction_order_id: String
    )


    /**
     * Takes 32 string parameters; photos, signatures, coordinates and flags such as approve are
     * all plain strings, so argument order is the only guard against swapped values.
     */
    fun submitWork(
        scheme_id: String,
        benf_id: String,
        survey_data: String,
        officer_sign: String,
        officer_name: String,
        benef_sign: String,
        benef_name: String,
        site_lat_long: String,
        site_address: String,
        photo_1: String,
        photo_2: String,
        photo_3: String,
        photo_4: String,
        photo_5: String,
        photo_6: String,
        verificationRemark: String,
        seName: String,
        seSign: String,
        photo1Landmark: String,
        photo2Landmark: String,
        photo3Landmark: String,
        verificationData: String,
        networkAvail: String,
        networkSims: String,
        surveyStatus: String,
        benefRelation: String,
        surveyTime: String,
        discrepancy: String,
        reportType: String,
        approve: String,
        approveComment: String,
        uploadCopy: String
    )

    fun sendOnDemandData(
        device_id: String,
        status: String
    )
}
