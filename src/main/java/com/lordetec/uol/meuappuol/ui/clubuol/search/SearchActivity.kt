/*
 * Runs a search screen for partners and cities. Typing in the search field asks the presenter for
 * city suggestions, and the keyboard's search action asks it to search by partner. The presenter
 * answers through the CouponSearchView callbacks. These fill one vertical list, built by chaining
 * six adapters, or toggle the error panels. Taps on a city, a discount or a see-all row go back to
 * the presenter, and coupon results open ListCouponActivity. In onCreate, the presenter's view is
 * set before start is called, and the chained adapter is built before the recycler uses it.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.Discount
import com.lordetec.uol.meuappuol.text.hideKeyboard
import com.lordetec.uol.meuappuol.text.addOnTextChanged
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.showToast
import com.lordetec.uol.meuappuol.text.tint
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.clubuol.ClubBaseActivity
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.ListCouponActivity
import kotlinx.android.synthetic.main.activity_search.*
import org.koin.android.ext.android.inject

class SearchActivity : ClubBaseActivity(), CouponSearchView {
    /**
     * Filled in onCreate from the launching intent and shown as the hint of the search field.
     */
    private var searchTitle: String = ""
    val presenter: CouponSearchPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        presenter.view = this
        presenter.start()
        // Throws if the activity was started without extras. If only the key is missing, the
        // default prompt is used.
        searchTitle = requireNotNull(intent?.extras).getString(
            "searchTitle", "O que você procura?")
        // Section order: city header, cities, more cities, discount header, discounts, more discounts
        mergerAdapter = ConcatAdapter(
            cityHeader,
            cityAdapter,
            moreCityAdapter,
            discountHeader,
            discountAdapter,
            moreDiscountAdapter
        )
        aut_name_partner.hint = searchTitle
        setupSearchIcon()
        // Runs after mergerAdapter is assigned, because setupRecycler reads that lateinit property
        // and would throw before the assignment.
        setupRecycler()
        setupListeners()
        analyticsScreen(
            getString(R.string.club_search_screen_name)
        )
    }

    /**
     * Shows the list and hides both error panels. hideResults hides all three and also closes the
     * keyboard.
     */
    override fun showResults() {
        recycler_coupons.setVisible()
        relative_search_error.setGone()
        ll_server_error.setGone()
    }

    override fun showEmptyQuery() {
        showToast(
            this,
            "Conta pra gente,\no que você está procurando?"
        )
    }

    /**
     * Opens the coupon list with the results and the term that produced them, then logs the
     * results screen.
     */
    override fun showCoupons(results: List<CouponResult>, termSearch: String) {
        startActivity(ListCouponActivity.createIntentWithCoupons(this, results.toArrayList(), termSearch))
        analyticsScreen(getString(R.string.screen_name_result_search_coupons))
    }

    override fun showNoCoupons() {
        startActivity(ListCouponActivity.createIntent(this))
    }

    override fun showRequestError() {
        relative_search_error.setVisible()
        recycler_coupons.setGone()
    }

    /**
     * Empties the typed query and replaces the list with the server error panel. The back-home
     * button stays hidden on this path.
     */
    override fun showGenericError() {
        clearSearchField()
        recycler_coupons.setGone()
        ll_server_error.setVisible()
        text_server_error.text = getString(R.string.club_search_error_find_coupon)
        btn_back_home.setGone()
    }

    /**
     * Replaces the city rows and updates the count shown in the city header. The casts let the
     * first two adapters of the chain, the city header and the city list, be told to redraw.
     */
    override fun showSuggestions(body: ArrayList<String>) {
        cityAdapter.setItems(body)
        cityHeader.setCount(body.size)
        (mergerAdapter.adapters[0] as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyDataSetChanged()
        (mergerAdapter.adapters[1] as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyDataSetChanged()
    }

    /**
     * The lazy adapters are created on first access, which happens when onCreate builds the chain,
     * after the activity has a context for getString.
     */
    private val cityHeader by lazy {
        TitleAdapter(
            titleName = getString(R.string.club_search_city),
            iconResId = R.drawable.ic_brazil
        )
    }

    /**
     * Both see-all rows call moreSelected, so either one searches by city with the typed text,
     * whichever section it sits in.
     */
    private val moreCityAdapter by lazy {
        SeeAllAdapter(::moreSelected)
    }

    private val moreDiscountAdapter by lazy {
        SeeAllAdapter(::moreSelected)
    }

    private val discountHeader by lazy {
        TitleAdapter(
            titleName = getString(R.string.club_search_discount),
            iconResId = R.drawable.ic_new_club_outline_gray
        )
    }

    private val cityAdapter by lazy {
        CityAdapter(::citySelected)
    }

    private val discountAdapter by lazy {
        SearchResultAdapter(::discountSelected)
    }

    /**
     * Replaces the discount rows and updates the count shown in the discount header before the
     * redraws below.
     */
    override fun showPartnerResults(discounts: ArrayList<Discount>) {
        discountAdapter.setItems(discounts)
        discountHeader.setCount(discounts.size)
        (mergerAdapter.adapters[2] as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyDataSetChanged()
        (mergerAdapter.adapters[3] as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyDataSetChanged()
    }

    override fun hideResults() {
        hideKeyboard(this)
        recycler_coupons.setGone()
        relative_search_error.setGone()
        ll_server_error.setGone()
    }

    override fun getToolbarConfig() = Triple(true, "", true)

    /**
     * Tints the search icon gray before showing it. If the drawable cannot be loaded, no tint is
     * applied and the image is set to null.
     */
    private fun setupSearchIcon() {
        val searchDrawable = ContextCompat.getDrawable(this,
            R.drawable.ic_club_search
        )
        searchDrawable?.tint(
            ContextCompat.getColor(this, R.color.color_text_gray)
        )
        image_search.setImageDrawable(searchDrawable)
    }

    private fun setupRecycler() {
        image_toolbar_base.setImageDrawable(ContextCompat.getDrawable(this,
            R.drawable.ic_clube_uol_new
        )
        )
        recycler_coupons.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mergerAdapter
            // Scrolling of the list is not passed on to a nested scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    private lateinit var mergerAdapter: ConcatAdapter

    private fun setupListeners() {
        toolbar_base.setNavigationOnClickListener {
            analyticsEvents(
                getString(R.string.club_search_voltar),
                "CBS"
            )
            hideKeyboard(this)
            finish()
        }
        // Closes the keyboard as soon as the user starts dragging the list.
        recycler_coupons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard(this@SearchActivity)
            }
        })
        // Only the keyboard's search action submits the query. Returning true consumes that
        // action, and any other action returns false so its default handling runs.
        aut_name_partner.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
                presenter.searchByPartner(aut_name_partner.text.toString())
                true
            } else false
        }
        aut_name_partner.addOnTextChanged {
            // With "Sao" (3 characters) nothing happens. With "Sao P" (5) suggestions load, and a
            // request plus an analytics event follow on every later change of 4 or more
            // characters. Deleting down to 1 character hides the list and the no-results panel.
            when {
                it.length >= 4 -> {
                    presenter.loadSuggestions(it)
                    analyticsEvents(
                        getString(R.string.club_search_user_pesquisa),
                        "CBS"
                    )
                }
                it.length < 2 -> {
                    recycler_coupons.setGone()
                    relative_search_error.setGone()
                }
            }
        }
    }

    private fun moreSelected() {
        // Uses whatever is typed in the field, not a selected suggestion, as the city to search.
        presenter.searchByCity(aut_name_partner.text.toString())
        analyticsEvents(
            getString(R.string.club_search_selected_see_more),
            "CBS"
        )
    }

    /**
     * Tapping a suggested city searches by that exact name, closing the keyboard first.
     */
    private fun citySelected(cityName: String) {
        hideKeyboard(this)
        presenter.searchByCity(cityName)
        analyticsEvents(
            getString(R.string.club_search_selected_city),
            "CBS"
        )
    }

    private fun discountSelected(discount: Discount) {
        hideKeyboard(this)
        // Searches by the coupon id of the tapped discount rather than by its text.
        presenter.searchByCoupon(discount.idtCoupon)
        analyticsEvents(
            getString(R.string.club_search_selected_discount),
            "CBS"
        )
    }

    /**
     * Called only from showGenericError, so a server error also empties the query.
     */
    private fun clearSearchField() {
        hideKeyboard(this)
        aut_name_partner.text.clear()
    }
}
