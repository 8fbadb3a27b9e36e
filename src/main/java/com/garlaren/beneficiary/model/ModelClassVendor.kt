/*
 * Gson shape of a reply that nests a status, a message and a list of vendor_id and name entries
 * under result.
 */
package com.garlaren.beneficiary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelClassVendor {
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
         * Starts as an empty list, so a reply without a data key still iterates as empty.
         */
        @SerializedName("data")
        @Expose
        var data: ArrayList<Data> = ArrayList()
    }

    class Data {
        @SerializedName("vendor_id")
        @Expose
        var vendor_id: String? = null
        @SerializedName("name")
        @Expose
        var name: String? = null
    }
}
