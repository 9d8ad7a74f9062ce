/*
 * Shows a debit's product names as a bulleted list, one name per row. setProducts swaps in the
 * given list and redraws all rows. Until setProducts is called, the adapter shows nothing.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

// Adapter que exibe os produtos de um débito.

class DebitProductAdapter :
    RecyclerView.Adapter<DebitProductAdapter.ProductViewHolder>() {

    private var products = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.product_debit_item,
                    parent,
                    false
                )
        return ProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) =
        holder.bindProduct(products[position])

    /**
     * Keeps the caller's list itself rather than a copy, so later edits by the caller change the
     * backing data without any redraw.
     */
    fun setProducts(products: ArrayList<String>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productName: TextView =
            itemView.findViewById(R.id.textView_product_name_debit)

        fun bindProduct(product: String) = with(itemView) {
            // Prefixes each name with a bullet character, so "Hosting" is shown as "• Hosting".
            productName.text = "\u2022 $product"
        }
    }
}
