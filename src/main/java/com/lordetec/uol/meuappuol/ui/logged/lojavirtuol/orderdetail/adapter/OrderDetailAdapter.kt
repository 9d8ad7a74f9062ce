/*
 * Binds a list of order line items to recycled rows, each showing a code, name, unit price,
 * zero-padded quantity and total. setProducts replaces the whole list and redraws it.
 * onCreateViewHolder inflates a row, and the holder looks up its five views once. onBindViewHolder
 * then fills those views for each position. Missing fields get a fallback on every bind, so a
 * recycled row never keeps a previous item's values.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.orderdetail.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.OrderDetail
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.utils.FormatUtils

class OrderDetailAdapter(val context: Context) : RecyclerView.Adapter<OrderDetailAdapter.ProductViewHolder>() {

    /**
     * Empty until setProducts is called, so getItemCount starts at zero.
     */
    private var products: List<OrderDetail> = arrayListOf()

    // Shrinks the given range and the leading currency symbol
    private fun applyRelativeSize(string: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(string)
        spannableString.setSpan(RelativeSizeSpan(0.7f), start, end, SPAN_INCLUSIVE_INCLUSIVE)
        // Indices 0 to 2 cover the two-character "R$" prefix that onBindViewHolder adds. Both
        // spans draw at 0.7 of the normal text size.
        spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 2, SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]

        product.code?.let {
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier item that had no code.
            holder.productCodeView.visibility = View.VISIBLE
            holder.productCodeView.text = context.getString(R.string.product_code, it)
        } ?: holder.productCodeView.setInvisible()

        product.product?.let {
            holder.productNameView.text = it
        } ?: kotlin.run {
            holder.productNameView.text = context.getString(R.string.product_not_found)
        }

        product.unityPrice?.let {
            // Commas are stripped from the FormatUtils output before the prefix is added. The last
            // two characters are then shrunk, so for a string of length 8 the span runs from 6 to
            // 8.
            val price = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
            val priceFormatted = applyRelativeSize(price, price.length - 2, price.length)
            holder.valueView.text = priceFormatted
        } ?: kotlin.run {
            holder.valueView.text = ""
        }

        product.quantity?.let {
            // The quantity is truncated to an Int and padded to at least two digits, so 3 shows as
            // "03" while 12 and 120 are unchanged.
            holder.unityView.text = String.format("%02d", it.toInt())
        } ?: kotlin.run {
            holder.unityView.text = ""
        }

        // The total follows the same prefix and shrinking rules as the unit price, but it goes
        // into an edit field through setText.
        product.total?.let {
            val total = "R$" + FormatUtils.formatCurrency(it.toDouble()).replace(",", "")
            val totalFormatted = applyRelativeSize(total, total.length - 2, total.length)
            holder.totalValueInput.setText(totalFormatted)
        } ?: kotlin.run {
            holder.totalValueInput.setText("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_products_order, parent, false)

        return ProductViewHolder(itemView)
    }

    fun setProducts(products: List<OrderDetail>) {
        this.products = products
        // Every row is rebound, because no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val productNameView: TextView = itemView.findViewById(R.id.textView_order_product_detail_name)
        val productCodeView: TextView = itemView.findViewById(R.id.textView_product_code)
        val totalValueInput: TextInputEditText = itemView.findViewById(R.id.textInputEditTextProductTotalValue)
        val unityView: TextView = itemView.findViewById(R.id.textView_product_order_detail_unity)
        val valueView: TextView = itemView.findViewById(R.id.textView_product_order_detail_value)
    }

}
