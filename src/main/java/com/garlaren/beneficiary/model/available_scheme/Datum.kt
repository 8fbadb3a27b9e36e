/*
 * One entry decoded by Gson, with every value held as a nullable string, including id and the
 * flags.
 */
package com.garlaren.beneficiary.model.available_scheme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("project_name")
    @Expose
    var projectName: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    /**
     * isActive and isDelete are strings rather than booleans, so their text must be compared
     * directly, and an absent key leaves them null.
     */
    @SerializedName("is_active")
    @Expose
    var isActive: String? = null

    @SerializedName("is_delete")
    @Expose
    var isDelete: String? = null

    @SerializedName("added_date")
    @Expose
    var addedDate: String? = null

    /**
     * benfAppFields and projStep stay raw strings, and any structure inside them is not decoded
     * here.
     */
    @SerializedName("benf_app_fields")
    @Expose
    var benfAppFields: String? = null

    @SerializedName("proj_step")
    @Expose
    var projStep: String? = null
}
