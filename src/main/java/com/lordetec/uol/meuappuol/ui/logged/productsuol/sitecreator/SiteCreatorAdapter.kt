/*
 * RecyclerView adapter that shows each site's name and a published or unpublished status.
 * updateSites replaces the whole list. Taps on a row's options icon are reported by position to
 * the single listener registered through setOnItemClickListener.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator

class SiteCreatorAdapter(private val context: Context) : RecyclerView.Adapter<SiteCreatorAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.text_site_name)
        val statusText: TextView = itemView.findViewById(R.id.text_status_site)
        val optionsIcon: ImageView = itemView.findViewById(R.id.image_options)
        val statusCircle: TextView = itemView.findViewById(R.id.circle_status)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_container_site)

    }

    private var listener: OnItemClickListener? = null

    private var sites: List<SiteCreator> = emptyList()

    fun updateSites(sites: List<SiteCreator>) {
        this.sites = sites
        // Rebinds every row without diffing, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_site_creator, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val site = sites[position]
        holder.nameText.text = site.siteName

        bindStatus(site, holder)

        // Captures the position at bind time. If no listener has been set, the tap is ignored.
        holder.optionsIcon.setOnClickListener { listener?.onItemClick(position) }
    }

    private fun bindStatus(site: SiteCreator, holder: ViewHolder) {

        // If siteStatus is true the row shows the ok text on a green circle; if it is false it
        // shows the not-public text on a red circle.
        if (site.siteStatus) {
            holder.statusText.text = context.getString(R.string.site_creator_status_ok)
            holder.statusCircle.background = ContextCompat.getDrawable(context, R.drawable.circle_green)
        } else {
            holder.statusText.text = context.getString(R.string.site_creator_status_no_public)
            holder.statusCircle.background = ContextCompat.getDrawable(context, R.drawable.circle_red)
        }
    }

    override fun getItemCount(): Int = sites.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Declared as a fun interface so that callers can pass a Kotlin lambda, as the activity does.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
