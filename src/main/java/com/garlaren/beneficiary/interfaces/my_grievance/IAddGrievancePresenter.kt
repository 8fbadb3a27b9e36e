/*
 * Lists the requests the add-grievance screen makes; AddGrievancePresenterImpl reports their
 * results through IAddGrievanceView, not by return values.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

interface IAddGrievancePresenter {

    fun addGrievance(
            scheme_id: String,
            type: String,
            description: String,
            photo_1: String?,
            photo_2: String?,
            photo_3: String?,
            pdfFile: String,
            grive_title: String
    )

    fun getGrievanceTitleList(scheme_id: String)

}
