/*
 * Shows a list of store products in a RecyclerView and sends edit, view and share actions back to
 * the caller through the three callbacks passed to the constructor. Callers fill the list with
 * addProducts and empty it with clearProducts, and each change is announced to the RecyclerView as
 * a range. Each row binds the product's name, brand, stock, prices and status, and picks its
 * visibility and text colours from the variation flag and then from the status. Tapping a row's
 * menu builds a new popup next to it, and each popup entry calls a callback and then closes the
 * popup.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.utils.FormatUtils

/**
 * The edit callback receives the whole Product and the see callback receives only its idProduct.
 * The share callback receives the Product, and context is used for resources, colours and the
 * popup.
 */
class ProductItem(
    private val context: Context,
    private val productEditClickListener: (Product) -> Unit,
    private val menuSeeClickListener: (Int) -> Unit,
    private val menuShareClickListener: (Product) -> Unit
) : RecyclerView.Adapter<ProductItem.ProductViewHolder>() {

    /**
     * This is the only copy of the data the adapter shows. It changes only through addProducts and
     * clearProducts, so every change is matched by a notify call.
     */
    private var products: MutableList<Product> = mutableListOf()


    /**
     * Appends to the end and notifies just the new range. For example, with 10 products, adding 5
     * notifies an insert at start 10 with count 5, covering positions 10 to 14.
     */
    fun addProducts(listItems: List<Product>) {
        val startAt: Int = products.size
        products.addAll(listItems)
        notifyItemRangeInserted(startAt, listItems.size)
    }

    /**
     * Returns the same count as getItemCount, for callers outside the adapter.
     */
    fun getProductCount(): Int = products.size

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * The size is read before clearing, because afterwards it would be 0 and the removal notice
     * would cover no rows.
     */
    fun clearProducts() {
        val size: Int = products.size
        products.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The holder is passed to itself so bind can reach its menu layout.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], holder)
    }

    /**
     * Each row is inflated without being attached to the parent, so the RecyclerView can add it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_products_virtuol, parent, false)
        return ProductViewHolder(itemView)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Builds a new popup on every menu tap, and each popup holds the product it was built for. A
     * null root is passed because the popup has no parent view group.
     */
    @SuppressLint("InflateParams")
    private fun buildPopupMenu(product: Product): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = inflater.inflate(R.layout.pop_up_menu_virtuol, null)
        // Focusable makes the popup take input focus while it is open.
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = customView
        // setElevation exists only from API 21, so older devices show the popup without a shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 20f
        }
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Both entries dismiss the popup after calling their callback, so one tap ends the menu.
        val seeView: LinearLayoutCompat = customView.findViewById(R.id.linear_see)
        seeView.setOnClickListener { onSeeClick(this, product, popupWindow, it) }

        val shareView: LinearLayoutCompat = customView.findViewById(R.id.linear_layout_share)
        shareView.setOnClickListener { onShareClick(this, product, popupWindow, it) }

        return popupWindow
    }


    /**
     * Sends only the product id to the see callback and then closes the popup.
     */
    private fun onSeeClick(
        product: ProductItem,
        selectProduct: Product,
        popupWindow: PopupWindow,
        view: View?
    ) {
        product.menuSeeClickListener.invoke(selectProduct.idProduct)
        popupWindow.dismiss()
    }

    /**
     * Sends the whole product to the share callback and then closes the popup.
     */
    private fun onShareClick(
        product: ProductItem,
        selectProduct: Product,
        popupWindow: PopupWindow,
        view: View?
    ) {
        product.menuShareClickListener.invoke(selectProduct)
        popupWindow.dismiss()
    }


    /**
     * Active rows use dark text, with the variation label in the success colour and the quantity
     * in neutral dark.
     */
    private fun applyActiveTextColors(holder: ProductViewHolder) {
        holder.variationView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_feedback_success_dark
            )
        )
        holder.promotionalPriceView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_text_black
            )
        )
        holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black))
        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black))
        holder.quantityView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_dark
            )
        )
        holder.brandView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_text_black
            )
        )
    }

    /**
     * Inactive rows draw all six text views in the same light neutral colour.
     */
    private fun applyInactiveTextColors(holder: ProductViewHolder) {
        holder.variationView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_light
            )
        )
        holder.promotionalPriceView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_light
            )
        )
        holder.priceView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_light
            )
        )
        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_light))
        holder.quantityView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_light
            )
        )
        holder.brandView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_neutral_light
            )
        )
    }

    /**
     * The holder is an inner class so bind can use the adapter's context and colour helpers. Its
     * views are looked up once, when the holder is created.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val priceView: TextView = itemView.findViewById(R.id.text_view_product_price)
        val nameView: TextView = itemView.findViewById(R.id.text_view_name)
        val variationView: TextView = itemView.findViewById(R.id.text_view_variation)
        val quantityView: TextView = itemView.findViewById(R.id.text_view_quantity)
        val promotionalPriceView: TextView =
            itemView.findViewById(R.id.text_view_promotional_price)
        private val editLayout: LinearLayoutCompat = itemView.findViewById(R.id.linear_layout_product_edit)
        private val menuLayout: LinearLayoutCompat = itemView.findViewById(R.id.linear_Layout_menu)
        private val productWithoutVariationLayout: ConstraintLayout =
            itemView.findViewById(R.id.constraint_layout_product_without_variation)
        private val tagImage: ImageView = itemView.findViewById(R.id.image_view_product_tag)
        val brandView: TextView = itemView.findViewById(R.id.text_view_product_brand)
        private val editVariationView: TextView = itemView.findViewById(R.id.text_view_edit_variation)
        private val variationLayout: ConstraintLayout =
            itemView.findViewById(R.id.constraint_layout_product_variation)


        /**
         * The edit area passes the whole product to the edit callback.
         */
        private fun onProductEditClick(
            productItem: ProductItem,
            selectProduct: Product,
            view: View?
        ) {
            productItem.productEditClickListener.invoke(selectProduct)
        }

        /**
         * Tapping the variation edit text uses the same edit callback as the edit area.
         */
        private fun onProductTapClick(
            productItem: ProductItem,
            selectProduct: Product,
            view: View?
        ) {
            productItem.productEditClickListener.invoke(selectProduct)
        }


        /**
         * Places the popup under the menu view and moves it up when the menu sits low on the
         * screen.
         */
        private fun onMenuClick(
            holder: ProductViewHolder,
            productItem: ProductItem,
            selectProduct: Product,
            view: View
        ) {
            // getLocationInWindow fills index 0 with x and index 1 with y, in pixels relative to
            // the window.
            val loc = IntArray(2)
            holder.menuLayout.getLocationInWindow(loc)
            // The horizontal offset is a tenth of the menu's x position. For example, x = 900
            // gives an offset of 90 px.
            val width = (loc[0] * 0.1).toInt()
            val bottomY = loc[1]
            // For example, with a screen height of 1800 px the threshold is 1200 px. A menu at y =
            // 1500 passes it, so gap = 225 and the popup opens 225 px higher.
            val heightTwoThirds = productItem.context.resources.displayMetrics.heightPixels * 2 / 3

            // In the lower third of the screen the popup is shifted upwards so it stays visible
            if (bottomY > heightTwoThirds) {
                val gap = (bottomY * 0.15).toInt()
                productItem
                    .buildPopupMenu(selectProduct)
                    .showAsDropDown(
                        view,
                        width,
                        -gap)
            } else {
                productItem
                    .buildPopupMenu(selectProduct)
                    .showAsDropDown(
                        view,
                        width,
                        0
                    )
            }
        }


        /**
         * Steps run in a fixed order: text first, then layout by variation, then status. The
         * status step runs last, so its tag image and colours replace the ones set in the
         * variation branch.
         */
        fun bind(product: Product, holder: ProductViewHolder) {

            // When the name or brand is null, the text view keeps whatever text it already had.
            product.name?.let { name ->
                nameView.text = name

            }

            product.brand?.let { brand ->
                brandView.text = brand
            }

            // With variations, the stock and price fields are not set, and only the variation
            // layout is shown.
            if (product.activeVariation) {
                variationView.setVisibleOrGone(true)
                productWithoutVariationLayout.setVisibleOrGone(false)
                variationLayout.setVisibleOrGone(true)

                tagImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_top_product_light
                    )
                )
                applyActiveTextColors(this)

            } else {
                variationLayout.setVisibleOrGone(false)
                productWithoutVariationLayout.setVisibleOrGone(true)
                variationView.setVisibleOrGone(false)

                // When stock is null the quantity text becomes null. Otherwise the stock picks the
                // plural form and is also the format argument, so a stock of 1 and a stock of 5
                // use different wordings.
                quantityView.text = product.stock?.let { quantity ->
                    context.resources.getQuantityString(R.plurals.stock_itens_quantity, quantity, product.stock)
                }

                product.price?.let { productPrice ->
                    priceView.text = context.getString(
                        R.string.product_price,
                        FormatUtils.formatCurrency(productPrice)
                    )
                }

                // The promotional price shows only when it is above zero. A zero, negative or null
                // value hides it, so a reused row never keeps the label from an earlier product.
                product.pricePromotion?.let { pricePromotion ->
                    if (pricePromotion > 0) {
                        promotionalPriceView.setVisibleOrGone(true)
                        promotionalPriceView.text = context.getString(
                            R.string.product_promotional_value,
                            FormatUtils.formatCurrency(pricePromotion)
                        )
                    } else {
                        promotionalPriceView.setVisibleOrGone(false)
                    }
                } ?: promotionalPriceView.setVisibleOrGone(false)

            }


            // Only status "A" counts as active, and any other value, including null, greys out the
            // row. Inactive rows use setInvisible, which keeps the menu's space in the layout
            // while hiding it.
            if (product.status == "A") {
                tagImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_top_product_light
                    )
                )
                holder.menuLayout.setVisible()
                applyActiveTextColors(this)
            } else {
                tagImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_product_opacity
                    )
                )
                holder.menuLayout.setInvisible()
                applyInactiveTextColors(this)
            }

            // Listeners are set again on every bind, so each closure captures the product now
            // shown in this row.
            editLayout.setOnClickListener { onProductEditClick(this@ProductItem, product, it) }
            editVariationView.setOnClickListener { onProductTapClick(this@ProductItem, product, it) }
            menuLayout.setOnClickListener { onMenuClick(holder, this@ProductItem, product, it) }
        }
    }
}
