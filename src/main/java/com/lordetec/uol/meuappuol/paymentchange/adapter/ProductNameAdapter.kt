/*
 * Shows one bulleted row per inscription with the product name, or "• Não identificado" when the
 * name is null or empty. setInscriptions replaces the list and redraws all rows, and
 * onCreateViewHolder inflates product_item for each new row. The name's text view is looked up on
 * every bind, not cached in the holder.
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

class ProductNameAdapter : RecyclerView.Adapter<ProductNameAdapter.ProductNameViewHolder>() {
    private var inscriptions: List<Inscription> = listOf()
    private val holders = mutableListOf<ProductNameViewHolder>()

    override fun getItemCount(): Int {
        return inscriptions.size
    }

    override fun onBindViewHolder(holder: ProductNameViewHolder, position: Int) {
        val inscription = inscriptions[position]
        if (holder !in holders) holders.add(holder)


        // Null when the item product or its product is missing, and that case takes the fallback
        // text below.
        val productName = inscription.itemProduct?.product?.name

        if (productName.isNullOrEmpty()) {
            holder.itemView.findViewById<MaterialTextView>(
                ViewIds.textView_product_name).text = "• Não identificado"
        } else {
            holder.itemView.findViewById<MaterialTextView>(
                ViewIds.textView_product_name).text = "• $productName"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductNameViewHolder {
        val view = LayoutInflater.from(
            parent.context).inflate(R.layout.product_item, parent, false)
        return ProductNameViewHolder(view)
    }

    fun setInscriptions(inscriptions: List<Inscription>) {
        this.inscriptions = inscriptions
        notifyDataSetChanged()
    }


    /**
     * Holds no fields, so binding finds the text view through itemView each time.
     */
    inner class ProductNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
