/*
 * Shows club categories as cards, choosing each icon from the category's normalized name and
 * colouring the one selected card differently from the rest. The selected position lives in a
 * companion-object field, so every instance of this adapter reads and writes the same value, and a
 * caller can preset it through setSelectedPosition. A tap updates that field, asks for a full
 * rebind and reports the category's normalized name, the new selected position and its display
 * name to the registered listener.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category
import com.lordetec.uol.meuappuol.text.TintUtils

class ClubCategoryAdapter(
    private val resultList: List<Category>
) : RecyclerView.Adapter<ClubCategoryAdapter.CategoryViewHolder>() {

    /**
     * Null until setListener is called; until then, taps still restyle the cards but nobody is
     * told.
     */
    private var listener: CategoryClickListener? = null
    /**
     * Taken from the parent in onCreateViewHolder, so binding and styling, which resolve colours
     * and drawables through it, must not run before the first holder is created.
     */
    lateinit var context: Context

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: RelativeLayout = itemView.findViewById(R.id.rl_category)
    }

    fun setListener(listener: CategoryClickListener) {
        this.listener = listener
    }

    interface CategoryClickListener {
        fun onCategorySelected(categoryName: String, position: Int, categoryNameNoNormalize: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        context = parent.context
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_club_category, parent, false)
        return CategoryViewHolder(rootView)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView never reuses a holder at a different
     * position; this keeps the first card's margins from reaching other rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val category = resultList[position]

        // Only the first card gets extra space: 11dp start, 0 top, 4dp end and 10dp bottom,
        // converted to pixels for the screen density and truncated, e.g. 11dp becomes 22px at
        // density 2.0.
        if (position == 0) {
            val margins = (holder.layout.layoutParams as RecyclerView.LayoutParams)
            val rs = context.resources
            margins.setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, rs.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, rs.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, rs.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, rs.displayMetrics).toInt()
            )

            holder.layout.layoutParams = margins
        }

        // Any normalized name not matched below falls back to the star icon.
        when (category.desCategoryNormalized) {
            "compras-online" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_car))
            }
            "comer-e-beber" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_drink))
            }
            "servicos" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_services))
            }
            "lazer-e-viagem" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_bag))
            }
            "moda-e-bem-estar" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_chi))
            }
            "todas" -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_more))
                // The tint applied here is replaced by applyStyle just below, which tints again
                // for the selection state.
                if (holder.itemView.findViewById<ImageView>(R.id.image_category).drawable != null) {
                    TintUtils.applyTint(holder.itemView.findViewById<ImageView>(R.id.image_category).drawable, getColor(context, R.color.colorClubPrimary))
                }
            }
            else -> {
                holder.itemView.findViewById<ImageView>(R.id.image_category).setImageDrawable(getDrawable(context, R.drawable.ic_star_club))
            }
        }

        // Cards other than the selected one get a primary-coloured icon and text on a white card;
        // the selected card gets a white icon and text on a primary-coloured card.
        applyStyle(holder, selectedPosition, position)

        holder
            .itemView.findViewById<TextView>(R.id.text_name_category)
            .text = category.desCategory

        holder
                .itemView
                .findViewById<MaterialCardView>(R.id.card_category)
                .setOnClickListener {

                    // Example starting from 6: tapping position 2 asks for a rebind, colours this
                    // card as selected and stores 2, so the listener receives 2; tapping 2 again
                    // stores 6 and the listener receives 6.
                    if (position != selectedPosition) {
                        refreshSelection(holder, position)
                        applyDefaultStyle(holder)
                        selectedPosition = position
                    } else {
                        applySelectedStyle(holder)
                        refreshSelection(holder, position)
                        selectedPosition = 6
                    }

                    // Sends selectedPosition as it stands after the branch above, not the tapped
                    // position.
                    listener?.onCategorySelected(
                            category.desCategoryNormalized,
                            selectedPosition,
                            category.desCategory
                    )
                }
    }

    /**
     * notifyDataSetChanged only schedules the rebind, so this holder is also restyled straight
     * away against the current selectedPosition.
     */
    private fun refreshSelection(holder: CategoryViewHolder, position: Int) {
        notifyDataSetChanged()
        applyStyle(holder, selectedPosition, position)
    }

    /**
     * Besides styling, a match also writes holderPosition back into the shared selectedPosition.
     */
    private fun applyStyle(holder: CategoryViewHolder, selectedItem: Int, holderPosition: Int) {
        if (holderPosition != selectedItem) {
            applySelectedStyle(holder)
        } else {
            applyDefaultStyle(holder)
            selectedPosition = holderPosition
        }
    }

    private fun applySelectedStyle(holder: CategoryViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.image_category)?.let {
            it.drawable?.let { drawable ->
                TintUtils.applyTint(drawable, getColor(context, R.color.colorClubPrimary))
            }
        }

        holder.itemView.findViewById<TextView>(R.id.text_name_category).setTextColor(getColor(context, R.color.colorClubPrimary))
        holder.itemView.findViewById<MaterialCardView>(R.id.card_category).setCardBackgroundColor(getColor(context, R.color.white))
    }

    private fun applyDefaultStyle(holder: CategoryViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.image_category)?.let {
            it.drawable?.let { drawable ->
                TintUtils.applyTint(drawable, getColor(context, R.color.white))
            }
        }

        holder.itemView.findViewById<TextView>(R.id.text_name_category).setTextColor(getColor(context, R.color.white))
        holder.itemView.findViewById<MaterialCardView>(R.id.card_category).setCardBackgroundColor(getColor(context, R.color.colorClubPrimary))
    }

    override fun getItemCount(): Int = resultList.size

    companion object {
        // Shared by all instances of the adapter
        private var selectedPosition = 6

        /**
         * Because the field is shared, this changes the selection for every ClubCategoryAdapter;
         * rows already on screen show it only when they are bound again.
         */
        fun setSelectedPosition (position: Int) {
            selectedPosition = position
        }
    }
}
