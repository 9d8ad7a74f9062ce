/*
 * Binds top products to RecyclerView rows with the name, a plural sold count, the formatted unit
 * price and a see-product action. That action hands the row's product to the click listener passed
 * in, and setProducts replaces the list and redraws every row.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.utils.FormatUtils

class TopProductAdapter(val context: Context, val topProductClickListener: (TopProduct) -> Unit) :
    RecyclerView.Adapter<TopProductAdapter.TopProductViewHolder>() {

    private var products: List<TopProduct> = emptyList()

    override fun onBindViewHolder(holder: TopProductViewHolder, position: Int) {
        val item = products[position]

        with(holder) {
            nameText.text = item.name
            // soldTotal is converted to Int to pick the plural form and fill in the count; a null
            // total leaves the text empty.
            soldQuantityText.text =
                item.soldTotal?.toInt()?.let {
                    context.resources.getQuantityString(
                        R.plurals.product_sold_quantity,
                        it,
                        it
                    )
                }
            priceText.text = context.getString(R.string.product_price, FormatUtils.formatCurrency(item.unityPrice))
            // The listener is set again on every bind, so a recycled row reports the product it
            // now shows, not an earlier one.
            seeProductButton.setOnClickListener {
                topProductClickListener(item)
            }
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.top_products_adapter, parent, false)
        return TopProductViewHolder(view)
    }

    fun setProducts(products: List<TopProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * One view type per position keeps a holder from being reused at any other position.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class TopProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.text_view_product_name)
        val priceText: TextView = itemView.findViewById(R.id.text_view_product_price)
        val soldQuantityText: TextView = itemView.findViewById(R.id.text_view_product_sold_quantity)
        val seeProductButton: TextView = itemView.findViewById(R.id.text_view_see_product)
    }
}
