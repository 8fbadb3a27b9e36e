/*
 * A taluka row that Gson fills from JSON and Sugar ORM can store in the "taluka" table; its ids
 * are kept as strings, so matching it against a village's talukaId compares text.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "taluka")
class Taluka : SugarRecord() {

    @SerializedName("district_id")
    @Expose
    var districtId: String? = null
    @SerializedName("taluka_id")
    @Expose
    var talukaId: String? = null
    @SerializedName("taluka_name")
    @Expose
    var talukaName: String? = null
    @SerializedName("work_data")
    @Expose
    var workData: List<WorkDatum>? = null
    /**
     * Shows the taluka name; when the name is null, Kotlin's nullable toString returns the text
     * "null".
     */
    override fun toString(): String {
        return talukaName.toString()
    }
}
