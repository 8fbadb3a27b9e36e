/*
 * Gson entry where id maps straight across and project_name is read into projectName.
 */
package com.garlaren.beneficiary.model.registration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Scheme {
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("project_name")
    @Expose
    var projectName: String? = null
}
