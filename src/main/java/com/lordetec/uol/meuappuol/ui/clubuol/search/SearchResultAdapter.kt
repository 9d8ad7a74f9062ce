/*
 * Shows a list of Discount rows, each with its title and category, and passes the tapped Discount
 * to the listener given at construction. setItems replaces the whole list and redraws every row.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.binding.DiscountSearchItemBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.Discount

class SearchResultAdapter(
    private val listener: (Discount) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder>() {

    private val items = mutableListOf<Discount>()

    /**
     * Set only in onCreateViewHolder; reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun setItems(newList: ArrayList<Discount>) {
        // Clearing and then copying keeps this adapter's own list, so later changes to the
        // caller's ArrayList don't reach the rows.
        items.clear()
        items.addAll(newList)
        // The whole list changes without a diff, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        items[position]?.let { holder.bind(it, listener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        context = parent.context
        return ResultViewHolder(
            DiscountSearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ResultViewHolder(private val itemBinding: DiscountSearchItemBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(data: Discount, listener: (Discount) -> Unit) = with(itemView) {
            itemBinding.titleText.text = data.title
            itemBinding.categoryText.text = data.category
            // Set on every bind, so a recycled holder reports the Discount it currently shows.
            setOnClickListener { listener(data) }
        }
    }
}
