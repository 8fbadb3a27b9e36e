/*
 * Scheme record that Gson fills from JSON and Sugar ORM persists in the "schemes" table, with
 * SugarRecord supplying the row id and the save and delete calls. Scalar fields, the dates
 * included, are kept as raw strings with no parsing. The site and survey lists are read from the
 * same JSON object as the scheme.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "schemes")
class Datum : SugarRecord() {
    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null

    @SerializedName("scheme_type")
    @Expose
    var schemeType: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("jir_lst_aloc_date")
    @Expose
    var jirLstAlocDate: String? = null

    @SerializedName("jir_lst_disc_date")
    @Expose
    var jirLstDiscDate: String? = null

    @SerializedName("jir_lst_comp_date")
    @Expose
    var jirLstCompDate: String? = null

    @SerializedName("jsr_lst_aloc_date")
    @Expose
    var jsrLstAlocDate: String? = null

    @SerializedName("jsr_lst_disc_date")
    @Expose
    var jsrLstDiscDate: String? = null

    @SerializedName("jsr_lst_comp_date")
    @Expose
    var jsrLstCompDate: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    @SerializedName("site_data")
    @Expose
    var siteData: List<SiteDatum>? = null

    @SerializedName("survey_param")
    @Expose
    var surveyParam: List<SurveyParam>? = null
}
