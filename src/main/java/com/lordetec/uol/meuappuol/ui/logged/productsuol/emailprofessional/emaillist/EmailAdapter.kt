/*
 * Lists the email boxes of one domain and filters them by a typed query. The boxes are shown with
 * a domain marker removed, and taps are reported by email address. setDomains stores the full list
 * and displays it. The Filter searches that full copy on a worker thread and then replaces only
 * the displayed list.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.email.settings.DomainEmail
import java.util.ArrayList
import java.util.Locale

class EmailAdapter : RecyclerView.Adapter<EmailAdapter.ViewHolder>(), Filterable {

    /**
     * Rows currently on screen, replaced by each filter result.
     */
    private val domains: MutableList<DomainEmail> = ArrayList()
    /**
     * Full set from the last setDomains call, guarded by its own lock, and the source for every
     * search.
     */
    private val filteredDomains: MutableList<DomainEmail> = ArrayList()
    private var listener: OnDomainClickListener? = null

    /**
     * Resets both lists, so any earlier search result is dropped until the next query runs.
     */
    fun setDomains(domains: List<DomainEmail>) {
        this.domains.clear()
        this.domains.addAll(domains)
        synchronized(filteredDomains) {
            this.filteredDomains.clear()
            this.filteredDomains.addAll(domains)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domain = domains[position]
        with(holder) {

            itemView.findViewById<TextView>(ViewIds.text_email_name).apply {
                // Every occurrence of ".dominiotemporario" is removed only from the shown text.
                // Search and clicks still use the stored email.
                text = domain.email.replace(".dominiotemporario", "")
            }

            itemView.setOnClickListener { onItemClick(domain, this, it) }
        }
    }

    override fun getItemCount(): Int = domains.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_email, parent, false)
        return ViewHolder(view)
    }

    fun setOnDomainClickListener(listener: OnDomainClickListener) {
        this.listener = listener
    }

    private fun onItemClick(domain: DomainEmail, viewHolder: EmailAdapter.ViewHolder, v: View) {
        // Passes the complete email, not the trimmed text shown in the row.
        listener?.onDomainClick(domain.email, viewHolder.itemView.findViewById(ViewIds.text_title))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread. An empty query returns the full list unchanged.
             */
            override fun performFiltering(filterWord: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val filterElements = ArrayList<DomainEmail>()
                val allDomains = synchronized(filteredDomains) { ArrayList(filteredDomains) }

                if (filterWord.isEmpty()) {
                    filterElements.addAll(allDomains)
                } else {
                    // Lower-cases with the default locale and trims, then keeps emails that
                    // contain the query. A query of only spaces therefore matches every email.
                    val query = filterWord.toString().toLowerCase(Locale.getDefault()).trim()
                    allDomains.forEach {
                        if (it.email.toLowerCase(Locale.getDefault()).contains(query)) {
                            filterElements.add(it)
                        }
                    }
                }

                filterResults.values = filterElements
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread, which RecyclerView requires before
                // notifyDataSetChanged.
                domains.clear()
                domains.addAll(filterResults.values as MutableList<DomainEmail>)
                notifyDataSetChanged()
            }

        }
    }

    interface OnDomainClickListener {
        fun onDomainClick(name: String, titleView: View)
    }
}
