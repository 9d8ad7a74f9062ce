/*
 * Shows rich-text style options as black-tinted icons in a RecyclerView and lets the user toggle
 * them. A tap flips the option's isSelected flag, redraws the whole list and only then hands the
 * option to the listener, so the listener sees the new state. Dividers depend on fixed row
 * positions, so the order of the list given to setOptions matters.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.StyleOption
import com.lordetec.uol.meuappuol.text.setVisibleOrGone

internal class StyleOptionsAdapter(
    private val context: Context,
    val optionClickListener: (StyleOption) -> Unit
) : RecyclerView.Adapter<StyleOptionsAdapter.StyleViewHolder>() {

    private var options: MutableList<StyleOption> = mutableListOf()

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val option = options[position]
        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, option.iconNormalDrawableId))
        // setTint needs API 21; below that the icon keeps its own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            holder.imageView.drawable?.setTint(Color.BLACK)
        holder.itemView.setOnClickListener {
            // Changes the list item itself, so the caller's list sees the new flag too.
            option.isSelected = !option.isSelected
            notifyDataSetChanged()
            optionClickListener(option)
        }

        // Divider after the last option of each group
        when (position) {
            // Rows 0–2 and 3–5 make groups of three, then 6–7, 8–9 and 10–11 groups of two; any
            // row after 11 gets no divider.
            2, 5, 7, 9, 11 -> holder.divider.setVisibleOrGone(true)
            else -> holder.divider.setVisibleOrGone(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val inflaterView = LayoutInflater
            .from(parent.context)
            .inflate(com.lordetec.uol.meuappuol.R.layout.adapter_rich_edit_options, parent, false)
        return StyleViewHolder(inflaterView)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun setOptions(options: MutableList<StyleOption>) {
        this.options = options
        notifyDataSetChanged()
    }

    internal class StyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view_option)
        val divider: View = itemView.findViewById(R.id.view_rich_divisor)
    }
}
