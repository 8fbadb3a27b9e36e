/*
 * Lists inspection parameters as numbered rows, one per TapshilDatum, showing the parameter title
 * and its value. The row number comes from the adapter position, not from the data.
 */
package com.garlaren.beneficiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.action_system_data.TapshilDatum

/**
 * The list is kept as given and changes are never reported by the adapter, so whoever changes it
 * must notify the RecyclerView.
 */
class TapsilDataAdapter (private val mContext: Context?, private val tapshilDatumList: List<TapshilDatum>) : RecyclerView.Adapter<TapsilDataAdapter.TapsilDataListViewHolder>() {
    class TapsilDataListViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {
        val txtSrNo: TextView = itemView.findViewById(R.id.list_item_tapsil_data_txt_no)
        val txtSystemDetails: TextView = itemView.findViewById(R.id.list_item_tapsil_data_txt_system_details)
        val txtInspection: TextView = itemView.findViewById(R.id.list_item_tapsil_data_txt_inspection)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapsilDataListViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_item_tapsil_data , parent, false)
        return TapsilDataListViewHolder(view)
    }

    override fun onBindViewHolder(holder: TapsilDataListViewHolder, position: Int) {
        // Numbering is one-based: position 0 shows "1" and position 4 shows "5"; concatenating
        // with "" turns the Int into text.
        holder.txtSrNo.text = ""+(position+1)
        holder.txtSystemDetails.text = tapshilDatumList[position].paramTitle
        holder.txtInspection.text = tapshilDatumList[position].paramValue
    }

    override fun getItemCount() = tapshilDatumList.size
}
