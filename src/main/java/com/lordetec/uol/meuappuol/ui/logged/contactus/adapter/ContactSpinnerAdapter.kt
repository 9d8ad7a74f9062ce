/*
 * Feeds a list of strings to a spinner, one text row per entry, and reuses inflated rows through a
 * holder kept in each view's tag.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lordetec.uol.meuappuol.R

class ContactSpinnerAdapter: BaseAdapter() {

    private var items: List<String> = ArrayList()

    /**
     * Replaces the list and notifies observers so the spinner redraws.
     */
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * BaseAdapter's default getDropDownView also calls this method, so the open list uses the same
     * row layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ContactSpinnerViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.day_spinner_adapter, parent, false)
            holder = ContactSpinnerViewHolder(view)
        } else {
            // Relies on every recycled view having been tagged by this method when it was first
            // inflated.
            holder = view.tag as ContactSpinnerViewHolder
        }

        view?.tag = holder
        holder.textView.text = items[position]

        return view!!
    }

    class ContactSpinnerViewHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.textView_day)
    }
}
