/*
 * Renders a list of ProductMosaico entries as cards in a RecyclerView that must use a
 * StaggeredGridLayoutManager. getItemViewType picks a view type for each position from the list
 * size modulo 4. onCreateViewHolder inflates item_products for type 0 and item_products_mosaico
 * for any other type. onBindViewHolder fills the card, stretches some cards to full span and
 * connects the click to the listener registered through setListener. Whether a card blinks also
 * depends on a per-product count read from the shared preferences passed in.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.utils.FormatUtils

class ProductsAdapter(private val listDetails : List<ProductMosaico>, val context:Context, private val sharedPreferences: SharedPreferences)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setListener is called; clicks made before then are ignored by the safe call in
     * setItemClickListener.
     */
    private var listener: OnProductClickListener? = null

    inner class ProductViewHolder(items: View) : RecyclerView.ViewHolder(items)

    interface OnProductClickListener {
        /**
         * The adapter always calls this without a delay argument, so implementations receive the
         * default of 600.
         */
        fun onItemClick(product: ProductMosaico, delay: Long = 600)
    }


    private fun setItemClickListener(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is captured when the card is bound, so the click reports the product at
        // that index of listDetails at bind time.
        holder.itemView.setOnClickListener { listener?.onItemClick(listDetails[position]) }
    }

    private fun configureMosaicoLayout(holder: RecyclerView.ViewHolder) {
        // The cast needs a StaggeredGridLayoutManager on the RecyclerView; any other layout
        // manager makes it throw ClassCastException.
        val layoutParams =
            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.isFullSpan = true
        // setMargins takes pixels: left and right are 12 px and bottom is 2 px, while top is 7 dp
        // converted, for example 14 px at a density of 2.0.
        layoutParams.setMargins(
            12, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                context.resources.displayMetrics
            ).toInt(), 12, 2
        )
        // Raw pixels, not dp, so the card's physical height varies with screen density.
        val height = 355
        val cardView = (holder.itemView.findViewById<View>(ViewIds.llmosaic) as CardView)
        cardView.layoutParams.height = height
    }

    private fun bindProductCard(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView.findViewById<View>(ViewIds.product_name) as TextView).text =
            listDetails[position].nomeProduto
        (holder.itemView.findViewById<View>(ViewIds.product_descriptions) as TextView).text =
            listDetails[position].fraseAssinante
        // Status "P" shows ll_pendencia_financeira, hides the fraseAssinante text and tints the
        // card with pendFinac; any other status only hides ll_pendencia_financeira.
        if (listDetails[position].status == "P") {
            (holder.itemView.findViewById<View>(ViewIds.ll_pendencia_financeira) as LinearLayout).visibility =
                View.VISIBLE
            (holder.itemView.findViewById<View>(ViewIds.product_descriptions) as TextView).visibility =
                View.GONE
            (holder.itemView.findViewById<View>(ViewIds.llmosaic) as CardView).setCardBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.pendFinac
                )
            )
        } else {
            (holder.itemView.findViewById<View>(ViewIds.ll_pendencia_financeira) as LinearLayout).visibility =
                View.GONE
        }
    }


    override fun getItemCount(): Int = listDetails.size

    // The closing cards of the grid get a fixed view type depending on the list size
    override fun getItemViewType(posicao: Int): Int {
        // By default even positions get 0 and odd positions get 2; the overrides change one of the
        // last two cards. Size 4 gives 0, 2, 0, 1; size 5 gives position 3 type 1; sizes 6 and 7
        // give position 5 type 0 instead of 2.
        if (listDetails.size % 4 == 0) {
            if (posicao == listDetails.size - 1)
                return 1
        } else if (listDetails.size % 4 == 1) {
            if (posicao == listDetails.size - 2)
                return 1
        } else if (listDetails.size % 4 == 2) {
            if (posicao == listDetails.size - 1)
                return 0
        } else if (listDetails.size % 4 == 3) {
            if (posicao == listDetails.size - 2)
                return 0
        }

        return posicao % 2 * 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, tipo: Int): ProductViewHolder {

        // Types 1 and 2 both inflate the mosaico layout; only type 0 gets item_products.
        val holder: ProductViewHolder = if (tipo == 0) {
            val layoutVerticalItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_products, parent, false)
            ProductViewHolder(layoutVerticalItem)
        } else {

            val layoutHorizontalItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_products_mosaico, parent, false)
            ProductViewHolder(layoutHorizontalItem)
        }
        return holder
    }

    fun setListener(listener: OnProductClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The activation strip and the blink apply only when urlApp is non-null and non-empty and
        // FormatUtils.isAppNotInstalled returns true for it.
        listDetails[position].urlApp?.let {
            if (it.length > 0) {
                if (FormatUtils.isAppNotInstalled(
                        it, context)) {
                    // The count is keyed by nomeProduto and defaults to 0 when absent, so a
                    // product with no stored value blinks; a stored value of 2 or more stops the
                    // blink.
                    if (sharedPreferences.getInt(listDetails[position].nomeProduto,0) <= 1) {
                        val animation = AnimationUtils.loadAnimation(context, R.anim.blink)
                        viewHolder.itemView.startAnimation(animation)
                    }
                    val viewById =
                        (viewHolder.itemView.findViewById<View>(ViewIds.ll_Activation) as LinearLayout)
                    viewById.setVisibleOrGone(true)
                }
            }
        }
        setItemClickListener(viewHolder, position)

        if (viewHolder.getItemViewType() == 0) {
            // With recycling disabled, a holder with its blink, activation strip and colors is
            // never reused for another position, since binding never undoes the animation or hides
            // ll_Activation.
            viewHolder.setIsRecyclable(false)
            if (listDetails.size == 1) {
                configureMosaicoLayout(viewHolder)
                bindProductCard(viewHolder, position)
            } else if (listDetails.size == 2) {
                // With two items the second card is bound, recolored with color_products, then
                // bound again by the next statement; a status "P" card therefore ends up with
                // pendFinac, because the second bind reapplies it.
                if (position == 1) {
                    bindProductCard(viewHolder, position)
                    (viewHolder.itemView.findViewById<View>(ViewIds.llmosaic) as CardView).setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_products
                        )
                    )
                }
                bindProductCard(viewHolder, position)
            } else {
                // With an odd count of three or more, the last card, which is type 0, spans the
                // full width; for example, with 5 items position 4 is stretched.
                if (listDetails.size % 2 != 0 && position == listDetails.size - 1) {
                    configureMosaicoLayout(viewHolder)
                }
                bindProductCard(viewHolder, position)
            }
        } else {
            viewHolder.setIsRecyclable(false)
            if (listDetails.size == 1) {
                configureMosaicoLayout(viewHolder)
                bindProductCard(viewHolder, position)
            } else if (listDetails.size == 2) {
                if (position == 1) {
                    bindProductCard(viewHolder, position)
                    (viewHolder.itemView.findViewById<View>(ViewIds.llmosaic) as CardView).setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_products
                        )
                    )
                }
                bindProductCard(viewHolder, position)
            } else {
                // Type 1 and type 2 cards in lists of three or more are bound as they are, with no
                // full-span change.
                bindProductCard(viewHolder, position)
            }
        }
    }

}
