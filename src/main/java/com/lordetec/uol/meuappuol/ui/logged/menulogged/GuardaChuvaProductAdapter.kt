/*
 * Shows the child products of one ProductMosaico as rows with their id and name. A row also gets
 * an activation hint when the child names an app that is not installed. onCreateViewHolder stores
 * the parent's context before any bind, and onBindViewHolder needs that context for the install
 * check and the string lookup. A click on a row goes to the listener given to
 * setProductClickListener, carrying the child id and the parent's nomeProduto.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.utils.FormatUtils

class GuardaChuvaProductAdapter(private val productMosaico: ProductMosaico) :
        RecyclerView.Adapter<GuardaChuvaProductAdapter.ProductViewHolder>() {

    /**
     * Set in onCreateViewHolder. Reading it before the first row is created throws, because it is
     * lateinit.
     */
    internal lateinit var context: Context

    private var listener: OnProductClickListener? = null

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = productMosaico.productsChildren[position]
        holder.itemView.findViewById<TextView>(ViewIds.idProductGuardaChuva).text = item.id.toString()
        holder.itemView.findViewById<TextView>(ViewIds.txtProductGuardaChuva).text = item.name

        // The hint shows only when urlApp is non-empty and the app is not installed. An empty
        // urlApp skips the install check and hides the view.
        if (item.urlApp.isNotEmpty() && FormatUtils.isAppNotInstalled(item.urlApp, context)) {
            holder.textView.setVisibleOrGone(true)
            holder.textView.text = context.getString(R.string.activation_product_children, item.name)
        } else {
            holder.textView.setVisibleOrGone(false)
        }

        // Passes the parent's nomeProduto, not item.name, so every child row reports the same
        // product name.
        bindClickListener(holder, item.id, productMosaico.nomeProduto)
    }

    private fun bindClickListener(holder: ProductViewHolder, idProduct: Long, nomeProduto: String) {
        holder.container.setOnClickListener {
            // With no listener set, the click does nothing. The listener is read at click time, so
            // it may be set after binding.
            listener?.onProductClicked(idProduct, nomeProduto)
        }
    }

    override fun getItemCount() = productMosaico.productsChildren.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).
                inflate(R.layout.item_product_guarda_chuva, parent, false)
        return ProductViewHolder(v)
    }

    fun setProductClickListener(listener: OnProductClickListener) {
        this.listener = listener
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.itemProdutoGuardaChuva)
        val textView: TextView = itemView.findViewById(R.id.txt_download_app)
    }

    interface OnProductClickListener {
        fun onProductClicked(idProduct: Long, productName: String)
    }


}
