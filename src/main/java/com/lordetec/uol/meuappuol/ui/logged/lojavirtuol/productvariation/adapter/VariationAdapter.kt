/*
 * Shows one row per ProductGrid variation, with price, an optional promotional price, stock
 * quantity and a nested horizontal list of spec values, greying rows according to an overall
 * status and each variation's own status. updateVariations supplies both the list and that status
 * and redraws everything. Tapping the edit area passes the variation's idProductGrid to
 * variationClickListener. Tapping the menu area opens a popup whose two entries call
 * seeProductClickListener or shareProductClickListener and then dismiss it.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productvariation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.ProductGrid
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.utils.FormatUtils

class VariationAdapter(
    val context: Context,
    val variationClickListener: ((variationId: Int) -> Unit),
    val seeProductClickListener: (() -> Unit),
    val shareProductClickListener: ((productShare: ProductGrid) -> Unit),
) : RecyclerView.Adapter<VariationAdapter.VariationViewHolder>() {

    /**
     * Empty until updateVariations is called, so getItemCount returns 0 before that.
     */
    private var variations: List<ProductGrid> = ArrayList()
    /**
     * Overall status compared with "A" and "I" in onBindViewHolder; any other value changes
     * neither menu visibility nor text colours.
     */
    private var status: String = ""

    private fun onVariationClick(variation: ProductGrid, view: View) {
        variationClickListener(variation.idProductGrid)
    }

    /**
     * Opens the popup lower in the screen shifted upward so it stays visible; e.g. heightPixels
     * 1920 gives a threshold of 1280, a menu at y 1500 lifts the popup by 225 px, and a menu at x
     * 600 shifts it right by 60 px.
     */
    private fun showVariationMenu(holder: VariationViewHolder, variation: ProductGrid, view: View) {
        val location = IntArray(2)
        holder.menuLayout.getLocationInWindow(location)
        val yLocation = location[1]
        val height = context.resources.displayMetrics.heightPixels
        if (yLocation > (height * 2) / 3) {
            createPopupMenu(variation).showAsDropDown(
                holder.menuLayout,
                (location[0] * 0.1).toInt(),
                -(yLocation * 0.15).toInt()
            )
        } else {
            createPopupMenu(variation).showAsDropDown(holder.menuLayout, (location[0] * 0.1).toInt(), 0)
        }
    }

    /**
     * A new popup is inflated on every menu tap, and the share entry captures this call's grid.
     */
    private fun createPopupMenu(grid: ProductGrid): PopupWindow {
        val popupMenu = PopupWindow(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.pop_up_menu_virtuol, null)
        // Focusable lets the popup take input focus while it is shown.
        popupMenu.isFocusable = true
        popupMenu.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupMenu.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupMenu.contentView = view
        // PopupWindow.elevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupMenu.elevation = 20.0f
        }
        popupMenu.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Each entry calls its listener first, then dismisses the popup it belongs to.
        view.findViewById<LinearLayoutCompat>(R.id.linear_see).setOnClickListener {
            onSeeProductClick(popupMenu, it)
        }

        view.findViewById<LinearLayoutCompat>(R.id.linear_layout_share).setOnClickListener {
            onShareProductClick(grid, popupMenu, it)
        }

        return popupMenu
    }

    private fun onSeeProductClick(popupWindow: PopupWindow, view: View) {
        seeProductClickListener()
        popupWindow.dismiss()
    }

    private fun onShareProductClick(variation: ProductGrid, popupWindow: PopupWindow, view: View) {
        shareProductClickListener(variation)
        popupWindow.dismiss()
    }

    private fun applyActiveStyle(holder: VariationViewHolder) {
        holder.promotionalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_text_black))
        holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_text_black))
        holder.quantityText.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_dark))
    }

    private fun applyInactiveStyle(holder: VariationViewHolder) {
        holder.promotionalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_light))
        holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_light))
        holder.quantityText.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_light))
    }

    override fun getItemCount(): Int = variations.size

    /**
     * Every view state below is written again on each bind, because holders are reused.
     */
    override fun onBindViewHolder(holder: VariationViewHolder, i: Int) {
        val variation = variations[i]
        // The listener captures this bind's variation, so a recycled row reports the item it now
        // shows.
        holder.editLayout.setOnClickListener {
            onVariationClick(variation, it)
        }

        // Set price:
        variation.price?.toDouble()?.let { price ->
            holder.priceText.text = context.getString(R.string.product_price, FormatUtils.formatCurrency(price))
        }

        // Set promotional price:
        val promotionalPrice = variation.pricePromotion?.toDouble()
        // A missing promotional price or one of 0.0 or less hides the field (GONE), so only a
        // positive value is shown.
        if (promotionalPrice != null && promotionalPrice > 0.0) {
            holder.promotionalPriceText.setVisibleOrGone(true)
            holder.promotionalPriceText.text = context.getString(R.string.product_promotional_value, FormatUtils.formatCurrency(promotionalPrice))
        } else {
            holder.promotionalPriceText.setVisibleOrGone(false)
        }

        // Set variation specs and values
        val variationsSpec = HashMap<String, String>()
        // Keyed by reference name, so if two entries share one name the later one wins. The
        // HashMap does not keep insertion order.
        variation.gridVariation?.forEach {
            variationsSpec[it.gridReference.name] = it.name
        }

        // Set available itens quantity:
        variation.stock?.toInt()?.let { quantity ->
            holder.quantityText.text = context.resources.getQuantityString(R.plurals.stock_itens_quantity, quantity, quantity)
        }

        // A fresh layout manager and spec adapter are built on every bind, rather than reused from
        // the holder.
        holder.specsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val specAdapter = VariationSpecsAdapter(context)
        holder.specsRecycler.adapter = specAdapter
        specAdapter.setData(variationsSpec)

        // Collapses the spec list when the variation has no gridVariation entries.
        if (variationsSpec.isEmpty()) {
            holder.specsRecycler.setVisibleOrGone(false)
        } else {
            holder.specsRecycler.setVisibleOrGone(true)
        }

        // Apply Color
        if (status == "A") {
            // With overall "A", each row follows its own status. "A" shows the menu in active
            // colours; "I" hides the menu and greys the text. Other variation statuses leave the
            // row as it was.
            if (variation.status == "A") {
                holder.menuLayout.setVisible()
                applyActiveStyle(holder)
            } else if (variation.status == "I") {
                holder.menuLayout.setInvisible()
                applyInactiveStyle(holder)
            }
        } else {
            // Overall "I" greys every row and hides its menu, whatever the variation's own status.
            if (status == "I") {
                holder.menuLayout.setInvisible()
                applyInactiveStyle(holder)
            }
        }
        holder.menuLayout.setOnClickListener {
            showVariationMenu(holder, variation, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VariationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_variation, parent, false)
        return VariationViewHolder(view)
    }

    /**
     * Swaps in the list reference and status, then redraws all rows without computing a diff.
     */
    fun updateVariations(variations: List<ProductGrid>, status: String) {
        this.variations = variations
        this.status = status
        notifyDataSetChanged()
    }

    /**
     * Ids are just positions, so they identify a slot, not a variation, across updates.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    /**
     * Looks up each child view once per holder, not on every bind.
     */
    class VariationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val quantityText: TextView = itemView.findViewById(R.id.text_view_variation_quantity)
        val priceText: TextView = itemView.findViewById(R.id.text_view_product_variation_price)
        val promotionalPriceText: TextView = itemView.findViewById(R.id.text_view_variation_promotional_price)
        val editLayout: LinearLayoutCompat = itemView.findViewById(R.id.linear_layout_variation_product_edit)
        val specsRecycler: RecyclerView = itemView.findViewById(R.id.recycler_variation_specs)
        val menuLayout: LinearLayoutCompat = itemView.findViewById(R.id.linear_variation_Layout_menu)
    }
}
