/*
 * Label name, title, value and header for a scheme, filled by Gson and stored by Sugar ORM in the
 * "scheme_params" table; every field is a nullable string defaulting to null.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "scheme_params")
class SchemeParams : SugarRecord() {
    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("label_name")
    @Expose
    var labelName: String? = null

    @SerializedName("label_title")
    @Expose
    var labelTitle: String? = null

    @SerializedName("label_value")
    @Expose
    var labelValue: String? = null

    @SerializedName("header_title")
    @Expose
    var headerTitle: String? = null
}
