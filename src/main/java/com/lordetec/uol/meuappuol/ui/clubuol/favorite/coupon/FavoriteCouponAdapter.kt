/*
 * RecyclerView adapter that shows each coupon's partner name and plain-text title and passes the
 * tapped coupon to a callback. setItems replaces the whole list, and each holder sets its texts
 * and a click listener every time it is bound.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.text.htmlToText

class FavoriteCouponAdapter(
    val selectedItem: ((CouponResult) -> Unit)
) : RecyclerView.Adapter<FavoriteCouponAdapter.ViewHolder>() {

    private val items: ArrayList<CouponResult> = ArrayList()
    lateinit var context: Context

    /**
     * Reports the removal of the old count and then the insertion of the new size. With 3 old
     * items and 5 new ones, rows 0 to 2 are removed and rows 0 to 4 are inserted.
     */
    fun setItems(listItems: List<CouponResult>) {
        val count = items.size
        items.clear()
        this.notifyItemRangeRemoved(0, count)
        items.addAll(listItems)
        this.notifyItemRangeInserted(0, listItems.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Taken from the parent when a holder is created; reading it before any holder exists
        // throws, since it is lateinit.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_favorite_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemmodel = items[position]
        holder.bind(itemmodel, position)
    }

    override fun getItemCount(): Int  = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView =        itemView.findViewById<TextView>( R.id.text_partner_title)
        private val detailsView =        itemView.findViewById<TextView>(R.id.text_partner_details)

        fun bind(coupon: CouponResult, position: Int) {

            titleView.text= coupon.namPartner
            detailsView.text= coupon.desTitle.htmlToText()

            bindClickListener(coupon, position)
        }

        /**
         * Set again on every bind, so a recycled holder reports the coupon it now shows and not an
         * earlier one.
         */
        private fun bindClickListener(coupon: CouponResult, position: Int) {
            itemView.setOnClickListener {
                selectedItem.invoke(coupon)
            }
        }

    }
}
