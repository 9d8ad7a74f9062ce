package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

/**
 * Adapter class for displaying debit product names in a RecyclerView.
 * This adapter extends RecyclerView.Adapter and uses a nested ViewHolder class
 * to manage the views for each item in the list.
 */
class ProductDebitAdapter : RecyclerView.Adapter<ProductDebitAdapter.ProductViewHolder>() {

    /**
     * The list starts empty, so getItemCount is 0 until setProducts is called.
     */
    private var products = ArrayList<String>()

    /**
     * ViewHolder class that holds references to the views for each item in the RecyclerView.
     *
     * @param itemView The view representing a single item in the RecyclerView.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * TextView to display the product name.
         */
        private val productNameView: TextView = itemView.findViewById(R.id.textView_product_name_debit)

        /**
         * Binds data to the view components.
         *
         * @param product The product name to bind to the view, shown as a bullet item.
         */
        fun bind(product: String) {
            // A bullet and a space go before the name, so "Cable" shows as "• Cable".
            productNameView.text = "\u2022 " + product
        }
    }

    /**
     * Creates a new ViewHolder when needed, inflating the layout for each item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. Attaching it here
        // as well would make RecyclerView throw.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_debit_item, parent, false)
        return ProductViewHolder(view)
    }

    /**
     * Binds data to the ViewHolder at the specified position.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    /**
     * Sets the list of products and updates the RecyclerView.
     *
     * @param products The list of products to display.
     */
    fun setProducts(products: ArrayList<String>) {
        // The caller's list is kept by reference, not copied. Changing it later without another
        // setProducts call leaves the rows out of step with the data, because notifyDataSetChanged
        // is never called.
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Returns the total number of items in the list.
     */
    override fun getItemCount(): Int {
        return products.size
    }
}
