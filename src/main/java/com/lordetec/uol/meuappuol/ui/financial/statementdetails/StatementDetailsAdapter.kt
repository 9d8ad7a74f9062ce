/*
 * Shows one month's statement entries in a RecyclerView, one row per StatementChildResponse with
 * description, amount and date. updateProducts replaces the list and forces a full rebind.
 * onBindViewHolder formats each amount, turning negatives into a positive figure with a
 * plus-prefix string and green text. The Context used for strings and colors is captured in
 * onCreateViewHolder, which RecyclerView calls before binding.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse
import java.text.DecimalFormat

class StatementDetailsAdapter : RecyclerView.Adapter<StatementDetailsAdapter.StatementDetailsViewHolder>() {

    private var products: List<StatementChildResponse> = listOf()
    /**
     * Separators follow the default locale, so 1234.5 formats as "1,234.50" under an English
     * locale and "1.234,50" under a Brazilian one.
     */
    private val valueFormat = DecimalFormat("#,##0.00")
    lateinit var context: Context

    fun updateProducts(products: List<StatementChildResponse>) {
        products.toMutableList().clear()
        this.products = products
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StatementDetailsViewHolder, position: Int) {
        val product = this.products[position]

        holder.nameView.text = product.descricao
        // Negative values are credits: shown as a positive amount in green
        if (product.valor < 0) {
            // Example: a valor of -12.5 becomes the plus-prefix string followed by "12.50".
            holder.valueView.text = context.getString(R.string.text_statement_money_plus) + valueFormat.format(
                product.valor * -1
            )
            holder.valueView.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else {
            holder.valueView.text = context.getString(R.string.text_statement_money) + valueFormat.format(
                product.valor
            )
            // Restores the color captured at holder creation, since a recycled holder may still be
            // green from a credit row.
            holder.valueView.setTextColor(holder.defaultValueColors)
        }
        holder.dateView.text = product.data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementDetailsViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_statement_details, parent, false)
        return StatementDetailsViewHolder(view)
    }

    override fun getItemCount() = this.products.size

    inner class StatementDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.text_statement_details_name_child)
        val dateView: TextView = itemView.findViewById(R.id.text_statement_details_date_child)
        val valueView: TextView = itemView.findViewById(R.id.text_statement_details_value_child)
        /**
         * Read before any bind changes the color, so it holds the layout's original text colors.
         */
        val defaultValueColors = valueView.textColors

    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position reports its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position
}
