/*
 * Asks for the grievance list; GrievancePresenterImpl answers through IGrievanceView.
 */
package com.garlaren.beneficiary.interfaces.my_grievance

interface IGrievancePresenter {


    fun getMyGrievance(benf_id: String)
}
