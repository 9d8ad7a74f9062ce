/*
 * Shows a list of Domain rows, each with its name and a tinted arrow, and reports which domain was
 * tapped. setDomains fills both lists, and the Filter narrows the displayed list from the full
 * copy. filteredDomains is shared with the filter's background thread under a lock, while domains
 * is changed only on the main thread. setOnDomainClickListener must be called before taps are
 * forwarded.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import java.util.ArrayList
import java.util.Locale

class DomainListAdapter : RecyclerView.Adapter<DomainListAdapter.ViewHolder>(), Filterable {

    /**
     * Rows currently displayed. The filter's publishResults replaces it, so it can hold fewer
     * items than were last set.
     */
    private val domains: MutableList<Domain> = ArrayList()
    /**
     * Despite its name, this holds the full list from the last setDomains call. Filtering always
     * reads from it, so each query starts from every domain again.
     */
    private val filteredDomains: MutableList<Domain> = ArrayList()
    /**
     * Set in onCreateViewHolder. RecyclerView always creates a holder before binding one, so
     * onBindViewHolder can use it.
     */
    private lateinit var context: Context
    private var listener: OnDomainClickListener? = null

    fun setDomains(domains: List<Domain>) {
        this.domains.clear()
        this.domains.addAll(domains)
        // Locked because performFiltering copies this list on a worker thread.
        synchronized(filteredDomains) {
            this.filteredDomains.clear()
            this.filteredDomains.addAll(domains)
        }
        notifyDataSetChanged()
    }

    /**
     * Each distinct domain id becomes its own view type, so a recycled holder is reused only for a
     * row with the same id.
     */
    override fun getItemViewType(position: Int): Int {
        return domains[position].id
    }

    override fun getItemId(position: Int): Long {
        return domains[position].id.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domain = domains[position]

        with(holder) {
            itemView.findViewById<TextView>(ViewIds.text_title).apply {
                text = domain.name
            }

            // SRC_IN keeps the icon's shape and replaces its colour with the arrow colour.
            val filter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_arrow_email_domain), PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(ViewIds.image_title).apply {
                colorFilter = filter
            }

            // The domain is captured per bind, so a recycled view always reports its latest row.
            itemView.setOnClickListener { onItemClick(domain, this, it) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this on a worker thread and delivers the result to
             * publishResults on the main thread.
             */
            override fun performFiltering(filterWord: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val filterElements = ArrayList<Domain>()
                // The copy is taken under the lock, so setDomains can run while the loop works.
                val allDomains = synchronized(filteredDomains) { ArrayList(filteredDomains) }

                if (filterWord.isEmpty()) {
                    filterElements.addAll(allDomains)
                } else {
                    // Matching is a case-insensitive substring test. For example, "  Site" becomes
                    // "site" and matches "MeuSite". A query of only spaces trims to "", which
                    // every name contains.
                    val query = filterWord.toString().toLowerCase(Locale.getDefault()).trim()
                    allDomains.forEach {
                        if (it.name.toLowerCase(Locale.getDefault()).contains(query)) {
                            filterElements.add(it)
                        }
                    }
                }

                filterResults.values = filterElements
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Only the displayed list changes here; the full set stays intact for later
                // queries.
                domains.clear()
                domains.addAll(filterResults.values as MutableList<Domain>)
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int = domains.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_domain, parent, false)
        return ViewHolder(view)
    }

    fun setOnDomainClickListener(listener: OnDomainClickListener) {
        this.listener = listener
    }

    private fun onItemClick(domain: Domain, viewHolder: ViewHolder, v: View) {
        // Hands over the name and the title view, which the listener can use.
        listener?.onDomainClick(domain.name, viewHolder.itemView.findViewById(ViewIds.text_title))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnDomainClickListener {
        fun onDomainClick(name: String, titleView: View)
    }
}
