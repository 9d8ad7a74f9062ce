/*
 * Supplies a list of day strings to a spinner and reuses row views through a holder kept in each
 * view's tag. setDays replaces the list and refreshes the spinner. Rows reading "Dia de débito"
 * are drawn in a neutral color and all others in black. Position 0 is disabled whatever its text.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import org.jetbrains.anko.textColor

class DaySpinnerAdapter(private val context: Context) : BaseAdapter() {


    private var days: List<String> = listOf()


    class DaySpinnerViewHolder(view: View) {
        val dayText: TextView = view.findViewById(R.id.textView_day)
    }

    fun setDays(days: List<String>) {
        this.days = days
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun getItem(position: Int): Any {
        return days[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: DaySpinnerViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.day_spinner_adapter, parent, false)
            holder = DaySpinnerViewHolder(view)
        } else {
            view = convertView
            // This cast depends on the tag being set below when the view was first inflated.
            holder = convertView.tag as DaySpinnerViewHolder
        }
        view.tag = holder


        holder.dayText.text = days[position]
        // Both colors are set explicitly because a recycled view may still carry the other color.
        if (days[position] == "Dia de débito") {
            holder.dayText.textColor = ContextCompat.getColor(context,
                R.color.color_neutral_dark)
        } else {
            holder.dayText.textColor = ContextCompat.getColor(context,
                R.color.color_text_black)
        }


        return view
    }

    /**
     * Position 0 can't be chosen even when the list holds other text there.
     */
    override fun isEnabled(position: Int): Boolean {
        // Desabilita o primeiro item no spinner
        return position != 0
    }
}
