/*
 * Feeds a spinner with text rows, one per string in listItems, using the view-holder pattern. A
 * new row is inflated and tagged with its holder, while a recycled row reuses the holder taken
 * from its tag. getItem returns null and getItemId returns 0 for every position, so the strings
 * appear only as row text.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.lordetec.uol.meuappuol.R

class SpinnerPlacesAdapter(private val context: Context, private var listItems: ArrayList<String>) :
    BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return listItems.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var rowView = convertView
        val holder: ItemRowHolder

        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.item_spinner_text, parent, false)
            holder = ItemRowHolder(rowView)
            rowView.tag = holder
        } else {
            holder = rowView.tag as ItemRowHolder
        }

        holder.textView.text = listItems[position]
        return rowView!!
    }

    // Holds the row's views so a reused row skips the lookup
    private class ItemRowHolder internal constructor(row: View?) {
        /**
         * The cast fails if the inflated row has no text_spinner view.
         */
        val textView: TextView = row?.findViewById<TextView>(R.id.text_spinner) as TextView
    }
}
