/*
 * Fills a registration form list, one row per string in items, each row showing that string as a
 * label next to an input field held by the shared ViewHolder class. Rows are inflated through the
 * fragment's mContext rather than the parent's context.
 */
package com.garlaren.beneficiary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.view.fragments.RegistrationFragment

class RegisterFormRecyclerViewAdapter(
    val items: ArrayList<String>,
    val fragment: RegistrationFragment
) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(fragment.mContext)
                .inflate(R.layout.list_item_register, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtTitle?.text = items[position]
        // Every row gets this same hint whatever its position.
        holder.edtTitle?.hint = "Enter benf name"

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
