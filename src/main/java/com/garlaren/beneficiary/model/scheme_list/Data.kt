/*
 * Gson-mapped holder of two string lists, "label_name" and "rms_name"; either stays null when its
 * key is absent.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("label_name")
    @Expose
    var labelName: List<String>? = null

    @SerializedName("rms_name")
    @Expose
    var rmsName: List<String>? = null

}
