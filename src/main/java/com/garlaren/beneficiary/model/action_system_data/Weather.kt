/*
 * Receives the weather object. The Humidity, Sunrise and Sunset keys are capitalised, and Gson
 * matches names case-sensitively, so those annotation strings must keep their exact case.
 */
package com.garlaren.beneficiary.model.action_system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weather {
    @SerializedName("condition")
    @Expose
    var condition: String? = null

    @SerializedName("Humidity")
    @Expose
    var humidity: String? = null

    @SerializedName("Sunrise")
    @Expose
    var sunrise: String? = null

    @SerializedName("Sunset")
    @Expose
    var sunset: String? = null
}
