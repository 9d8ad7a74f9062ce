/*
 * Wraps the club category carousel as the single row of a RecyclerView, since getItemCount is
 * fixed at 1. Binding that row gives its horizontal inner RecyclerView a fresh ClubCategoryAdapter
 * over the categories gathered so far. Selections from the inner adapter are forwarded unchanged
 * to the listener set here. Categories must be added through addCategories before the row is bound
 * if they are to appear, because adding does not notify the adapter.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private lateinit var categoryAdapter: ClubCategoryAdapter
    private val categories: MutableList<Category> = arrayListOf()
    private var listener: CategoryClickListener? = null

    /**
     * Appends without clearing, so passing the same list twice shows each category twice.
     */
    fun addCategories(listItems: List<Category>) {
        categories.addAll(listItems)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, i: Int) {
        // A new inner adapter is built on every bind, so it sees whatever categories holds at that
        // moment.
        categoryAdapter = ClubCategoryAdapter(categories)
        holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_category).apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }.also {
            it.adapter = categoryAdapter
        }

        holder.itemView.findViewById<TextView>(ViewIds.text_title_club).text = "Categorias"

        categoryAdapter.setListener(object : ClubCategoryAdapter.CategoryClickListener {
            override fun onCategorySelected(
                desCategory: String,
                position: Int,
                desCategoryName: String
            ) {
                listener?.onCategorySelected(desCategory, position, desCategoryName)
            }
        })
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CategoryViewHolder {
        setContext(parent.context)
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(

                R.layout.layout_category_adapter, parent, false
            )
        )
    }

    fun setListener(listener: CategoryClickListener) {
        this.listener = listener
    }

    fun reportCategoryFailure() {
        // Calls ClubCategoryAdapter at class level, so it acts on selection state shared by that
        // class rather than on the instance created in onBindViewHolder.
        ClubCategoryAdapter.setSelectedPosition(6)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The context is not kept by this adapter
    fun setContext(context: Context) {

    }

    interface CategoryClickListener {
        fun onCategorySelected(desCategory: String, position: Int, desCategoryName: String)
    }
}
