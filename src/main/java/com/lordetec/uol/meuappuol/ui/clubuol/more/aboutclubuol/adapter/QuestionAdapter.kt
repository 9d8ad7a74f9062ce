/*
 * Renders questions whose answers expand and collapse when their row is tapped. Every bound holder
 * is recorded in holders, and a tap runs toggleItem, which first collapses any expanded answer
 * among the recorded holders and then flips the tapped row, swapping the arrow between the right
 * icon (collapsed) and the down icon (expanded).
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.local.model.About
import com.lordetec.uol.meuappuol.utils.view.ExpandableTextView

class QuestionAdapter(val context: Context) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /**
     * Gains one entry on each bind, recycled holders included, and is the only way
     * collapseExpanded reaches rows other than the tapped one.
     */
    private val holders: ArrayList<QuestionViewHolder> = ArrayList()

    var questions: List<About.Question> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun collapseExpanded() {
        for (holder in holders) {
            if (holder.answerView.isExpanded) {
                holder.answerView.collapse()
                holder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.arrow_right_about))
            }
        }
    }

    /**
     * Other expanded answers are collapsed before the tapped one is checked; if it still reports
     * expanded it is collapsed, otherwise the list is refreshed and the answer is expanded with
     * the down arrow.
     */
    private fun toggleItem(holder: QuestionViewHolder, view: View) {
        collapseExpanded()
        if (holder.answerView.isExpanded) {
            holder.answerView.collapse()
            holder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.arrow_right_about))
        } else {
            notifyDataSetChanged()
            holder.answerView.expand()
            holder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.arrow_down_about))
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holders.add(holder)
        holder.titleView.text = question.title
        holder.answerView.text = question.answer
        // Each expand or collapse uses 350 as its animation duration, with an overshoot
        // interpolator that carries the motion past its end size before it settles back.
        holder.answerView.animationDuration = 350
        holder.answerView.setInterpolator(OvershootInterpolator())

        // The listener captures this holder rather than a position, so a tap acts on whatever
        // question the holder shows at that moment.
        holder.itemView.setOnClickListener {
            toggleItem(holder, it)
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_about_question_club, parent, false)
        return QuestionViewHolder(view)
    }

    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.text_view_question_title)
        val answerView: ExpandableTextView = itemView.findViewById(R.id.text_view_question_answer)
        val expandIcon: ImageView = itemView.findViewById(R.id.image_view_expand)
    }
}
