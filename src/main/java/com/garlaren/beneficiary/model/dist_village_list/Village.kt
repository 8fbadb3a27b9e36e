/*
 * A village row filled by Gson and storable through Sugar ORM in the "village" table; districtId
 * and talukaId hold its parent ids as string values.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "village")
class Village : SugarRecord() {

    @SerializedName("district_id")
    @Expose
    var districtId: String? = null
    @SerializedName("taluka_id")
    @Expose
    var talukaId: String? = null
    @SerializedName("village_id")
    @Expose
    var villageId: String? = null
    @SerializedName("village_name")
    @Expose
    var villageName: String? = null
    /**
     * Returns the village name, or the literal text "null" when no name was set.
     */
    override fun toString(): String {
        return villageName.toString()
    }
}
