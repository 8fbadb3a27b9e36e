/*
 * One grievance title and its id, both kept as strings exactly as sent in the JSON.
 */
package com.garlaren.beneficiary.model.grievance_title_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @SerializedName("gravience")
    @Expose
    var gravience: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * Displays the title text; a null gravience yields the text "null".
     */
    override fun toString(): String {
        return gravience.toString()
    }
}
