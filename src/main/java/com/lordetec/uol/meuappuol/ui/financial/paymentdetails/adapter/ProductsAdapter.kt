/*
 * Shows a list of product names as bulleted rows in a RecyclerView, one row per string, each
 * inflated from the adapter_products layout.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

internal class ProductsAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    private var products: ArrayList<String> = arrayListOf()

    fun setProducts(products: ArrayList<String>) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear only
        // after another setProducts or notify call.
        this.products = products
        // Redraws every row, since no finer change information is known.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val productView = inflater.inflate(R.layout.adapter_products, parent, false)
        return ProductViewHolder(productView)
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    inner class ProductViewHolder(view: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        private val productNameView = view.findViewById<TextView>(R.id.text_view_product_name)

        fun bind(product: String) {
            // Prefixes a bullet and a space, so "Email" shows as "• Email".
            productNameView.text = "\u2022 $product"
        }
    }
}
