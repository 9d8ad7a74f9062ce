/*
 * Shows a single header row whose text is titleName, set at construction or through setTitle.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lordetec.uol.meuappuol.R

internal class TitleAdapter(private var titleName: String = "") : RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        setContext(parent.context)
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_club_title, parent, false)
        return TitleViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder
                .itemView
                .findViewById<TextView>(R.id.text_title_club)
                .text = titleName
    }

    /**
     * Always exactly one row, even while the title is still empty.
     */
    override fun getItemCount(): Int = 1

    /**
     * Receives the parent's context from onCreateViewHolder but does nothing with it.
     */
    fun setContext(context: Context) {}

    /**
     * Only stores the text; the row shows it the next time it is bound.
     */
    fun setTitle(nameTitle: String) {
        this.titleName = nameTitle
    }
}
