/*
 * One grievance entry as Gson reads it; every field is a nullable String, left null when its JSON
 * key is absent.
 */
package com.garlaren.beneficiary.model.my_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @SerializedName("benf_comment")
    @Expose
    var benfComment: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("gravience")
    @Expose
    var gravience: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * The resolved flag arrives as text, so callers compare strings rather than booleans.
     */
    @SerializedName("is_resolved")
    @Expose
    var isResolved: String? = null

    @SerializedName("resolve_date")
    @Expose
    var resolveDate: String? = null

    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null

    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null
}
