/*
 * Lists product names from a list of Inscription entries, one bulleted name per row. setProducts
 * replaces the list and redraws all rows.
 */
package com.lordetec.uol.meuappuol.paymentchange.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.Inscription

class ProductDebitAdapter : RecyclerView.Adapter<ProductDebitAdapter.ProductViewHolder>() {
    private var products: List<Inscription> = ArrayList()
    private val viewHolders: MutableList<ProductViewHolder> = ArrayList()

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // A holder is added only on its first bind; the contains check keeps recycled holders from
        // being added again.
        if (!viewHolders.contains(holder)) viewHolders.add(holder)
        // A null anywhere along itemProduct, product or name, or an empty name, gives "• Não
        // identificado". Otherwise the name gets the bullet prefix, so "Email" becomes "• Email".
        if (product.itemProduct?.product?.name.isNullOrEmpty()) {
            holder.itemView.findViewById<MaterialTextView>(ViewIds.textView_product_name_debit)
                .setText("• Não identificado")
        } else{
            holder.itemView.findViewById<MaterialTextView>(ViewIds.textView_product_name_debit)
                .setText("• "+product.itemProduct?.product?.name)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.product_debit_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun setProducts(products: List<Inscription>) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Holds no view references, so onBindViewHolder looks up the text view on every bind.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
