/*
 * Holds one record decoded by Gson, which binds each property to the JSON key in its
 * @SerializedName, so a Kotlin property can be renamed but the annotation string must match the
 * server key. Every property starts as null and stays null when its key is absent. Nested objects
 * and arrays become SystemData, Weather, PanelDatum and TapshilDatum instances.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("system_data")
    @Expose
    var systemData: SystemData? = null

    @SerializedName("weather")
    @Expose
    var weather: Weather? = null

    @SerializedName("panel_data")
    @Expose
    var panelData: List<PanelDatum>? = null

    @SerializedName("tapshil_data")
    @Expose
    var tapshilData: List<TapshilDatum>? = null

    @SerializedName("map_key")
    @Expose
    var mapKey: String? = null

    @SerializedName("map_val")
    @Expose
    var mapVal: String? = null

    @SerializedName("install_date")
    @Expose
    var installDate: String? = null

    @SerializedName("jsr_date")
    @Expose
    var jsrDate: String? = null

    @SerializedName("jsr_insp_date")
    @Expose
    var jsrInspDate: String? = null

    @SerializedName("install_status")
    @Expose
    var installStatus: String? = null

    @SerializedName("payment_date")
    @Expose
    var paymentDate: String? = null

    @SerializedName("jsr_status")
    @Expose
    var jsrStatus: String? = null

    @SerializedName("jsr_insp_status")
    @Expose
    var jsrInspStatus: String? = null

    /**
     * isPayment is a String, not a Boolean, so callers must compare its text themselves.
     */
    @SerializedName("is_payment")
    @Expose
    var isPayment: String? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: String? = null
}
