/*
 * One form parameter of a scheme, read from JSON by Gson and stored by Sugar ORM in the
 * "param_datum" table. It carries titles in English and Marathi, validation limits kept as strings
 * and its option list. It also holds answer fields (labelValue, verified, comment and several
 * flags) that start from fixed defaults rather than null.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "param_datum")
class ParamDatum : SugarRecord() {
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

    /**
     * Gson builds the object through the no-arg constructor, so this "" survives when the key is
     * absent, but an explicit JSON null overwrites it.
     */
    @SerializedName("scheme_sub_cate_id")
    @Expose
    var schemeSubCateId: String? = ""

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    /**
     * Typed Any, so Gson yields a String, Double, map or list, depending on the JSON value.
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

    /**
     * The limits are strings rather than numbers, so any comparison against them needs parsing
     * first.
     */
    @SerializedName("fld_max_limit")
    @Expose
    var fldMaxLimit: String? = null

    @SerializedName("fld_min_limit")
    @Expose
    var fldMinLimit: String? = null

    @SerializedName("fld_validate_type")
    @Expose
    var fldValidateType: String? = null

    @SerializedName("pk_head_id")
    @Expose
    var pkHeadId: String? = null

    @SerializedName("other_status")
    @Expose
    var otherStatus: String? = null

    @SerializedName("option_key")
    @Expose
    var optionKey: List<OptionKey>? = null

    @SerializedName("label_value")
    @Expose
    var labelValue: String? = ""

    /**
     * Starts at "0" rather than null for any record whose JSON lacks this key.
     */
    @SerializedName("verified")
    @Expose
    var verified: String? = "0"

    @SerializedName("comment")
    @Expose
    var comment: String? = ""

    @SerializedName("is_verified_field")
    @Expose
    var isVerifiedField: String? = ""

    @SerializedName("is_disc")
    @Expose
    var isDisc: String? = ""

    @SerializedName("common_use")
    @Expose
    var commonUse: String? = ""

}
