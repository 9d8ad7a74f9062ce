/*
 * Lists partner coupons with an image, partner name, description and a heart toggle, and reports
 * taps through the three callbacks given at construction. The adapter owns a mutable list that
 * callers fill through replaceCoupons, appendCoupons and clearCoupons, each sending the matching
 * range notification. Each holder reads favorite state back from the heart's progress, and a heart
 * tap sets or clears the flag on every coupon of the same partner and rebinds those rows.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lordetec.uol.meuappuol.binding.CouponItemBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.text.htmlToText

class CouponAdapter(
    val selectedItem: (coupon: CouponResult, image: View, name: View, description: View) -> Unit,
    val selectedFavorite: (idtPartner: Int) -> Unit,
    val desSelectFavorite: (idtPartner: Int) -> Unit
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    private val coupons = mutableListOf<CouponResult>()
    /**
     * Set in onCreateViewHolder and used by Glide in bind, so binding cannot happen before a
     * holder has been created.
     */
    lateinit var context: Context

    inner class CouponViewHolder(private val itemBinding: CouponItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private fun applyProgress(result: CouponResult) {
            // Jumps the heart to its end frame, or back to its start, without playing the animation.
            if (result.isFavorite) itemBinding.animationHeart.progress = 0.9999f
            else itemBinding.animationHeart.progress = 0f
        }

        /**
         * position is the one captured at bind time; both handlers index the coupon list with it.
         */
        private fun bindClickListeners(result: CouponResult, position: Int) {
            itemBinding.root.setOnClickListener {
                // Hands over the coupon with the image, subtitle and title views, in that order.
                selectedItem(
                    result,
                    itemBinding.couponImage,
                    itemBinding.subtitleText,
                    itemBinding.titleText
                )
            }
            itemBinding.animationHeart.setOnClickListener {
                // A heart animation at its end means the coupon is already a favorite
                if (itemBinding.animationHeart.progress.times(99).toInt() >= 97) {
                    desSelectFavorite(result.idtPartner)
                    clearFavorite(result.idtPartner, position)
                } else {
                    selectedFavorite(result.idtPartner)
                    deselectFavoritesExcept(result.idtPartner, position)

                }
            }
        }

        /**
         * Marks this row and every other row of the same partner as favorite, plays this heart's
         * animation once and rebinds the other rows.
         */
        private fun deselectFavoritesExcept(idtPartner: Int, position: Int) {
            coupons[position].isFavorite = true
            itemBinding.animationHeart.playAnimation()
            coupons.forEachIndexed { index, cp ->
                if (cp.idtPartner == idtPartner && index != position) {
                    cp.isFavorite = true
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * Unlike deselectFavoritesExcept, this also clears and rebinds the tapped row and resets
         * its heart without animating.
         */
        private fun clearFavorite(idtPartner: Int, position: Int) {
            coupons.forEachIndexed { index, cp ->
                if (cp.idtPartner == idtPartner) {
                    cp.isFavorite = false
                    itemBinding.animationHeart.progress = 0f
                    notifyItemChanged(index)
                }
            }
        }

        fun bind(coupon: CouponResult, position: Int) {
            applyProgress(coupon)
            bindClickListeners(coupon, position)
            // Loads the sixth entry of imagesCard, so a coupon with fewer than six card images
            // throws here.
            Glide.with(context).load((coupon.imagesCard[5]).url)
                .into(itemBinding.couponImage)
            itemBinding.titleText.text = coupon.namPartner

            itemBinding.subtitleText.text = coupon.desTitle.htmlToText()
        }
    }

    /**
     * Removal is notified before insertion so each range matches the list at that moment, e.g. 8
     * old and 5 new coupons give a removal of 8 rows from 0, then an insertion of 5 rows from 0.
     */
    fun replaceCoupons(listItems: List<CouponResult>) {
        val previousItemSize = coupons.size
        coupons.clear()
        notifyItemRangeRemoved(0, previousItemSize)
        coupons.addAll(listItems)
        notifyItemRangeInserted(0, listItems.size)
    }

    /**
     * New rows start at the old size, e.g. 10 existing and 4 appended give an insertion of 4 rows
     * at index 10.
     */
    fun appendCoupons(listItems: List<CouponResult>) {
        val previousItemSize = coupons.size
        coupons.addAll(listItems)
        notifyItemRangeInserted(previousItemSize, listItems.size)
    }

    fun clearCoupons() {
        val previousItemSize = coupons.size
        coupons.clear()
        notifyItemRangeRemoved(0, previousItemSize)
    }

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CouponItemBinding.inflate(layoutInflater, parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(coupons[position], position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are not recycled between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
