/*
 * Per-site variant of the parameter record, stored by Sugar ORM in the "verification_data" table.
 * It repeats ParamDatum's title, limit and validation fields but drops the option list and answer
 * flags. In their place it adds siteId, paramValue, isSelected and comment.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "verification_data")
class ParamDatum_ : SugarRecord() {
    @SerializedName("pk_head_id")
    @Expose
    var pkHeadId: String? = null

    @SerializedName("param_id")
    @Expose
    var paramId: String? = null

    @SerializedName("is_fixed")
    @Expose
    var isFixed: String? = null

    @SerializedName("is_validate")
    @Expose
    var isValidate: String? = null

    @SerializedName("param_title")
    @Expose
    var paramTitle: String? = null

    @SerializedName("param_title_marathi")
    @Expose
    var paramTitleMarathi: String? = null

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("scheme_sub_cate_id")
    @Expose
    var schemeSubCateId: String? = null

    /**
     * Typed Any, so Gson yields a String, Double, map or list to match the JSON value.
     */
    @SerializedName("head_title")
    @Expose
    var headTitle: Any? = null

    @SerializedName("opt_type")
    @Expose
    var optType: String? = null

    @SerializedName("lable_prefix")
    @Expose
    var lablePrefix: String? = null

    @SerializedName("survey_comment_req")
    @Expose
    var surveyCommentReq: String? = null

    @SerializedName("fld_max_limit")
    @Expose
    var fldMaxLimit: String? = null

    @SerializedName("fld_min_limit")
    @Expose
    var fldMinLimit: String? = null

    @SerializedName("fld_validate_type")
    @Expose
    var fldValidateType: String? = null

    @SerializedName("other_status")
    @Expose
    var otherStatus: String? = null

    @SerializedName("site_id")
    @Expose
    var siteId: String? = null

    @SerializedName("param_value")
    @Expose
    var paramValue: String? = null

    /**
     * Defaults to "" when the key is absent, since Gson keeps constructor defaults; only an
     * explicit JSON null clears it.
     */
    @SerializedName("is_selected")
    @Expose
    var isSelected: String? = ""

    var comment: String? = ""

}
