/*
 * Renders rows from two parallel lists, where the text at each position is paired with a row kind
 * that picks the layout. Kind 2 gives a subtitle row with part of its text bolded for known price
 * or limit phrases, while kind 1 and any other value give a title row. setItems replaces both
 * lists and redraws every row.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.solvedetails

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.text.boldRange

class SolveDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val titles = mutableListOf<String>()
    private val viewTypes = mutableListOf<Int>()

    /**
     * The item count follows viewType, so title needs at least as many entries, or binding a
     * position past its end fails.
     */
    fun setItems(title: List<String>, viewType: List<Int>) {
        this.titles.clear()
        this.viewTypes.clear()
        this.titles.addAll(title)
        this.viewTypes.addAll(viewType)
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewTypes.size

    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.itemView.findViewById<TextView>(ViewIds.title_solve).text =
                titles[position]
        }

        if (holder is SubtitleViewHolder) {
            val subTitle = titles[position]
            holder.itemView.findViewById<TextView>(ViewIds.text_subtitle).text =
                subTitle
            // This span replaces the plain text set just above once the phrase checks are done.
            val span = SpannableString(subTitle)

            // Each range end equals the length of the matched phrase, e.g. "Até R$ 200" is 10
            // characters and "Até 100 km ou R$ 300" is 20, so the range lines up with the phrase
            // only when the subtitle starts with it; the first matching branch wins.
            if (subTitle.contains("Até R$ 200")) {
                span.boldRange(0,10)

            } else if (subTitle.contains("Até R$ 100")) {
                span.boldRange(0,10)

            } else if (subTitle.contains("Até R$ 150")) {
                span.boldRange(0,10)

            } else if (subTitle.contains("Até 2")) {
                span.boldRange(0,5)

            } else if (subTitle.contains("Até 100 km ou R$ 300")){
                span.boldRange(0,20)
            }

            holder.itemView.findViewById<TextView>(ViewIds.text_subtitle).text = span
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_title_solve, parent, false)
                TitleViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subtitle, parent, false)
                SubtitleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_title_solve, parent, false)
                TitleViewHolder(view)
            }
        }

    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
