/*
 * One selectable option of a parameter, mapped by Gson and stored by Sugar ORM in the "option_key"
 * table, with an English value and a Marathi value.
 */
package com.garlaren.beneficiary.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "option_key")
class OptionKey : SugarRecord() {
    @SerializedName("pk_param_id")
    @Expose
    var pkParamId: String? = null

    @SerializedName("parm_opt_id")
    @Expose
    var parmOptId: String? = null

    @SerializedName("option_value")
    @Expose
    var optionValue: String? = null

    @SerializedName("option_value_marathi")
    @Expose
    var optionValueMarathi: String? = null

    /**
     * Shows the English value; a null value gives the text "null".
     */
    override fun toString(): String {
        return optionValue.toString()
    }
}
