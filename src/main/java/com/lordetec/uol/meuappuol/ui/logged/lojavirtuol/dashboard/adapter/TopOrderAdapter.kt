/*
 * Binds a list of order summaries to RecyclerView rows showing the item quantity as a plural
 * string, the total with its cents in a smaller size, and the status as a localized label.
 * setOrders swaps the whole list and redraws all rows.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.OrderSummarie
import com.lordetec.uol.meuappuol.utils.FormatUtils

class TopOrderAdapter(val context: Context) : RecyclerView.Adapter<TopOrderAdapter.TopOrderViewHolder>() {

    private var orders: List<OrderSummarie> = emptyList()

    override fun onBindViewHolder(holder: TopOrderViewHolder, position: Int) {
        orders[position].apply {
            holder.apply {
                // quantity both picks the plural form and fills the number into it.
                unitText.text = context.resources?.getQuantityString(
                    R.plurals.stock_itens_quantity,
                    quantity,
                    quantity
                )
                totalValue?.let {
                    // Commas are stripped from the formatted currency before styling; the span
                    // then needs at least two characters, so a string such as "12.50" gets "50" at
                    // 70% size.
                    val total = FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
                    // The last two characters (the cents) are shown smaller
                    totalText.text = SpannableString(total).apply {
                        setSpan(RelativeSizeSpan(0.7f), total.length - 2, total.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } ?: run {
                    // A null total shows a plain "0.00" with no smaller cents.
                    totalText.text = "0.00"
                }

                // Known status codes map to localized strings; any other value is shown exactly as
                // received.
                statusText.text = when (status) {
                    "DESPACHADO" -> context.getString(R.string.virtuol_order_status_dispatched)
                    "NOVO" -> context.getString(R.string.virtuol_order_status_new)
                    "EMAPROVACAO" -> context.getString(R.string.virtuol_order_status_waiting_for_approval)
                    "CONCLUIDO" -> context.getString(R.string.virtuol_order_status_concluded)
                    "APROVADO" -> context.getString(R.string.virtuol_order_status_approved)
                    "TRACKING" -> context.getString(R.string.virtuol_order_status_tracking)
                    else -> status
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.top_order_adapter, parent, false)
        return TopOrderViewHolder(view)
    }

    fun setOrders(orders: List<OrderSummarie>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so a holder is only ever reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class TopOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val unitText: TextView = itemView.findViewById(R.id.textView_order_unity)
        val totalText: TextView = itemView.findViewById(R.id.textView_order_total)
        val statusText: TextView = itemView.findViewById(R.id.textView_order_status)
        val statusIcon: ImageView = itemView.findViewById(R.id.imageView_order_status)
    }
}
