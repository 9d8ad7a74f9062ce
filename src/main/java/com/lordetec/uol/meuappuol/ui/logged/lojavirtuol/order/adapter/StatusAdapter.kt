/*
 * Supplies order-status choices to an AdapterView through BaseAdapter, and each row shows a
 * status's viewName next to an arrow. The first entry acts as a header: it is disabled and its
 * arrow is hidden. Rows are recycled through convertView, with a StatusViewHolder kept in each
 * view's tag.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.OrderStatus
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible

class StatusAdapter(context: Context) : BaseAdapter() {
    private var statuses = mutableListOf<OrderStatus>()

    /**
     * Keeps the caller's list itself rather than a copy, then asks for every row to be redrawn.
     */
    fun setStatuses(status: MutableList<OrderStatus>) {
        this.statuses = status
        notifyDataSetChanged()
    }

    override fun getCount(): Int = statuses.size

    // The first entry works as a header and can't be selected
    override fun isEnabled(position: Int): Boolean {
        return if (position == 0) {
            false
        } else {
            true
        }
    }

    override fun getItem(position: Int): Any {
        return statuses[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class StatusViewHolder(view: View) {
        val typeText: TextView = view.findViewById(R.id.textView_status_type)
        val arrowImage: ImageView = view.findViewById(R.id.imageView_arrow)
    }

    /**
     * Inflates only when no recycled view is offered; otherwise the holder comes back from the tag
     * set when that view was first created.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        val holder: StatusViewHolder

        if (view == null) {
            val inflater = LayoutInflater.from(parent?.context)
            view = inflater.inflate(R.layout.status_adapter, parent, false)
            holder = StatusViewHolder(view!!)
        } else {
            holder = view.tag as StatusViewHolder
        }

        view?.tag = holder


        // The arrow is set on every call because a recycled view may come from a different
        // position.
        if (position == 0) {
            holder.arrowImage.setInvisible()
        } else {
            holder.arrowImage.setVisible()
        }

        holder.typeText.text = statuses[position].viewName

        return view!!
    }
}
