/*
 * Shows a store's domains as cards in a RecyclerView, each with its name, a primary or secondary
 * label and a matching color. setDomains swaps in a whole list, onCreateViewHolder inflates one
 * card binding per holder, and onBindViewHolder fills that card from the list by position. Taps
 * reach the constructor's callback only for primary domains.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.ItemVirtuolDomainsBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store

class DomainAdapter(
    private val context: Context,
    val clickListener: (Store.Domain) -> Unit
) : RecyclerView.Adapter<DomainAdapter.DomainViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the latest inflated card;
     * binding reads each holder's own binding instead.
     */
    private lateinit var binding: ItemVirtuolDomainsBinding

    private var domains: List<Store.Domain> = ArrayList()

    override fun onBindViewHolder(holder: DomainViewHolder, position: Int) {
        // Together with getItemViewType returning the position, this keeps a holder from being
        // reused for another row.
        holder.setIsRecyclable(false)
        val item = domains[position]
        val domain = item
        val binding = holder.binding

        binding.domainAddress.text = domain.name

        if (domain.primaryDomain) {
            binding.domainType.text = context.getString(R.string.primary_domain)
            binding.borderLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_virtuol
                )
            )
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views using the same image resource.
            DrawableCompat.setTint(
                binding.domainImage.drawable.mutate(),
                ContextCompat.getColor(context, R.color.color_virtuol)
            )
        } else {
            binding.domainType.text = context.getString(R.string.secundary_domain)
            binding.borderLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_virtuol_lighter
                )
            )
            DrawableCompat.setTint(
                binding.domainImage.drawable.mutate(),
                ContextCompat.getColor(context, R.color.color_virtuol_lighter)
            )
        }

        binding.cardView.setOnClickListener {
            // Secondary cards also get a listener, but it does nothing for them.
            if (domain.primaryDomain) clickListener(domain)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = ItemVirtuolDomainsBinding.inflate(layoutInflater, parent, false)
        return DomainViewHolder(binding)
    }

    override fun getItemCount(): Int = domains.size

    fun setDomains(domains: List<Store.Domain>) {
        this.domains = domains
        // The list reference is kept as passed, and every row is rebound because no diff is
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItemViewType(position: Int): Int = position

    inner class DomainViewHolder(val binding: ItemVirtuolDomainsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
