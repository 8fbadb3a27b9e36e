/*
 * Parses a version-check response: the top-level "result" object maps to the nested Result, and
 * its "data" maps to the nested Data. Inside this class the nested names take precedence, so any
 * same-named classes elsewhere in the package are not used here.
 */
package com.garlaren.beneficiary.model.force_update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForceUpdateModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    /**
     * The result property above binds to these nested Result and Data classes.
     */
    class Result {
        @SerializedName("status")
        @Expose
        var status: String? = null
        @SerializedName("msg")
        @Expose
        var msg: String? = null
        @SerializedName("data")
        @Expose
        var data: Data? = null
    }

    /**
     * Every flag and count here is a string, so callers compare or parse text rather than booleans
     * or numbers; any key missing from the JSON leaves its field null.
     */
    class Data {
        @SerializedName("android_ver")
        @Expose
        var android_ver: String? = null
        @SerializedName("is_force")
        @Expose
        var is_force: String? = null
        @SerializedName("is_close")
        @Expose
        var is_close: String? = null
        @SerializedName("is_clear_cache")
        @Expose
        var is_clear_cache: String? = null
        @SerializedName("userCnt")
        @Expose
        var userCnt: String? = null
        @SerializedName("other_logged_in")
        @Expose
        var other_logged_in: String? = null
    }
}
