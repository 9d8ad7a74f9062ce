/*
 * Lists the coupons passed in the launch intent and hands user actions to a presenter. onCreate
 * attaches the screen as the presenter's view, sets up the toolbar and list, then asks the
 * presenter to load the intent's coupons and search term. The presenter answers through the
 * ListCouponView methods, which fill the adapter, the count and the term, or show the empty state
 * and error toasts. Row taps and heart toggles from CouponAdapter come back here, are tracked as
 * analytics events and are forwarded to the presenter.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.CouponListBinding
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.hideKeyboard
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGenerateActivity
import org.koin.android.ext.android.inject

class ListCouponActivity : AppCompatActivity(), ListCouponView {

    private lateinit var binding: CouponListBinding

    /**
     * Supplied by Koin on first access.
     */
    val presenter: CouponListPresenter by inject()

    /**
     * Lazy, so it is first built when setupViews attaches it to the list; the three function
     * references become the adapter's row-click, favorite and unfavorite callbacks.
     */
    private val adapter: CouponAdapter by lazy {
        CouponAdapter(
            ::couponSelected,
            ::favoriteSelected,
            ::favoriteDesSelected
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attachView and setupViews both run before loadCoupons, so the presenter's answers reach
        // a view whose list already has its adapter.
        presenter.attachView(this)
        setupViews()
        setupBackButton()
        presenter.loadCoupons(readIntentCoupons())
    }

    private fun couponSelected(result: CouponResult) {
        trackEvent(getString(R.string.club_search_item_pesquisa), result.desTitle)
        presenter.loadPartnerCoupon(result)
    }

    /**
     * The Int is the partner id that CouponAdapter passes, not a row index.
     */
    private fun favoriteDesSelected(position: Int) {
        presenter.removeFavorite(position)
        // The three-argument call goes to the shared trackEvent with its own feature tag, not to
        // the private two-argument overload below.
        trackEvent(getString(R.string.highlights_remove_favorite), "", "CBDS")
    }

    private fun favoriteSelected(position: Int) {
        presenter.addFavorite(position)
        trackEvent(getString(R.string.highlights_add_favorite), "", "CBDS")
    }

    /**
     * Fixes the feature tag for search events; the value is sent as the content type.
     */
    private fun trackEvent(label: String, value: String) =
        trackEvent(
            itemName = label,
            contentType = value,
            featureTag = "CBS"
        )

    /**
     * The list is null when the screen was opened with createIntent, which sets no extras; a
     * missing term becomes an empty string.
     */
    private fun readIntentCoupons(): Pair<java.util.ArrayList<CouponResult>?, String> {
        return Pair(
            intent.getParcelableArrayListExtra<CouponResult>(EXTRA_LIST_COUPON),
            intent.getStringExtra(EXTRA_NAME_TOOL_BAR) ?: ""
        )
    }

    private fun setupBackButton() {
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupViews() {
        trackScreen(getString(R.string.club_search_list_items))
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.toolbarBinding.titleText.text = getString(R.string.text_toolbar_club)
        binding.recyclerCoupon.apply {
            layoutManager = LinearLayoutManager(this@ListCouponActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@ListCouponActivity.adapter
        }
    }

    override fun showItemCount(count: Int) {
        // The count both picks the plural form and fills its placeholder, so in English a count of
        // 1 uses the singular form.
        binding.quantityText.text = resources.getQuantityString(R.plurals.item_view_quantity, count, count)
    }

    override fun showEmptyState() {
        // Hides the list and shows the error layout in its place, with the search error text and
        // the map image.
        binding.recyclerCoupon.setGone()
        binding.errorCityBinding.layout.setVisible()
        binding.errorCityBinding.textServerError.text = getString(R.string.club_search_error)
        binding.errorCityBinding.imageError.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_map))
    }

    override fun showCoupons(listCoupon: ArrayList<CouponResult>) {
        adapter.setCoupons(listCoupon)
    }

    override fun showFavoriteError() {
        ToastUtils.showToast(
            this,
            getString(R.string.highlights_favorite_exception)
        )
    }

    override fun showFavoriteUpdateError() {
        ToastUtils.showToast(
            this,
            getString(R.string.highlights_favorite_remove_error)
        )
    }

    override fun showFavoriteRemoveError() {
        ToastUtils.showToast(this, getString(R.string.highlights_favorite_remove_error))
    }

    override fun showSearchTerm(nameSearch: String) {
        binding.nameText.text = nameSearch
    }

    override fun showCoupons(coupon: List<CouponResult>, id: String, desObservation: PartnerCoupons) {
        // Opens the generate screen with the partner's coupons, observation and id, then hides the
        // keyboard.
        startActivity(CouponGenerateActivity.createIntent(this, coupon, desObservation, id))
        hideKeyboard()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    companion object Navigator {
        private const val EXTRA_LIST_COUPON: String = "listCoupon"
        private const val EXTRA_NAME_TOOL_BAR: String = "nameTerm"

        /**
         * A bare intent with no extras, so readIntentCoupons then yields a null list and an empty
         * term.
         */
        fun createIntent(context: Context) = Intent(context, ListCouponActivity::class.java)
        /**
         * Writes both extras under the keys readIntentCoupons reads, so the two must stay in step.
         */
        fun createIntentWithCoupons(context: Context, coupons: ArrayList<CouponResult>, termSearch: String): Intent =
            Intent(context, ListCouponActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelableArrayList(EXTRA_LIST_COUPON, coupons)
                    putString(EXTRA_NAME_TOOL_BAR, termSearch)
                }
                putExtras(bundle)
            }
    }
}
