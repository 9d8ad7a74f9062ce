/*
 * Renders Domain entries as RecyclerView rows, each with a name and an active or frozen label
 * beside a colored circle. The owner assigns sites, which redraws every row, and may register an
 * OnSiteClickListener that receives the row position when the options icon is tapped. A single
 * comparison against "A" in bindStatus decides the status.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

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
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.text.setVisibleOrGone

/**
 * The context is kept to resolve status strings and circle drawables during binding.
 */
class DomainsAdapter(private val context: Context) :
    RecyclerView.Adapter<DomainsAdapter.SiteViewHolder>() {
    private var listener: OnSiteClickListener? = null

    /**
     * Replacing this list is the only way to change the rows, and the setter calls
     * notifyDataSetChanged, so every visible row rebinds.
     */
    var sites: List<Domain> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class SiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.text_site_name)
        val statusView: TextView = itemView.findViewById(R.id.text_status_site)
        val optionsIcon: ImageView = itemView.findViewById(R.id.image_options)
        val circleView: TextView = itemView.findViewById(R.id.circle_status)
        val container: ConstraintLayout = itemView.findViewById(R.id.constraint_container_site)
    }

    interface OnSiteClickListener {
        fun onSiteClick(position: Int)
    }

    fun setOnSiteClickListener(listener: OnSiteClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder =
        SiteViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_site_creator, parent, false)
        )

    override fun getItemCount() = sites.size

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        val model = sites[position]
        holder.nameView.text = model.name
        // The container background is cleared on every bind, so a recycled row never keeps one
        // from an earlier use.
        holder.container.background = null
        bindStatus(model, holder)

        // The position is captured at bind time and passed unchanged to the listener.
        holder.optionsIcon.setOnClickListener {
            onItemClick(position)
        }
    }

    private fun bindStatus(model: Domain, holder: SiteViewHolder) {
        // Only the exact value "A" counts as active, so "F", any other code or null takes the
        // frozen branch. The no-argument setVisibleOrGone call, the same form the fragments use to
        // hide views, is applied to the options icon only for active rows.
        if (model.status == "A") {
            holder.statusView.text = context.getString(R.string.domains_status_active)
            holder.circleView.background = ContextCompat.getDrawable(context, R.drawable.circle_green)
            holder.optionsIcon.setVisibleOrGone()
        } else {
            holder.statusView.text = context.getString(R.string.domains_status_frozen)
            holder.circleView.background = ContextCompat.getDrawable(context, R.drawable.circle_orange)
        }
    }

    private fun onItemClick(position: Int) {
        // A tap is ignored when no listener has been registered.
        listener?.onSiteClick(position)
    }

}
