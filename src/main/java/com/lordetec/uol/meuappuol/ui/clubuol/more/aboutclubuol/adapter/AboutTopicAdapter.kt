/*
 * Shows a list of About topics, each row holding its title and a nested vertical list of that
 * topic's questions. Assigning topics redraws the whole list, and every bind then builds a fresh
 * QuestionAdapter for the row's inner RecyclerView and hands it that topic's questions, so no two
 * rows share an inner adapter.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.local.model.About

class AboutTopicAdapter(private val context: Context) : RecyclerView.Adapter<AboutTopicAdapter.AboutTopicViewHolder>() {

    /**
     * The setter runs only on assignment, so the list refreshes when a new list is assigned, while
     * edits made inside the current list never trigger notifyDataSetChanged.
     */
    var topics: List<About> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: AboutTopicViewHolder, position: Int) {
        val about = topics[position]
        holder.apply {
            itemView.findViewById<TextView>(ViewIds.text_view_about_topic).text = about.topic
            // The layout manager and adapter are set anew on every bind, recycled rows included,
            // so a reused row drops the questions of the topic it showed before.
            itemView.findViewById<RecyclerView>(ViewIds.recyclerview_questions_about)
                    .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val questionAdapter = QuestionAdapter(context)
            itemView.findViewById<RecyclerView>(ViewIds.recyclerview_questions_about)
                    .adapter = questionAdapter
            questionAdapter.questions = about.questions
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutTopicViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_about_club, parent, false)
        return AboutTopicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    inner class AboutTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
