/*
 * Wrapper for the grievance title list; Gson binds the JSON "result" object to this package's
 * Result.
 */
package com.garlaren.beneficiary.model.grievance_title_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrievanceTitleListModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null
}
