/*
 * Shows grievance records in a RecyclerView, one row per Datum, with title, scheme name, comment
 * and a resolved or pending label. The RecyclerView calls onCreateViewHolder to inflate a row and
 * cache its four TextViews in GrievanceViewHolder, then onBindViewHolder to copy the Datum at that
 * position into them. The fragment is used only to read the localized status strings.
 */
package com.garlaren.beneficiary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.model.my_grievance.Datum
import com.garlaren.beneficiary.view.fragments.GrievanceFragment

/**
 * data is read with !! everywhere, so it must be assigned before the RecyclerView asks for the
 * count or binds a row.
 */
class GrievanceListAdapter(private var fragment: GrievanceFragment?, var data: List<Datum>?) :
    RecyclerView.Adapter<GrievanceListAdapter.GrievanceViewHolder>() {

    class GrievanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView = itemView.findViewById(R.id.list_item_grievance_txt_title)
        val txtType: TextView = itemView.findViewById(R.id.list_item_grievance_txt_type)
        val txtDesc: TextView = itemView.findViewById(R.id.list_item_grievance_txt_desc)
        val txtStatus: TextView = itemView.findViewById(R.id.list_item_grievance_txt_status)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrievanceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_grievance, parent, false)
        return GrievanceViewHolder(view)
    }

    override fun getItemCount() = data!!.size

    override fun onBindViewHolder(holder: GrievanceViewHolder, position: Int) {
        holder.txtTitle.text = data!![position].gravience
        holder.txtDesc.text = data!![position].benfComment

        holder.txtType.text = data!![position].schemeName
        // Only the exact string "Y" counts as resolved; any other value, including "y" or null,
        // gets the pending label.
        if (data!![position].isResolved == "Y") {
            // If fragment is null, the status text is left empty.
            holder.txtStatus.text = fragment?.resources?.getString(R.string.str_resolved)
        }else{
            holder.txtStatus.text = fragment?.resources?.getString(R.string.str_pending)
        }
    }



}
