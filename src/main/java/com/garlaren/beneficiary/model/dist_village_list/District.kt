/*
 * Sugar ORM row in the district table, which Gson can also fill from the district_id and
 * district_name keys.
 */
package com.garlaren.beneficiary.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "district")
class District : SugarRecord() {

    @SerializedName("district_id")
    @Expose
    var districtId: String? = null
    @SerializedName("district_name")
    @Expose
    var districtName: String? = null

    override fun toString(): String {
        // An unset name yields the text "null".
        return districtName.toString()
    }
}
