/*
 * Supplies the pages of a ViewPager, one per BannerBig in the given list. Each page inflates a
 * banner card, loads the banner's pequena image into it with Glide and adds itself to the
 * container; destroyItem removes it again. A tap on a card looks up the banner at that page's
 * position and hands its couponCode to the listener set through setListener.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.payment.response.banner.BannerBig

class BannerPagerAdapter(
    private val context: Context,
    private val listBanner: List<BannerBig>
) : androidx.viewpager.widget.PagerAdapter() {

    /**
     * Null until setListener is called, so taps made before then are dropped by the safe call.
     */
    private var listener: BannerClickListener? = null

    private fun onBannerClicked(position: Int, view: View?) {
        val promotion = listBanner[position]
        listener?.onBannerClicked(promotion.couponCode)
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = listBanner.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = listBanner[position]
        val inflater = LayoutInflater.from(context)
        val layout =
            inflater.inflate(
                R.layout.item_club_banner, container, false
            ) as ViewGroup

        layout.findViewById<MaterialCardView>(ViewIds.card_promotion).setOnClickListener {
            onBannerClicked(
                position, it
            )
        }

        Glide.with(context).load(banner.pequena).into(layout.findViewById<ImageView>(ViewIds.imageBanner))

        container.addView(layout)
        // The inflated layout is also the page's key object, which is why isViewFromObject can
        // simply compare the view with it.
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setListener(listener: BannerClickListener) {
        this.listener = listener
    }

    interface BannerClickListener {
        fun onBannerClicked(namePartner: String)
    }
}
