/*
 * Shows a list of favourite coupons passed in through the launching intent and lets the user pick
 * one. onCreate inflates the layout, sets up the toolbar and RecyclerView, gives its lifecycle and
 * itself to the injected presenter, then fills the adapter from the intent extra. A row tap goes
 * from the adapter to itemSelected and then to the presenter, and showCoupons opens the
 * coupon-generation screen.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.FavoriteCouponBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.text.htmlToText
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGenerateActivity
import org.koin.android.ext.android.inject

class FavoriteCouponActivity: AppCompatActivity(), FavoriteCouponView {


    companion object {
        /**
         * Stores the list under the "listCoupon" key that getCouponsExtra reads back, so the two
         * keys must match or the screen opens empty.
         */
        fun createIntent(
            context: Context, coupons: ArrayList<CouponResult>
        ): Intent =
            Intent(context, FavoriteCouponActivity::class.java ).apply{
                val b = Bundle()
                b.putParcelableArrayList("listCoupon",coupons)
                this.putExtras(b)
            }
    }

    private val adapter by lazy { FavoriteCouponAdapter(::itemSelected) }
    val presenter: FavoriteCouponPresenter by inject()

    private lateinit var binding: FavoriteCouponBinding

    private fun getCouponsExtra(): ArrayList<CouponResult>?{
        return this.intent.getParcelableArrayListExtra("listCoupon")
    }

    /**
     * Asks the presenter to navigate first, then logs an analytics event with the partner name and
     * the title with its HTML stripped.
     */
    private fun itemSelected(item: CouponResult) {
        presenter.selectCoupon(item) // navigate

        val event = getString(R.string.club_destaques_selecao_cupom)
        val trackInfo = mapOf(
            "cd_publisher_name" to item.namPartner,
            "cd_product_name" to item.desTitle.htmlToText()
        )
        Analytics2.sendFirebaseEvent(this, event, featureTag = "CBCF", customDimen = trackInfo)
    }

    private fun setupListeners() {
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { v: View -> onNavigationClick(v) }
        // Lifecycle and view must be set before start, which registers the presenter as an
        // observer, and before the first row tap, when the presenter builds its navigator from
        // them.
        presenter.lifecycle = getLifecycle()
        presenter.view = this
        presenter.start()


    }

    private fun setupViews() {
        trackScreen(getString(R.string.analytics_screen_cupon_favorite))
                setSupportActionBar(binding.toolbarBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                binding.toolbarBinding.titleText.text = getString(R.string.favorite_coupon_toolbar_name)
                binding.recyclerCoupon.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerCoupon.adapter = adapter
            }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews and setupListeners run, because both read it.
        binding = FavoriteCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        setupListeners()
        binding.emptyViewBinding.seeButton.setOnClickListener { v ->
            onCloseClick(v)
        }
        // If the extra is missing, onCreate returns here and the list stays empty.
        adapter.setItems( getCouponsExtra() ?: return )
    }

    override fun showCoupons(coupon: List<CouponResult>, id: String, desObservation: PartnerCoupons) {
        startActivity(CouponGenerateActivity.createIntent(this, coupon, desObservation, id))
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    /**
     * Unlike the toolbar arrow, this button sends RESULT_OK back before closing.
     */
    private fun onCloseClick(v: View?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Closes without setting a result, so the caller gets the default cancelled result.
     */
    private fun onNavigationClick(v: View) {finish()}


}
