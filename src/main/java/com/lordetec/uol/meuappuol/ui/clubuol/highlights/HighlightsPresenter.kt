/*
 * Drives the highlights screen: start() registers for lifecycle events and loads news page 1,
 * banners and categories together, and shows the home only when all three succeed. A coupon id set
 * beforehand is then opened. Opening goes coupon, then partner details from findPartnerCoupon,
 * then openCoupon, which either shows the coupon in the browser or, for barcode coupons, fetches
 * all of the partner's coupons. Every request runs on the IO scheduler, delivers to the main
 * scheduler and is kept in one CompositeDisposable, which the ON_STOP and ON_DESTROY handlers
 * clear. attachView and the lifecycle property must be set before start().
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.payment.response.banner.BannerList
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.text.swap
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import retrofit2.Response

/**
 * Presenter of [HighlightsFragment]
 *
 * @property schedulerProvider Configuration of shedulers
 * @property service Coupon, banner and category requests
 * @property view Highlight View
 */
class HighlightsPresenter internal constructor(
    private val schedulerProvider: SchedulerProvider,
    private val service: HighlightsService
) : BasePresenter<HighlightsView>, LifecycleObserver {
    /**
     * Set through attachView; any callback that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: HighlightsView
    /**
     * Must be assigned by the host before start(), which registers this presenter on it; onDestroy
     * unregisters it.
     */
    lateinit var lifecycle: Lifecycle
    /**
     * An empty string means there is no pending coupon; a non-empty one is opened once the home
     * data has loaded.
     */
    private var couponId: String = ""
    private val categories: MutableList<String>
    /**
     * Holds every subscription so that onStop and onDestroy can cancel any requests still in
     * flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written by openCoupon before a barcode request starts, so handleBarcodeCoupons can read it
     * when the response arrives.
     */
    private lateinit var partnerDetails: PartnerCoupons

    init {
        categories = mutableListOf(
            "compras-online",
            "lazer-e-viagem",
            "moda-e-bem-estar",
            "comer-e-beber",
            "servicos",
            "pra-voce"
        )
    }

    private fun handleCouponResponse(response: Response<List<CouponResult>>) {
        if (response.isSuccessful) {
            // The body is copied into a list and its first element is opened with isFilter false.
            loadPartnerDetails(ArrayList(response.body() ?: emptyList())[0], false)
        } else {
            ErrorReporter.logHttpError(response.raw())
        }
    }

    private fun handleBarcodeCoupons(
        couponResponse: Response<List<CouponResult>>
    ) {
        // Loading is hidden on any response; a failed status shows nothing more.
        view.hideLoading()
        if (couponResponse.isSuccessful) {
            couponResponse.body()?.let { body ->
                view.showPartnerCoupon(body, OpenType.BARCODE.label, false, partnerDetails)
            }
        }
    }

    private fun loadBarcodeCoupon(coupon: CouponResult) {
        view.showLoading()
        disposables.add(
            service.loadCoupons(coupon.idtPartner)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ response ->
                    handleBarcodeCoupons(response)
                }, {
                    // Loading is hidden, then the error is reported.
                    handleCouponError(it)
                    ErrorReporter.logError(it)
                })
        )
    }

    private fun loadCouponById(id: String) {
        view.showLoading()
        disposables.add(
            service.findCouponById(id)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ couponResponse ->
                    view.hideLoading()
                    // Only the first result of the page is opened, and a null entry is skipped.
                    couponResponse.body()?.results?.let { body ->
                        val coupon = body[0]
                        coupon?.let {
                            loadPartnerDetails(it, false)
                        }
                    }
                },
                    {
                        // Any request error ends as "coupon not found" for the user.
                        view.hideLoading()
                        view.showCouponNotFound()
                        ErrorReporter.logError(it)
                    })
        )
    }

    fun handleCategoriesResponse(response: Response<CategoryList>) {
        if (response.isSuccessful) {
            response.body()?.let { categoryList ->
                categoryList.categories.add(0, Category("Pra Você", "pra-voce", 100))
                categoryList.categories.add(categoryList.categories.size, Category("Todas", "todas", 101))
                categoryList.categories.apply {
                    // The swaps work by position with indices up to 5, so they reach the list only
                    // when it holds at least six entries after the two inserts, that is, at least
                    // four categories from the server.
                    swap(2, 1)
                    swap(4, 2)
                    swap(5, 3)
                }
                view.showCategoryList(categoryList)
            }
        } else {
            ErrorReporter.logHttpError(response.raw())
            view.showCategoryError()
        }
    }

    private fun handleBannerResponse(response: Response<ArrayList<BannerList>>) {
        if (response.isSuccessful) {
            // Only the second element of the banner list is used; its big banners are kept unless
            // their couponCode is "Campanha".
            response.body()?.let { bannerList ->
                val banners = bannerList[1].bannerBig
                    .filter { it.couponCode != "Campanha" }
                view.showCategories(banners)
            }
        } else {
            view.showBannerError()
            ErrorReporter.logHttpError(response.raw())
        }
    }

    /**
     * A failed status only hides the progress indicator, while a thrown error shows the search
     * error.
     */
    fun removeFavoriteCoupon(idtCoupon: Int) {
        disposables.add(
            service.removeFavorite(idtCoupon)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    handleFavoriteRemoveResult(it)
                }, {
                    handleCategoryError(it)
                })
        )
    }

    private fun handleFavoriteAddResult(response: Response<Boolean>) {
        if (!response.isSuccessful) {
            view.showFavoriteError()
        }
    }

    private fun handleFavoriteRemoveResult(response: Response<Boolean>) {
        if (!response.isSuccessful) {
            view.hideProgress()
        }
    }

    /**
     * A failed status shows the favorite error, while a thrown error shows the search error.
     */
    fun addFavoriteCoupon(idtCoupon: Int) {
        disposables.add(
            service.addFavorite(idtCoupon)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    handleFavoriteAddResult(it)
                }, {
                    handleCategoryError(it)
                })
        )
    }

    /**
     * Converts a 1-based page into an item offset matching the limit of 30 in loadCategoryPage;
     * for example, page 1 gives 0 and page 3 gives 60.
     */
    private fun pageOffset(page: Int): Int {
        val step = 30
        return (page - 1) * step
    }

    private fun handleCategoryError(throwable: Throwable) {
        view.showSearchError()
        ErrorReporter.logError(throwable)
    }

    /**
     * Opens the first coupon of the partner in the response; an HTTP failure is only logged.
     */
    fun loadPartnerCoupons(namePartner: String) {
        disposables.add(
            service.loadPartnerCoupons(namePartner)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    handleCouponResponse(it)
                }, {
                    ErrorReporter.logError(it)
                })
        )
    }

    /**
     * A null campaign name is sent as an empty string.
     */
    fun loadPartnerDetails(coupon: CouponResult, isFilter: Boolean) {
        disposables.add(
            service.findPartnerCoupon(coupon.namPartnerNormalized, coupon.namCampaignNormalized ?: "")
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ partnerCoupons ->
                    showPartnerCoupon(partnerCoupons, coupon, isFilter)
                }, {
                    ErrorReporter.logError(it)
                })
        )
    }

    fun handleLoadError(throwable: Throwable) {
        ErrorReporter.logError(throwable)
        view.showNewsPageError()
    }

    override fun attachView(view: HighlightsView) {
        this.view = view
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so requests made
     * after a restart are still tracked.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
        // Unregisters this presenter, undoing the addObserver call in start().
        lifecycle.removeObserver(this)
    }

    private fun handleHomeError (throwable: Throwable) {
        ErrorReporter.logError(throwable)
        view.showError()
    }

    private fun handleSearchError (throwable: Throwable) {
        view.hideLoading()
        ErrorReporter.logError(throwable)
        view.showCouponEmpty()
    }

    private fun handleCouponError (throwable: Throwable) {
        view.hideLoading()
        ErrorReporter.logError(throwable)
    }

    private fun handleHomeResponses(triples: Triple<Response<CouponPage>, Response<ArrayList<BannerList>>,
            Response<CategoryList>>) {
        view.hideLoading()
        // All three responses must succeed; if any one fails, the home error is shown and all
        // three raw responses are logged.
        if (triples.first.isSuccessful && triples.second.isSuccessful && triples.third.isSuccessful) {
            view.hideLoading()
            view.showHome()
            handleNewsPage(triples.first)
            handleBannerResponse(triples.second)
            handleCategoriesResponse(triples.third)
            // The pending coupon is opened only after the home content has been dispatched.
            if (couponId.isNotEmpty()) { loadCouponById(couponId) }
        } else {
            view.showHomeError()
            ErrorReporter.logHttpError(triples.first.raw())
            ErrorReporter.logHttpError(triples.second.raw())
            ErrorReporter.logHttpError(triples.third.raw())
        }
    }


    /**
     * Used for category pages: success shows the page through showCoupon, and failure shows the
     * news error without logging.
     */
    private fun handleNewsResponse(response: Response<CouponPage>) {
        if (response.isSuccessful) {
            val couponPage= response.body()
            couponPage?.let {
                view.showCoupon(it)
            }
        } else {
            view.showNewsError()
        }
    }

    /**
     * Used for news pages: success shows the page through showNews, and failure is logged and
     * shown as a category error.
     */
    fun handleNewsPage(response: Response<CouponPage>) {
        if (response.isSuccessful) {
            response.body()?.let { body ->
                view.showNews(body)
            }
        } else {
            ErrorReporter.logHttpError(response.raw())
            view.showCategoryError()
        }
    }

    private fun showPartnerCoupon(partnerCoupons: PartnerCoupons, coupon: CouponResult, isFilter: Boolean){
        openCoupon(coupon, isFilter, partnerCoupons)
    }

    /**
     * Tracking happens only when the screen was opened as a filter.
     */
    fun trackCategory(isFilter: Boolean, desCategoryName: String, desCategoryParam: String, selectedItem: Int) {
        if (isFilter)
            view.trackCategoryClick(desCategoryName, desCategoryParam, selectedItem)
    }

    /**
     * The partner details are stored first, because the barcode path reads them later. A coupon
     * whose modality is not the barcode label is shown alone with the browser open type; a barcode
     * coupon instead loads all coupons of its partner.
     */
    fun openCoupon(
        coupon: CouponResult,
        isFilter: Boolean,
        desObservation: PartnerCoupons
    ) {
        this.partnerDetails = desObservation
        if (coupon.indModality != OpenType.BARCODE.label) {
            val openType =
                OpenType.BROWSER.label
            view.showPartnerCoupon(
                listOf(coupon),
                openType,
                isFilter,
                partnerDetails
            )
        } else {
            loadBarcodeCoupon(
                coupon
            )
        }
    }

    fun setCouponId(id: String?) {
        // A null id means no coupon to open, as an empty one does.
        couponId = id ?: ""
    }

    /**
     * The order matters: the observer must be registered before the requests start, so that a stop
     * can cancel them.
     */
    override fun start() {
        lifecycle.addObserver(this)
        view.showLoading()
        loadHome()
    }

    fun loadHome() {
        // zip emits a single Triple only after each of the three requests has emitted, and an
        // error from any one of them goes to handleSearchError instead.
        disposables.add(Observable.zip(
            service.loadNews(1)
                .subscribeOn(schedulerProvider.ioScheduler),
            service.loadBanners()
                .subscribeOn(schedulerProvider.ioScheduler),
            service.loadCategories()
                .subscribeOn(schedulerProvider.ioScheduler),
            Function3 { news: Response<CouponPage>,
                    banners: Response<ArrayList<BannerList>>,
                    categories: Response<CategoryList> ->
                Triple(news,banners,categories)
            })
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe{}
            .subscribe({ this.handleHomeResponses(it) } , this::handleSearchError)
        )
    }

    fun loadNewsPage(page: Int) {
        disposables.add(
            service.loadNews(page)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ response ->
                    handleNewsPage(response)
                }, {
                    handleLoadError(it)
                })
        )
    }

    fun loadCategoryPage(desCategory: String, page: Int) {
        // The page is turned into an offset, and 30 items are requested from that point.
        val offset = pageOffset(page)
        disposables.add(
            service.loadCategoryCoupons(desCategory, offset, 30)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ response ->
                    handleNewsResponse(response)
                }, {
                    handleHomeError(it)
                })
        )
    }
}
