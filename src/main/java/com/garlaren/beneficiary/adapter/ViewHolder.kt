/*
 * Holds the label and input field of one registration row, found once by id when the row is
 * created; either stays null if the layout lacks its id.
 */
package com.garlaren.beneficiary.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlaren.beneficiary.R

class ViewHolder : RecyclerView.ViewHolder {
    val txtTitle: TextView?
    val edtTitle : EditText?

    constructor(view: View) : super(view) {
        txtTitle = view.findViewById(R.id.list_item_register_txt_title)
        edtTitle = view.findViewById(R.id.list_item_register_edt_title)
    }


}
