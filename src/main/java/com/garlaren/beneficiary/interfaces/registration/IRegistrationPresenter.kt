/*
 * Registration actions: finding a scheme by QR code, listing schemes, loading locations one level
 * at a time, and submitting the form.
 */
package com.garlaren.beneficiary.interfaces.registration

interface IRegistrationPresenter
{
    fun getSchemeByQrcode(qrCode: String)

    fun getAllSchemes()
    // Each lookup takes the id chosen at the level above it: taluka, then gram panchayat, then
    // village.
    fun getGramPanchayat(talukaId: String)
    fun getVillage(gramId: String)
    fun getPada(villageId: String)
    fun registrationApiCall(projectId: String,tenderId: String,distId: String,talukaId: String,gpID: String,villageId: String,padaId: String,bnifName: String,mobileNo: String,tenderCategory: String,cast: String)

}
