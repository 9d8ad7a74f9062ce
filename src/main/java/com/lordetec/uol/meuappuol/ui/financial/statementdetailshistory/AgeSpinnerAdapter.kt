/*
 * Feeds a list of year strings to a spinner, inflating each row once and reusing it through a view
 * holder stored in the view's tag. The first entry gets a neutral color and every other entry a
 * brown one. BaseAdapter's default dropdown view delegates to getView, so the dropdown uses the
 * same styling.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R

class AgeSpinnerAdapter(private val context: Context) : BaseAdapter() {

    private var years: List<String> = ArrayList()

    override fun getItem(position: Int): String {
        return years[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return years.size
    }

    fun setYears(statementsYears: List<String>) {
        // Keeps the caller's list reference rather than a copy.
        this.years = statementsYears
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: AgeSpinnerViewHolder
        var convertView = convertView
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            convertView = inflater.inflate(R.layout.age_spinner_adapter, parent, false)
            holder = AgeSpinnerViewHolder(convertView)
        } else {
            // A recycled view carries the holder that was set on it when it was first inflated.
            holder = convertView.tag as AgeSpinnerViewHolder
        }

        convertView?.tag = holder
        holder.yearView.text = years[position]
        // The first entry is shown in the neutral color
        if (position == 0) {
            holder.yearView.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_dark))
        } else {
            holder.yearView.setTextColor(ContextCompat.getColor(context, R.color.brown_spinner))
        }
        return convertView!!
    }

    inner class AgeSpinnerViewHolder(view: View) {
        val yearView: TextView = view.findViewById(R.id.textView_age)
    }
}
