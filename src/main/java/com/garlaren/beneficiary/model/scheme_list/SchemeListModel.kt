/*
 * Top-level Gson reply in which "result" maps to the Result class of this package.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchemeListModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
