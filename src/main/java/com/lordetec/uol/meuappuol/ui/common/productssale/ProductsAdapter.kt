/*
 * Shows a fixed list of ProductInfo entries in a RecyclerView, one item_backdrop_products row per
 * entry with image, name and description. Binding loads the image with Picasso or falls back to a
 * star drawable, and sets a click listener that logs a screen event and then opens
 * WebViewContainerActivity with the product URL. The list is taken once at construction.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.squareup.picasso.Picasso

class ProductsAdapter(private val products: List<ProductInfo>?, val context: Context) :
    RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    /**
     * Opens the web view only when the URL is not the empty string. The analytics name embeds the
     * product name, so a product named X is tracked as contratar_X under category MNP before the
     * activity starts.
     */
    private fun onProductClick(view: View, product: ProductInfo?) {
        val intent: Intent = Intent(context, WebViewContainerActivity::class.java)
        if (product?.urlProducts != "") {
            intent.putExtra("url", product?.urlProducts)

            context.trackScreen(
                name = "contratar_${product?.nameProducts}",
                category = "MNP"
            )

            context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product: ProductInfo? = products?.get(position)
        // isNullOrEmpty covers both a missing product and a missing or empty image URL, so either
        // case shows the star placeholder.
        if (product?.imageProducts.isNullOrEmpty()) {

            holder.itemView.findViewById<ImageView>(ViewIds.image_drop_products)
                .setImageResource(R.drawable.star)
        } else {
            Picasso.get()
                .load(product?.imageProducts)
                .into(holder.itemView.findViewById<ImageView>(ViewIds.image_drop_products))
        }

        holder.itemView.apply {
            findViewById<TextView>(ViewIds.text_drop_prod_name).text = product?.nameProducts
            findViewById<TextView>(ViewIds.drop_prod_descri).text = product?.descriptionProduct
        }

        // The listener captures this position's product and is replaced on every bind, so a
        // recycled row opens only the product it currently shows.
        holder.itemView.setOnClickListener { onProductClick(it, product) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_backdrop_products, parent, false)
        return ProductViewHolder(itemView)
    }

    override fun getItemCount(): Int {

        // The list must be non-null whenever the RecyclerView asks for a count, since !! throws on
        // null.
        return products!!.size
    }

    inner class ProductViewHolder(items: View) : RecyclerView.ViewHolder(items)
}
