/*
 * Shows the user's stores in a RecyclerView. Each row is styled as cancelled or active from its
 * status value, and the domain line appears only when the store has one. setStores replaces the
 * list, addStore adds to it and clearStores empties it. Binding reads the store at the row's
 * position and wires a click that reaches clickListener only for stores that are not cancelled.
 * Colors and the status icon come from theme attributes resolved against the adapter's context,
 * with fixed color resources as fallbacks.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.storelist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.StoresHomeItemBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import org.jetbrains.anko.textColor

class StoresAdapter(val context: Context, val clickListener: (Store) -> Unit) :
    RecyclerView.Adapter<StoresAdapter.StoreViewHolder>() {
    private var stores = mutableListOf<Store>()
    /**
     * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated row.
     */
    private lateinit var binding: StoresHomeItemBinding

    /**
     * Keeps a reference to the caller's list rather than a copy, so later addStore and clearStores
     * calls change that list as well.
     */
    fun setStores(stores: MutableList<Store>) {
        this.stores = stores
        notifyDataSetChanged()
    }

    fun addStore(it: Store) {
        this.stores.add(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = StoresHomeItemBinding.inflate(inflater, parent, false)
        return StoreViewHolder(binding)
    }

    override fun getItemCount(): Int = stores.count()

    /**
     * Gives each position its own view type, so RecyclerView never reuses a holder created for one
     * position at a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * RecyclerView uses these ids only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return stores[position].id
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        // Uses the holder's own binding, which belongs to this row, instead of the adapter's
        // field.
        val binding = holder.binding

        binding.textViewVirtuolHomePlan.text = store.plan

        // A status value of "block disabled" marks the store as cancelled. Its status, plan and
        // domain text are then greyed with color_neutral_disabled, and MaterialColors falls back
        // to color_neutral_light when the theme does not define that attribute.
        if (store.status.value == "block disabled") {

            binding.textViewVirtuolHomeStatus.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_neutral_disabled,
                    getColor(context, R.color.color_neutral_light)
                )
            binding.textViewVirtuolHomeStatus.text = context.getString(R.string.loja_cancelada)

            binding.textViewVirtuolHomePlan.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_neutral_disabled,
                    getColor(context, R.color.color_neutral_light)
                )

            binding.textViewVirtuolHomeDomain.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_neutral_disabled,
                    getColor(context, R.color.color_neutral_light)
                )
            binding.imageViewVirtuolHomeStatus.setImageDrawable(
                getDrawable(
                    context,
                    TypedValue().apply {
                        // With resolveRefs set to true, resourceId ends up as the drawable the
                        // current theme assigns to the attribute.
                        context.theme.resolveAttribute(R.attr.image_status_cancelled, this, true)
                    }.resourceId
                )
            )
        } else {
            // Active stores get the success color for the status and primary and secondary text
            // colors for the plan and domain, each with a fixed fallback color.
            binding.textViewVirtuolHomeStatus.text = context.getString(R.string.loja_ativa)
            binding.textViewVirtuolHomeStatus.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_feedback_success,
                    getColor(context, R.color.color_feedback_success_dark)
                )

            binding.textViewVirtuolHomePlan.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_text_primary,
                    getColor(context, R.color.color_text_black)
                )

            binding.textViewVirtuolHomeDomain.textColor =
                MaterialColors.getColor(
                    this.context,
                    R.attr.color_text_secondary,
                    getColor(context, R.color.color_neutral_dark)
                )

            binding.imageViewVirtuolHomeStatus.setImageDrawable(
                getDrawable(
                    context,
                    TypedValue().apply {
                        context.theme.resolveAttribute(R.attr.image_status_success, this, true)
                    }.resourceId
                )
            )
        }

        // Visibility is set in both branches, so a bound row always matches the current store's
        // domain.
        if (store.domain == null) {
            binding.textViewVirtuolHomeDomain.setGone()
        } else {
            binding.textViewVirtuolHomeDomain.setVisible()
            binding.textViewVirtuolHomeDomain.text = store.domain?.name
        }

        // Replaces the listener on every bind, so the click always refers to the store at this
        // position.
        holder.itemView.setOnClickListener { handleStoreClick(store) }
    }

    // Cancelled stores ignore clicks
    private fun handleStoreClick(store: Store) {
        // Must use the same status string as the check in onBindViewHolder, or rows styled as
        // cancelled would still respond to clicks.
        if (store.status.value != "block disabled") {
            clickListener(store)
        }
    }

    /**
     * Empties the list in place and sends no change notification, so the visible rows update only
     * on the next addStore or setStores.
     */
    fun clearStores() {
        stores.clear()
    }

    inner class StoreViewHolder(val binding: StoresHomeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
