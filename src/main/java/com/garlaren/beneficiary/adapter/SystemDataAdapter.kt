/*
 * Displays panel readings as rows of value, unit and key title, one row per PanelDatum in the
 * given list. The view holder looks up its three TextViews once when a row is created, so binding
 * only assigns text.
 */
package com.garlaren.beneficiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.action_system_data.PanelDatum

/**
 * The adapter keeps this list reference and never reports changes itself; code that changes the
 * list must call a notify method for the RecyclerView to redraw.
 */
class SystemDataAdapter (private val mContext: Context?, private val panelDatumList: List<PanelDatum>) : RecyclerView.Adapter<SystemDataAdapter.SystemDataListViewHolder>() {
    class SystemDataListViewHolder (itemView : View): RecyclerView.ViewHolder(itemView) {
        val txtVal: TextView = itemView.findViewById(R.id.list_item_system_data_txt_val)
        val txtUnit: TextView = itemView.findViewById(R.id.list_item_system_data_txt_unit)
        val txtTitle: TextView = itemView.findViewById(R.id.list_item_system_data_txt_title)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemDataListViewHolder {
        // attachToRoot is false so RecyclerView adds the row to parent itself while the row still
        // takes parent's layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_item_system_data , parent, false)
        return SystemDataListViewHolder(view)
    }

    override fun onBindViewHolder(holder: SystemDataListViewHolder, position: Int) {
        holder.txtVal.text = panelDatumList[position].rmsVal
        holder.txtUnit.text = panelDatumList[position].unit
        holder.txtTitle.text = panelDatumList[position].rmsKey

    }

    override fun getItemCount() = panelDatumList.size
}
