/*
 * Lists the products of a debit as bullet rows, using the product_debit_item row layout.
 * setProducts replaces the list and redraws every row, and the adapter starts empty.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

class ProductListAdapter :
    RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>() {

    private var products = arrayListOf<String>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.product_debit_item,
                    parent,
                    false
                )
        return ProductListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) =
        holder.bindProduct(products[position])

    /**
     * Stores the caller's list directly, not a copy, so later edits by the caller change the
     * backing data without any redraw.
     */
    fun setProducts(products: ArrayList<String>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    inner class ProductListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productName: TextView =
            itemView.findViewById(R.id.textView_product_name_debit)

        fun bindProduct(product: String) = with(itemView) {
            // Puts a bullet before each name, so "Email" is shown as "• Email".
            productName.text = "\u2022 $product"
        }
    }
}
