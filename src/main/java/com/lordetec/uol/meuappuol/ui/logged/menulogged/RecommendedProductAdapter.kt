/*
 * Shows recommended products as rows with an icon, a name, a recommendation text and a button.
 * Tapping the button logs a "ver_recomendacao" screen event and opens WebViewContainerActivity on
 * the product's recommendation URL. The context used for tracking comes from the last
 * onCreateViewHolder, while the intent and the image loading use the row's own view context.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.RecommendedProducts
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity

class RecommendedProductAdapter(
    private val listProducts: List<RecommendedProducts>
) :
    RecyclerView.Adapter<RecommendedProductAdapter.RecommendedViewHolder>() {

    /**
     * Set in onCreateViewHolder, which runs before any row can be bound and clicked, so trackEvent
     * can read it.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) {
        val item = listProducts[position]
        // Glide ties the request to the ImageView, so this load replaces an older image load still
        // pending for a recycled row.
        Glide.with(holder.itemView.context)
            .load(item.iconeProduto)
            .into(holder.imageView)

        holder.nameView.text = item.nome
        holder.descriptionView.text = item.mensagemRecomendacao
        holder.button.text = item.textoBotaoRecomendacao
        // A new listener is set on each bind, so a click always uses the item bound last to this
        // row.
        holder.button.setOnClickListener {
            trackEvent("ver_recomendacao")

            val openPartnerIntent =
                Intent(holder.itemView.context, WebViewContainerActivity::class.java)

            openPartnerIntent.putExtra("url", item.urlBotaoProdutosRecomendados)
            holder.itemView.context.startActivity(openPartnerIntent)
        }

    }

    private fun trackEvent(event: String) {
        (context as? Activity)?.trackScreen(
            nameScreen = event,
            customDimen = mapOf("screen_type" to "MMP")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedViewHolder {
        this.context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recommended_product, parent, false
        )
        return RecommendedViewHolder(v)
    }

    override fun getItemCount() = listProducts.size

    inner class RecommendedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_product)
        val nameView: TextView = itemView.findViewById(R.id.text_name_product_recommended)
        val descriptionView: TextView = itemView.findViewById(R.id.text_description_recommended)
        val button: Button = itemView.findViewById(R.id.btn_recommended)
    }
}
