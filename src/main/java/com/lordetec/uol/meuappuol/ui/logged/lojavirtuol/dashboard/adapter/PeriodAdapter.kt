/*
 * Feeds a list of Period entries to an AdapterView, one inflated row per entry showing its days
 * text. Rows are recycled through a holder kept in the view's tag, and the first position is drawn
 * without an icon and reported as disabled.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Period
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible

class PeriodAdapter : BaseAdapter() {
    private var periods: List<Period> = emptyList()

    /**
     * Replaces the whole list and makes the AdapterView redraw.
     */
    fun setPeriods(periods: List<Period>) {
        this.periods = periods
        notifyDataSetChanged()
    }

    override fun getCount(): Int = periods.size

    override fun getItem(position: Int): Any = periods[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: PeriodViewHolder
        val view: View

        // A fresh row is inflated and given a new holder; a recycled row already carries its
        // holder in its tag, which is set below on first use.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.period_adapter, parent, false)
            holder = PeriodViewHolder(view)
        } else {
            view = convertView
            holder = convertView.tag as PeriodViewHolder
        }

        view.tag = holder
        // The first entry is a header and shows no icon
        when(position){
            0 -> holder.icon.setGone()
            else -> holder.icon.setVisible()
        }
        holder.periodDays.text = periods[position].daysStr
        return view
    }

    class PeriodViewHolder(view: View) {
        val periodDays: TextView = view.findViewById(R.id.period_days)
        val icon: ImageView = view.findViewById(R.id.appCompatImageView6)
    }

    /**
     * Position 0 cannot be selected, matching its header look in getView.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
