/*
 * Shows coupon rows in a RecyclerView and keeps each row's favorite heart in step with the data.
 * setCoupons replaces the held list and redraws it. onBindViewHolder fills a row and wires two
 * clicks: one passes the whole coupon to listener, the other toggles the favorite. The toggle
 * reads the heart's current progress and calls selectedFavorite or desSelectFavorite with the
 * partner id. markFavorite or unmarkFavorite then update the isFavorite flag on every row of that
 * partner and ask for rebinds.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.text.htmlToText

class CouponAdapter(
    val listener: (CouponResult) -> Unit,
    val selectedFavorite: (Int) -> Unit,
    val desSelectFavorite: (Int) -> Unit
) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    /**
     * The adapter's own list, refilled by setCoupons; the favorite toggles change the isFavorite
     * flags of its items in place.
     */
    private val coupons = mutableListOf<CouponResult>()
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * Glide has a context in onBindViewHolder.
     */
    lateinit var context: Context

    @SuppressLint("NotifyDataSetChanged")
    fun setCoupons(listItems: List<CouponResult>) {
        // Clearing before adding makes this a replacement, not an append; an empty input leaves
        // zero rows.
        coupons.clear()
        coupons.addAll(listItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = coupons[position]

        // Loads the sixth card image, so imagesCard needs at least six entries or the index
        // throws.
        Glide.with(context).load(item.imagesCard[5].url)
            .into(holder.itemView.findViewById<ShapeableImageView>(ViewIds.image_coupon))

        holder.itemView.findViewById<TextView>(ViewIds.text_title_coupon).text =
            item.namPartner
        holder.itemView.findViewById<TextView>(ViewIds.text_subitle_coupon).text =
            item.desTitle.htmlToText()
        holder.itemView.setOnClickListener {
            listener(item)
        }
        // The heart is set straight to an end frame from the flag: 0.9999 when favorite, 0 when
        // not.
        holder.itemView.findViewById<LottieAnimationView>(ViewIds.ic_heart).progress =
            if (item.isFavorite) {
                IS_FAVORITE
            } else {
                IS_NOT_FAVORITE
            }

        holder.itemView.findViewById<LottieAnimationView>(ViewIds.ic_heart).setOnClickListener {
            val heartAnimation: LottieAnimationView =
                holder.itemView.findViewById(ViewIds.ic_heart)
            // The heart's animation progress tells whether the partner is currently a favorite
            val isChecked = (heartAnimation.progress * 99).toInt() >= RESET_ANIMATION
            // Worked case: a favorite row sits at 0.9999, and 0.9999 × 99 = 98.99, truncated to
            // 98, which is at least 97, so the click unmarks it. A row at 0 gives 0 and is marked.
            if (isChecked) {
                desSelectFavorite(item.idtPartner)
                unmarkFavorite(item.idtPartner, position, holder)
            } else {
                selectedFavorite(item.idtPartner)
                markFavorite(item.idtPartner, position, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_club_coupon, parent, false)
        return CouponViewHolder(view)
    }

    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The same partner can appear in several rows. Every row with it is flagged, the clicked
     * one included, and the others are refreshed.
     */
    private fun markFavorite(idtPartner: Int, position: Int, holder: CouponViewHolder) {
        /**
         * The clicked row is flagged but not notified, so its heart keeps the running animation
         * instead of jumping to the end frame.
         */
        coupons.forEachIndexed { index, couponResult ->
            if (couponResult.idtPartner == idtPartner && index != position) {
                couponResult.isFavorite = true
                holder.itemView.findViewById<LottieAnimationView>(ViewIds.ic_heart).playAnimation()
                // Rebinding the other rows of the same partner redraws them at IS_FAVORITE through
                // onBindViewHolder.
                notifyItemChanged(index)
            } else {
                if (index == position) couponResult.isFavorite = true
                holder.itemView.findViewById<LottieAnimationView>(ViewIds.ic_heart).playAnimation()
            }
        }
    }

    private fun unmarkFavorite(idtPartner: Int, position: Int, holder: CouponViewHolder) {
        // Here the clicked row is notified along with every other row of the partner, so all of
        // them rebind to progress 0.
        coupons.forEachIndexed { index, couponResult ->
            if (couponResult.idtPartner == idtPartner) {
                couponResult.isFavorite = false
                holder.itemView.findViewById<LottieAnimationView>(ViewIds.ic_heart).progress =
                    IS_NOT_FAVORITE
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        /**
         * This threshold applies to progress scaled by 99, so only progress of about 0.98 and
         * above counts as favorite.
         */
        private const val RESET_ANIMATION = 97
        private const val IS_NOT_FAVORITE = 0F
        private const val IS_FAVORITE = 0.9999F
    }
}
