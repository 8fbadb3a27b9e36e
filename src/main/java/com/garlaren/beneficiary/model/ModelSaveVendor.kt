/*
 * Gson shape: result holds status, msg and one data object that carries app_status, controller_id
 * and transaction_order_id strings.
 */
package com.garlaren.beneficiary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to saving a vendor, saving a payment and refreshing the status.
 */
class ModelSaveVendor {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    class Result {
        @SerializedName("status")
        @Expose
        var status: String? = null
        @SerializedName("msg")
        @Expose
        var msg: String? = null
        /**
         * Preset to an empty Data, so when the key is absent its three fields read null rather
         * than data itself being null.
         */
        @SerializedName("data")
        @Expose
        var data: Data = Data()
    }

    class Data {
        @SerializedName("app_status")
        @Expose
        var app_status: String? = null
        @SerializedName("controller_id")
        @Expose
        var controller_id: String? = null
        @SerializedName("transaction_order_id")
        @Expose
        var transaction_order_id: String? = null
    }
}
