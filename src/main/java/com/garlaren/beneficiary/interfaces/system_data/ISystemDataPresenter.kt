/*
 * Declares the request that loads system data for one beneficiary.
 */
package com.garlaren.beneficiary.interfaces.system_data

interface ISystemDataPresenter {
    fun getSystemData(tender_id: String, benf_id: String)
}
