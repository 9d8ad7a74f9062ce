/*
 * Shows favorite partners as cards with an image, a title, a subtitle and a heart animation whose
 * progress mirrors isFavorite. The adapter keeps its own list, which updatePartners replaces in
 * full. A heart tap reads the current animation progress to choose between removing and adding,
 * passes the partner id to the matching callback, then updates isFavorite on list entries with
 * that id and refreshes their rows. A card tap only passes the id on. Glide in bind uses the
 * context captured in onCreateViewHolder, so rows must be created before they are bound.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordetec.uol.meuappuol.binding.ItemFavoritePartnerBinding
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartner

class FavoritePartnerAdapter(
    listener: (Int) -> Unit,
    desSelectFavorite: (Int) -> Unit,
    isEmpty: () -> Unit,
    selectedFavorite: (Int) -> Unit
) : RecyclerView.Adapter<FavoritePartnerAdapter.FavoritePartnerViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Each of these callbacks receives the partner's idtPartner, not the row position.
     */
    val onPartnerClick: (Int) -> Unit = listener
    val onDesSelectFavorite: (Int) -> Unit = desSelectFavorite
    val onFavoriteSelected: (Int) -> Unit = selectedFavorite

    /**
     * The heart handlers change isFavorite on these entries in place, so a later bind reflects the
     * new state.
     */
    private val partners = mutableListOf<FavoritePartner>()

    /**
     * Clearing first keeps old entries from mixing with the new ones; an empty list leaves no
     * rows.
     */
    fun updatePartners(newList: List<FavoritePartner>) {
        partners.clear()
        partners.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = partners.size

    override fun onBindViewHolder(holder: FavoritePartnerViewHolder, position: Int) {
        // The position goes with the item so the heart handlers can tell this row apart from
        // others with the same id.
        holder.bind(partners[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritePartnerViewHolder {
        context = parent.context

        val binding: ItemFavoritePartnerBinding = ItemFavoritePartnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return FavoritePartnerViewHolder(binding)
    }

    inner class FavoritePartnerViewHolder(private val binding: ItemFavoritePartnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(favoritePartner: FavoritePartner, position: Int) {
            // A null image list skips loading; an empty list loads no image.
            favoritePartner.clubUolImagesProperties?.let {
                Glide.with(context)
                    .load(it.lastOrNull()?.url)
                    .into(binding.couponImage)
            }

            binding.couponTitle.text = favoritePartner.namPartner
            binding.couponSubtitle.text = favoritePartner.desDetachPhrase
            // A favorite sits near the last frame, so a tap reads 0.9999 * 99 = 98.99, truncated
            // to 98, which is at least 97 and takes the remove branch.
            binding.heartAnimation.progress =  if (favoritePartner.isFavorite) 0.9999f else 0.0f

            // Listeners are set again on every bind so they capture this bind's partner and
            // position.
            binding.heartAnimation.setOnClickListener {
                onFavoriteClickHandler(favoritePartner, position, it)
            }

            binding.cardView.setOnClickListener {
                onLayoutClickHandler(favoritePartner, it)
            }
        }

        private fun onFavoriteClickHandler(
            favoritePartner: FavoritePartner,
            position: Int,
            view: View
        ) {
            // Progress 0..1 is scaled to 0..99 and truncated, e.g. 0.98 * 99 = 97.02 becomes 97;
            // 97 or above removes, any other value adds.
            val frame = (binding.heartAnimation.progress * 99).toInt()

            // The callback runs first, then the local list and rows are updated.
            if (frame >= 97) {
                onDesSelectFavorite(favoritePartner.idtPartner)
                unfavoritePartner(favoritePartner, position)
            } else {
                onFavoriteSelected(favoritePartner.idtPartner)
                markOthersUnselected(favoritePartner, position)
            }
        }

        private fun onLayoutClickHandler(favoritePartner: FavoritePartner, view: View) {
            // Only the id is passed on; the row's state is not changed here.
            onPartnerClick(favoritePartner.idtPartner)
        }

        /**
         * This row and every other row with the same idtPartner are set favorite, the others are
         * refreshed; playAnimation() runs on this row's heart once per list entry.
         */
        private fun markOthersUnselected(favoritePartner: FavoritePartner, position: Int) {
            favoritePartner.isFavorite = true
            partners.forEachIndexed { index, partner ->
                if (partner.idtPartner == favoritePartner.idtPartner && index != position) {
                    partner.isFavorite = true
                    binding.heartAnimation.playAnimation()

                    // Rebinding the other rows with this id sets their heart to 0.9999 from
                    // isFavorite.
                    notifyItemChanged(index)
                } else {
                    binding.heartAnimation.playAnimation()
                }
            }
        }

        private fun unfavoritePartner(
            favoritePartner: FavoritePartner,
            position: Int
        ) {
            Log.d("teste", "desfavoritou")
            partners.forEachIndexed { index, partner ->
                if (partner.idtPartner == favoritePartner.idtPartner) {
                    // The tapped row matches too, because no index is excluded, so it is cleared
                    // along with every duplicate.
                    partner.isFavorite = false
                    // The clicked row's heart drops to the first frame at once; the other rows
                    // reset when they rebind.
                    binding.heartAnimation.progress = 0.0f

                    notifyItemChanged(index)
                }
            }
        }
    }
}
