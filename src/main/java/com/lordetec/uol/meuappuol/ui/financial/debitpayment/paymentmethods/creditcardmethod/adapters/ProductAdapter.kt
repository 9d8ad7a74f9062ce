/*
 * Shows a list of product names in a RecyclerView, one per row, each prefixed with a bullet.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lordetec.uol.meuappuol.R

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    private var products: ArrayList<String> = ArrayList()

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_debit_item, parent, false)
        return ProductViewHolder(view)
    }

    fun updateProducts(products: ArrayList<String>) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // it show up only on the next redraw.
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class ProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val productName: TextView = itemView.findViewById(R.id.textView_product_name_debit)

        fun bind(product: String) {
            productName.text= "\u2022 $product"
        }
    }
}
