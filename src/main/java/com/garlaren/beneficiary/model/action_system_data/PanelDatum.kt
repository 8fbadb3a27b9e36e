/*
 * One rms_key, rms_val and unit triple from the panel_data array; any key missing from the JSON
 * leaves its field null.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PanelDatum {
    @SerializedName("rms_key")
    @Expose
    var rmsKey: String? = null

    @SerializedName("rms_val")
    @Expose
    var rmsVal: String? = null

    @SerializedName("unit")
    @Expose
    var unit: String? = null
}
