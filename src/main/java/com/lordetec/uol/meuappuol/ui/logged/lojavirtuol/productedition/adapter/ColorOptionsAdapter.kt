/*
 * Shows colour options as tappable swatches in a RecyclerView, each painted with its option's
 * drawable, and passes a tapped option to the listener given in the constructor. The list starts
 * empty and is replaced as a whole by setColors, which redraws every row.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.ColorOption
import org.jetbrains.anko.backgroundDrawable

internal class ColorOptionsAdapter(
        private val context: Context,
        val colorClickListener: (ColorOption) -> Unit
) : RecyclerView.Adapter<ColorOptionsAdapter.ColorViewHolder>() {

    /**
     * setColors assigns the caller's list here without copying it, so later changes to that list
     * show only after another notify.
     */
    private var colors: List<ColorOption> = mutableListOf()

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorOption = colors[position]
        // Uses the adapter's own context, not the parent's; drawableId must name an existing
        // drawable resource or getDrawable throws.
        holder.constraintLayout.backgroundDrawable = ContextCompat.getDrawable(context, colorOption.drawableId)
        // The click listener is set again on every bind, so a recycled row reports the option it
        // shows now, not one it showed before.
        holder.itemView.setOnClickListener {
            colorClickListener(colorOption)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflaterView = LayoutInflater
            .from(parent.context)
            .inflate(com.lordetec.uol.meuappuol.R.layout.adapter_color_options, parent, false)
        return ColorViewHolder(inflaterView)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    fun setColors(colorsOptions: List<ColorOption>) {
        colors = colorsOptions
        notifyDataSetChanged()
    }

    internal class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout_color)
    }
}
