/*
 * Shows the club highlights screen: one RecyclerView joins a category row, a partner-banner row, a
 * section title and a paged coupon list through a ConcatAdapter, and this fragment acts as the
 * presenter's view. Taps on categories, banners and coupons call the presenter, which answers
 * through the show… callbacks. The fragment keeps the paging state: pageNumber, newsFirstPage and
 * selectedCategory decide which page scrolling loads next, and showNews and showCoupon read the
 * same flags. onViewCreated must run setupRecyclerView, which builds the adapter and the
 * listeners, before onStart registers them and before any callback touches concatAdapter.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.binding.HomeBinding as FragmentHighlightsBinding
import com.lordetec.uol.meuappuol.payment.response.banner.BannerBig
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.text.htmlToText
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.showErrorToast
import com.lordetec.uol.meuappuol.text.showToast
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter.CategoryAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter.ClubCategoryAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter.CouponAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter.PromotionBannerAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.adapter.TitleAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGenerateActivity
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject

class HighlightsFragment : Fragment(R.layout.fragment_highlights), HighlightsView {

    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var recyclerLayoutManager: LinearLayoutManager
    private lateinit var sharedImage: View
    private lateinit var sharedSubTitle: View
    private lateinit var sharedTitle: View
    private lateinit var paginationListener: ViewTreeObserver.OnScrollChangedListener
    private lateinit var recyclerViewScrollButton: RecyclerView.OnScrollListener
    /**
     * False until the first coupon page for a newly selected category arrives; showCoupon then
     * empties the list once before appending, so older entries are replaced.
     */
    private var initialLoadDone = false
    val presenter: HighlightsPresenter by inject()
    private val binding by fragmentViewBinding(FragmentHighlightsBinding::bind)
    /**
     * The three function references receive item taps and favourite add/remove taps; the favourite
     * callbacks pass the adapter position, which the presenter resolves.
     */
    private val couponsAdapter by lazy {
        CouponAdapter(
            ::itemSelected,
            ::favoriteSelected,
            ::favoriteDesSelected
        )
    }
    private val categoryAdapter by lazy { CategoryAdapter() }
    private val partnerAdapter by lazy { PromotionBannerAdapter() }

    private val sectionTitleAdapter by lazy {
        TitleAdapter(getString(R.string.text_title_news_club))
    }

    /**
     * True while the list shows the general news feed: scrolling then loads news pages and
     * showNews accepts results. Becomes false as soon as any category page is shown.
     */
    private var newsFirstPage = true
    /**
     * Next page to request when scrolling reaches the bottom; it is reset to 2 whenever page 1 is
     * requested, so scrolling continues with page 2.
     */
    private var pageNumber = 2
    /**
     * Category key passed to loadCategoryPage while newsFirstPage is false.
     */
    private var selectedCategory = ""
    private val navArgs: HighlightsFragmentArgs by navArgs()
    /**
     * Notification argument; when it is not blank it overrides the "value" argument as the coupon
     * id, and it sets the fromNotification extra.
     */
    private var argValue = ""

    private fun updateSectionTitle(title: String) {
        // Index 2 of concatAdapter is sectionTitleAdapter, following the constructor order in
        // setupRecyclerView.
        sectionTitleAdapter.setTitle(title)
        concatAdapter.adapters[2].notifyDataSetChanged()
    }

    private fun showMessage(
        title: String,
        subtitle: String,
    ) {
        // Nothing is displayed here: the call only sends an analytics event, with subtitle as its
        // feature tag.
        requireActivity().trackEvent(title, featureTag = subtitle)
    }

    private fun showMessageWithSubtitle(
        title: String,
        subtitle: String,
        extra: String,
    ) {
        requireActivity().trackEvent(title, subtitle, extra)
    }

    private fun showCbdsMessage(title: String) {
        showMessage(title, "CBDS")
    }

    private fun showCbdsMessageWithSubtitle(
        title: String,
        subtitle: String,
    ) {
        // Passes the subtitle and the fixed "CBDS" tag as the second and third positional
        // arguments of trackEvent.
        showMessageWithSubtitle(title, subtitle, "CBDS")
    }

    private fun showServerError() {
        // Used for both home and empty-coupon failures: it shows the generic error layout with the
        // server message and hides its other error section.
        binding.genericError.apply {
            setVisible(rootLayout)
            setVisible(serverErrorText)
            serverErrorText.text = activity?.getString(R.string.highlights_server_error)
            setGone(serverErrorLayout)
        }
    }

    private fun favoriteDesSelected(position: Int) {
        presenter.removeFavoriteCoupon(position)
        val title = getString(R.string.highlights_remove_favorite)
        showCbdsMessage(title)
    }

    private fun favoriteSelected(position: Int) {
        presenter.addFavoriteCoupon(position)
        val title = getString(R.string.highlights_add_favorite)
        showCbdsMessage(title)
    }

    private fun loadNewsPage(category: String, page: Int) {
        presenter.loadCategoryPage(category, page)
    }

    private fun itemSelected(
        partnerDetails: CouponResult,
        imageCouponView: View,
        subTitleCoupon: View,
        titleCoupon: View,
    ) {
        // Stores the tapped views so showPartnerCoupon can animate them as shared elements; they
        // must be set before a showPartnerCoupon call with isFromHighlights true, because reading
        // an unset lateinit field throws.
        sharedImage = imageCouponView
        sharedSubTitle = subTitleCoupon
        sharedTitle = titleCoupon
        presenter.loadPartnerDetails(partnerDetails, true)
        // Hides the back-to-top button while the coupon screen opens.
        setGone(binding.topLayout)
        val title = getString(R.string.club_destaques_selecao_cupom)
        val params = mapOf(
            "cd_publisher_name" to partnerDetails.namPartner,
            "cd_product_name" to partnerDetails.desTitle.htmlToText()
        )
        requireContext().trackEvent(title, featureTag = "CBDS", customDimen = params)
    }

    private fun setupListeners() {
        binding.topLayout.setOnClickListener(::onBackToTopClicked)
        partnerAdapter.setListener(object : PromotionBannerAdapter.PromotionClickListener {
            override fun onPromotionClicked(namePartner: String) {
                presenter.loadPartnerCoupons(namePartner)
                val title = getString(R.string.club_abrir_destaque)
                showCbdsMessageWithSubtitle(title, namePartner)
            }
        })
        categoryAdapter.setListener(object : CategoryAdapter.CategoryClickListener {
            override fun onCategorySelected(desCategory: String, position: Int, desCategoryName: String) {
                // Position 6 switches back to the news listing
                if (position != 6) {
                    // Selecting a category requests page 1 of that category; showCoupon later
                    // clears the list because initialLoadDone is reset here.
                    selectedCategory = desCategory
                    initialLoadDone = false
                    loadNewsPage(selectedCategory, 1)
                    val title = getString(R.string.club_destques_selecao_categoria)
                    showCbdsMessageWithSubtitle(title, desCategory)
                    updateSectionTitle(desCategoryName)
                } else {
                    // Going back to news clears the list right away and sets newsFirstPage so
                    // showNews accepts pages again.
                    couponsAdapter.clearCoupons()
                    newsFirstPage = true
                    presenter.loadNewsPage(1)
                    val text = getString(R.string.text_title_news_club)
                    updateSectionTitle(text)
                }
                // Either branch has just requested page 1, so the next scroll request is page 2.
                pageNumber = 2
            }
        })
    }

    private fun onBackToTopClicked(view: View) {
        setGone(binding.topLayout)
        // Position 0 is the category row, the first item of the combined list.
        binding.recyclerHome.smoothScrollToPosition(0)
        val title = getString(R.string.club_destaques_voltar_topo)
        showCbdsMessage(title)
    }

    private fun setupRecyclerView() {
        recyclerLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerHome.layoutManager = recyclerLayoutManager
        // The order sets the adapter indices used by notifyDataSetChanged elsewhere: 0 categories,
        // 1 banners, 2 title, 3 coupons.
        concatAdapter = ConcatAdapter(
            categoryAdapter,
            partnerAdapter,
            sectionTitleAdapter,
            couponsAdapter
        )
        binding.recyclerHome.adapter = concatAdapter
        // Both calls only build listener objects; onStart attaches them, so this setup has to run
        // before the first onStart.
        setupPagination()
        setupScrollButton()
    }

    private fun setupPagination() {
        paginationListener = object : ViewTreeObserver.OnGlobalLayoutListener,
            ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                try {
                    // Loads the next page once the last child reaches the bottom edge
                    val recyclerView = binding.recyclerHome
                    val view =
                        recyclerView.getChildAt(recyclerView.childCount - 1)
                    val diff = view.bottom - (recyclerView.height + recyclerView.scrollY)
                    // Only an exact zero triggers a load. For example, a last child with bottom
                    // 1800 in a 1800-pixel view with scrollY 0 requests pageNumber, then
                    // increments it from 2 to 3.
                    if (diff == 0) {
                        if (newsFirstPage) {
                            presenter.loadNewsPage(pageNumber)
                        } else {
                            presenter.loadCategoryPage(selectedCategory, pageNumber)
                        }
                        pageNumber += 1
                    }
                } catch (e: Exception) {
                }
            }

            override fun onGlobalLayout() {
            }
        }
    }

    private fun setupScrollButton() {
        recyclerViewScrollButton = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling up hides the button; scrolling down shows it only once pageNumber is
                // at least 3, meaning a page beyond the first was requested from the scroll
                // listener.
                if (dy < 0) {
                    setGone(binding.topLayout)
                } else if (pageNumber >= 3) {
                    setVisible(binding.topLayout)
                }
            }
        }
    }

    override fun showCouponNotFound() {
        val text = getString(R.string.coupon_unavailable)
        requireContext().showToast(text)
    }

    override fun showCategoryError() {
        val text = getString(R.string.highlights_news_failure)
        requireContext().showToast(text)
    }

    /**
     * Reuses the full-screen server error instead of a toast.
     */
    override fun showHomeError() = showServerError()

    override fun showNewsPageError() {
        val text = getString(R.string.highlights_news_failure)
        requireContext().showToast(text)
    }

    override fun showPartnerCoupon(
        coupon: List<CouponResult>,
        id: String,
        isFromHighlights: Boolean,
        desObservation: PartnerCoupons,
    ) {
        val intent = Intent(requireContext(), CouponGenerateActivity::class.java)
        val bundle = Bundle().apply {
            putString("idModality", id)
            // The coupon list, the partner details and the modality id go to
            // CouponGenerateActivity as extras under these keys.
            putParcelable("itemDescri", desObservation)
            putParcelableArrayList("item", coupon.toArrayList())
            putBoolean("fromNotification", argValue.isNotBlank())
        }
        intent.putExtras(bundle)
        // The scene transition runs only for taps that came from this list, because only
        // itemSelected stores the three views; other paths start the activity without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isFromHighlights) {
            // For shared-element transitions, these names must match the transition names of the
            // target activity's views.
            val couponImagePair = Pair.create(sharedImage, "transition_coupon_image")
            val couponTextPair = Pair.create(sharedSubTitle, "transition_coupon_title")
            val couponProductPair = Pair.create(sharedTitle, "transition_name_product")
            val options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                couponImagePair,
                couponTextPair,
                couponProductPair
            )
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun showSearchError() {
        requireContext().showErrorToast(getString(R.string.highlights_favorite_exception))
    }

    override fun showError() {
        val text = getString(R.string.highlights_category_server_error)
        requireContext().showToast(text)
    }

    override fun showCategories(body: List<BannerBig>) {
        partnerAdapter.setBanners(body)
        // Index 1 is partnerAdapter.
        concatAdapter.adapters[1].notifyDataSetChanged()
    }

    override fun hideLoading() {
        setGone(binding.progressBar)
    }

    override fun showLoading() {
        setVisible(binding.progressBar)
    }

    override fun hideProgress() {
        // Only the error toast for a failed favourite removal is shown; no progress view is
        // changed.
        requireContext().showErrorToast(getString(R.string.highlights_favorite_remove_error))
    }

    override fun trackCategoryClick(desCategoryName: String, desCategoryParam: String, position: Int) {
        // Sets the highlighted category on ClubCategoryAdapter before loading, so the row shows
        // the category chosen from outside the list.
        ClubCategoryAdapter.setSelectedPosition(position)
        if (position != 6) {
            selectedCategory = desCategoryParam
            loadNewsPage(desCategoryParam, 1)
            initialLoadDone = false
            val title = getString(R.string.club_destques_selecao_categoria)
            // This path sends the display name as the analytics subtitle, while a tap in the
            // category row sends the category key.
            showCbdsMessageWithSubtitle(title, desCategoryName)
            updateSectionTitle(desCategoryName)
        } else {
            couponsAdapter.clearCoupons()
            newsFirstPage = true
            presenter.loadNewsPage(1)
            val text = getString(R.string.text_title_news_club)
            updateSectionTitle(text)
        }
        pageNumber = 2
    }

    fun showScreenName(name: String) {
        requireActivity().trackScreen(name)
    }

    override fun showFavoriteError() {
        requireContext().showErrorToast(getString(R.string.highlights_favorite_add_error))
    }

    override fun showCategoryList(categoryList: CategoryList) {
        categoryAdapter.addCategories(categoryList.categories)
        // Index 0 is categoryAdapter.
        concatAdapter.adapters[0].notifyDataSetChanged()
    }

    override fun onDestroy() {
        categoryAdapter.reportCategoryFailure()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Removing both listeners here pairs with onStart, so a restart does not register them
        // twice.
        binding.recyclerHome.viewTreeObserver?.removeOnScrollChangedListener(paginationListener)
        binding.recyclerHome.removeOnScrollListener(recyclerViewScrollButton)
    }

    override fun onStart() {
        super.onStart()
        // Both listeners are registered on every start and removed in `onStop`.
        binding.recyclerHome.viewTreeObserver?.addOnScrollChangedListener(paginationListener)
        binding.recyclerHome.addOnScrollListener(recyclerViewScrollButton)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenName = getString(R.string.screen_name_club_destaques)
        showScreenName(screenName)
        // The presenter gets the lifecycle and this view before start() is called.
        presenter.lifecycle = lifecycle
        presenter.attachView(this)
        // Navigation arguments are read before arguments is cleared below, which removes "value"
        // and the navigation keys.
        argValue = navArgs.notification
        val desCategoryName = navArgs.desCategoryName
        val desCategoryParam = navArgs.desCategoryParam
        val isFilter = navArgs.isFilter
        val selectedItemId = navArgs.selectedItem
        presenter.start()
        val arg = arguments?.getString("value", "")
        arguments?.clear()
        // An empty notification argument falls back to the "value" argument; otherwise the
        // notification id is used.
        if (argValue.isEmpty()) {
            presenter.setCouponId(arg)
        } else {
            presenter.setCouponId(argValue)
        }
        setupRecyclerView()
        setupListeners()
        // This can call back into trackCategoryClick, which uses concatAdapter, so it runs after
        // setupRecyclerView.
        presenter.trackCategory(isFilter, desCategoryName, desCategoryParam, selectedItemId)
    }

    override fun showBannerError() {
        val text = getString(R.string.highlight_banner_failure)
        requireContext().showToast(text)
    }

    override fun showHome() {
        setVisible(binding.recyclerHome)
    }

    override fun showNews(listCoupon: CouponPage) {
        // Once a category's coupons are shown, a news page that answers late is left out.
        if (!newsFirstPage) return
        couponsAdapter.appendCoupons(listCoupon.results)
        // Index 3 is couponsAdapter; news pages are always appended, because the news path clears
        // the list itself before requesting page 1.
        concatAdapter.adapters[3].notifyDataSetChanged()
    }

    override fun showCouponEmpty() {
        showServerError()
    }

    override fun showNewsError() {
        val text = getString(R.string.highlights_category_error)
        requireContext().showToast(text)
    }

    override fun showCoupon(coupon: CouponPage) {
        // First category page after a selection: the list is emptied once, and later pages of the
        // same category only append.
        if (!initialLoadDone) {
            couponsAdapter.replaceCoupons(emptyList())
            initialLoadDone = true
        }
        // From now on, scrolling requests category pages and news pages that arrive late are
        // dropped in showNews.
        newsFirstPage = false
        couponsAdapter.appendCoupons(coupon.results)
        concatAdapter.adapters[3].notifyDataSetChanged()
    }

}
