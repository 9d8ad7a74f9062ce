/*
 * Supplies exactly one row whose subtitle is drawn with strike-through and whose tap calls the
 * no-argument listener. It holds no data, so the row looks the same every time it is bound.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.binding.ItemMaisSearchBinding
import com.lordetec.uol.meuappuol.text.strikeThrough

class SeeAllAdapter(
    private val listener: () -> Unit) : RecyclerView.Adapter<SeeAllAdapter.SeeAllViewHolder>() {

    lateinit var context: Context

    override fun onBindViewHolder(holder: SeeAllViewHolder, position: Int) {
        holder.bind()
        // Reassigned on each bind, which keeps the listener on a recycled row.
        holder.itemView.setOnClickListener {
            listener.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeeAllViewHolder {
        context = parent.context
        return SeeAllViewHolder(
            ItemMaisSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Always one row, whatever the search state.
     */
    override fun getItemCount(): Int = 1

    inner class SeeAllViewHolder(private val itemBinding: ItemMaisSearchBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind() = with(itemView) {
            itemBinding.subtitleText.strikeThrough()
        }
    }
}
