/*
 * Receives the system_data object. Gson keeps every reading as a nullable string exactly as sent,
 * including numeric-looking ones such as rpm and total_energy, so any arithmetic or formatting
 * needs explicit parsing by the caller. A missing or null key leaves its property null.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SystemData {
    @SerializedName("operating_freq")
    @Expose
    var operatingFreq: String? = null

    @SerializedName("motor_current")
    @Expose
    var motorCurrent: String? = null

    @SerializedName("lpm")
    @Expose
    var lpm: String? = null

    @SerializedName("rpm")
    @Expose
    var rpm: String? = null

    @SerializedName("total_energy")
    @Expose
    var totalEnergy: String? = null

    @SerializedName("total_flow")
    @Expose
    var totalFlow: String? = null

    /**
     * date and time arrive as separate strings and are neither combined nor parsed here.
     */
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("spv_curr")
    @Expose
    var spvCurr: String? = null

    @SerializedName("operating_volt")
    @Expose
    var operatingVolt: String? = null

    @SerializedName("spv_volt")
    @Expose
    var spvVolt: String? = null

    @SerializedName("input_pow")
    @Expose
    var inputPow: String? = null

    @SerializedName("tot_pump_time")
    @Expose
    var totPumpTime: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null
}
