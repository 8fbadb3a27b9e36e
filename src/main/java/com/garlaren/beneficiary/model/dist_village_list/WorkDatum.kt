/*
 * Per-scheme work counts that arrive in a taluka's work_data list, storable in the
 * "work_data_allocated" table through Sugar ORM.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "work_data_allocated")
class WorkDatum : SugarRecord() {
    @SerializedName("scheme_name")
    @Expose
    var schemeName: String? = null
    @SerializedName("scheme_id")
    @Expose
    var schemeId: String? = null
    /**
     * Both counts are strings; parse them, for example with toIntOrNull, and handle a null or
     * non-numeric value before comparing allocated with completed.
     */
    @SerializedName("work_allocate_count")
    @Expose
    var workAllocateCount: String? = null
    @SerializedName("work_completed_count")
    @Expose
    var workCompletedCount: String? = null
    @SerializedName("tahasil_id")
    @Expose
    var tahasilId: String? = null
}
