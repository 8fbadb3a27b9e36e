/*
 * Holds one saved report as 34 private String fields with plain getters and setters and no logic
 * of its own. SugarRecord supplies the save, find and delete calls, and each field becomes a text
 * column. Every field starts null and stays null until a setter or a Sugar load fills it, so a
 * reader must expect null from any getter. Only upload has an explicit column name; Sugar derives
 * every other column name from its field name.
 */
package com.garlaren.beneficiary.model.scheme_list;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * Sugar ORM row in the "submitted_survey_data" table: one self-survey or inspection report saved on
 * the device, with its photo and signature file paths. is_upload is "0" until the server has taken
 * the report, then "1". Written in Java because callers use both the getX() and the property form.
 * The officer, beneficiary-name, SE-name and relation columns are only read; nothing fills them.
 */
@Table(name = "submitted_survey_data")
public class SubmittedSurveyData extends SugarRecord {
    /**
     * schemeId, siteId and districtId are kept as text and hold whatever string the caller sets,
     * with no numeric check.
     */
    private String schemeId;
    private String siteId;
    private String districtId;
    /**
     * surveyData and verificationData are opaque strings to this class, which neither parses nor
     * checks them.
     */
    private String surveyData;
    private String verificationData;
    private String officerSign;
    private String officerName;
    /**
     * benefSign has a setter and benefName does not; the same split holds for seSign and seName.
     */
    private String benefSign;
    private String benefName;
    private String seName;
    private String seSign;
    private String siteLatLong;
    private String siteAddress;
    /**
     * There are six photo columns, numbered 1 to 6; each setter stores its string as given, and an
     * unset slot stays null.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String photo4;
    private String photo5;
    private String photo6;
    /**
     * Landmark text exists only for photos 1 to 3; photos 4 to 6 have no matching column.
     */
    private String photo1Landmark;
    private String photo2Landmark;
    private String photo3Landmark;
    private String verificationRemark;
    private String networkSims;
    private String surveyStatus;
    private String benefRelation;
    private String surveyTime;
    private String discrepancy;
    private String reportType;
    private String approveComment;
    /**
     * uploadCopy is its own column, apart from is_upload, and is not the upload flag.
     */
    private String uploadCopy;
    private String networkAvail;
    private String approve;
    /**
     * The column is is_upload, not a name derived from upload, so raw queries must use is_upload.
     */
    @Column(name = "is_upload")
    private String upload;

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getSurveyData() {
        return surveyData;
    }

    public void setSurveyData(String surveyData) {
        this.surveyData = surveyData;
    }

    public String getVerificationData() {
        return verificationData;
    }

    public void setVerificationData(String verificationData) {
        this.verificationData = verificationData;
    }

    public String getOfficerSign() {
        return officerSign;
    }

    public String getOfficerName() {
        return officerName;
    }

    public String getBenefSign() {
        return benefSign;
    }

    public void setBenefSign(String benefSign) {
        this.benefSign = benefSign;
    }

    public String getBenefName() {
        return benefName;
    }

    public String getSeName() {
        return seName;
    }

    public String getSeSign() {
        return seSign;
    }

    public void setSeSign(String seSign) {
        this.seSign = seSign;
    }

    public String getSiteLatLong() {
        return siteLatLong;
    }

    public void setSiteLatLong(String siteLatLong) {
        this.siteLatLong = siteLatLong;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public String getPhoto5() {
        return photo5;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    public String getPhoto6() {
        return photo6;
    }

    public void setPhoto6(String photo6) {
        this.photo6 = photo6;
    }

    public String getPhoto1Landmark() {
        return photo1Landmark;
    }

    public void setPhoto1Landmark(String photo1Landmark) {
        this.photo1Landmark = photo1Landmark;
    }

    public String getPhoto2Landmark() {
        return photo2Landmark;
    }

    public void setPhoto2Landmark(String photo2Landmark) {
        this.photo2Landmark = photo2Landmark;
    }

    public String getPhoto3Landmark() {
        return photo3Landmark;
    }

    public void setPhoto3Landmark(String photo3Landmark) {
        this.photo3Landmark = photo3Landmark;
    }

    public String getVerificationRemark() {
        return verificationRemark;
    }

    public void setVerificationRemark(String verificationRemark) {
        this.verificationRemark = verificationRemark;
    }

    public String getNetworkSims() {
        return networkSims;
    }

    public void setNetworkSims(String networkSims) {
        this.networkSims = networkSims;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    public String getBenefRelation() {
        return benefRelation;
    }

    public String getSurveyTime() {
        return surveyTime;
    }

    public void setSurveyTime(String surveyTime) {
        this.surveyTime = surveyTime;
    }

    public String getDiscrepancy() {
        return discrepancy;
    }

    public void setDiscrepancy(String discrepancy) {
        this.discrepancy = discrepancy;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getApproveComment() {
        return approveComment;
    }

    public void setApproveComment(String approveComment) {
        this.approveComment = approveComment;
    }

    public String getUploadCopy() {
        return uploadCopy;
    }

    public void setUploadCopy(String uploadCopy) {
        this.uploadCopy = uploadCopy;
    }

    /**
     * Named like a boolean getter, but it returns the stored String, which is null until set.
     */
    public String isNetworkAvail() {
        return networkAvail;
    }

    public void setNetworkAvail(String networkAvail) {
        this.networkAvail = networkAvail;
    }

    /**
     * Same pattern as isNetworkAvail: returns the approve String, which may be null.
     */
    public String isApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    /**
     * Returns the is_upload text as stored; an object never given setUpload returns null, neither
     * "0" nor "1".
     */
    public String getUpload() {
        return upload;
    }

    /**
     * Changes only this object; the row's is_upload changes when save is called afterwards.
     */
    public void setUpload(String upload) {
        this.upload = upload;
    }
}
