package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("msg")
    @Expose
    var msg: String? = null
    /** The new beneficiary's master id: the user_id the OTP screen verifies with. */
    @SerializedName("benf_master_id")
    @Expose
    var benf_master_id: String? = null
}
