/*
 * Lists news categories, each with its name, an icon chosen from the category's normalized key,
 * and a light grey tint on that icon. A tap hands the category and its position to the caller's
 * clickListener, and assigning categories refreshes the whole list.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category
import com.lordetec.uol.meuappuol.text.TintUtils

/**
 * clickListener receives the tapped Category and the adapter position it had when its row was
 * bound.
 */
class CategoryAdapter(private val context: Context, val clickListener: (Category, Int) -> Unit) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    var categories: List<Category> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_club_more_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * The view argument is accepted but not passed on; only the category and the position reach
     * clickListener.
     */
    private fun dispatchClick(category: Category, position: Int, view: View) {
        clickListener.invoke(category, position)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]

        holder.apply {
            itemView.findViewById<TextView>(ViewIds.text_view_category_name).text = category.desCategory

            // The normalized key must match exactly: for example "comer-e-beber" gets ic_drink,
            // while any key not listed here, such as a differently spelled one, falls back to
            // ic_star_club.
            when (category.desCategoryNormalized) {
                "servicos" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_services))
                "todas" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
                "moda-e-bem-estar" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chi))
                "compras-online" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_car))
                "lazer-e-viagem" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bag))
                "comer-e-beber" -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_drink))
                else -> itemView.findViewById<ImageView>(ViewIds.image_view_category_more).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_club))
            }

            val imageView = itemView.findViewById<ImageView>(ViewIds.image_view_category_more)
            // The tint is applied after the icon is set, so it colours the new drawable; if no
            // drawable could be loaded, the ?. skips tinting.
            imageView.drawable?.let { TintUtils.applyTint(it, ContextCompat.getColor(context, R.color.grey_light)) }

            // position is captured at bind time, so if rows move without being rebound, the click
            // reports the position from the last bind.
            itemView.setOnClickListener {
                dispatchClick(category, position, it)
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
