/*
 * Supplies a single header row showing an icon and a title with a count in parentheses. The title
 * and icon are fixed at construction; setCount changes only the number and triggers a redraw.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.binding.TitleSearchItemBinding

class TitleAdapter(private var titleName: String, private var iconResId: Int) : RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {

    lateinit var context: Context
    /**
     * Starts at 0, so the header reads "Title (0)" until setCount is called.
     */
    private var count = 0

    fun setCount(count: Int) {
        this.count = count
        // With just one row, a full refresh simply rebinds the header with the new count.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(titleName, iconResId, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        context = parent.context
        return TitleViewHolder(
            TitleSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = 1

    inner class TitleViewHolder(private val itemBinding: TitleSearchItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(titleName: String, iconResId: Int, count: Int) = with(itemView) {
            itemBinding.imageTitle.setImageResource(iconResId)

            // For titleName "Cupons" and count 3 this renders "Cupons (3)".
            itemBinding.titleText.text = "$titleName ($count)"
        }
    }
}
