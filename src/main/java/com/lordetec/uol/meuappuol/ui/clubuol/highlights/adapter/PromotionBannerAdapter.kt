/*
 * Hosts the promotion banner carousel as the single row of a RecyclerView. onCreateViewHolder
 * records the parent's context, which onBindViewHolder then needs to build a BannerPagerAdapter
 * over the current banners. The pager gets a scaling page transformer and a dot TabLayout bound to
 * it. Banner clicks arrive from the pager adapter with a coupon code and are passed on to the
 * PromotionClickListener.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.payment.response.banner.BannerBig
import com.lordetec.uol.meuappuol.utils.ScalePageTransformer

class PromotionBannerAdapter : RecyclerView.Adapter<PromotionBannerAdapter.BannerViewHolder>() {

    /**
     * Assigned only in onCreateViewHolder; reading it earlier throws, but RecyclerView creates a
     * holder before binding it.
     */
    lateinit var context: Context
    private var listener: PromotionClickListener? = null
    private val banners: MutableList<BannerBig> = arrayListOf()

    override fun onBindViewHolder(holder: BannerViewHolder, i: Int) {
        holder.itemView.findViewById<ViewPager>(ViewIds.view_pager_promotions).apply {
            setPageTransformer(true, ScalePageTransformer())
        }

        // The pager adapter keeps this same banners list, so a later setBanners changes what it
        // reads; notifyDataSetChanged then rebinds the row and builds a fresh pager adapter.
        val pagerAdapter = BannerPagerAdapter(context, banners)
        holder.itemView.findViewById<ViewPager>(ViewIds.view_pager_promotions).apply {
            adapter = pagerAdapter
        }

        holder.itemView.findViewById<TabLayout>(ViewIds.tab_dots)
            .setupWithViewPager(holder.itemView.findViewById<ViewPager>(ViewIds.view_pager_promotions), true)

        pagerAdapter.setListener(object : BannerPagerAdapter.BannerClickListener {
            override fun onBannerClicked(namePartner: String) {
                listener?.onPromotionClicked(namePartner)
            }

        })
    }

    override fun getItemCount(): Int = 1

    fun setBanners(banners: List<BannerBig>) {
        this.banners.clear()
        this.banners.addAll(banners)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BannerViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_banner, parent, false)
        return BannerViewHolder(view)
    }

    fun setListener(listener: PromotionClickListener) {
        this.listener = listener
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface PromotionClickListener {
        fun onPromotionClicked(namePartner: String)
    }

}
