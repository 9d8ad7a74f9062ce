/*
 * Drives a coupon search screen: non-empty text goes to a partner lookup that fills suggestion and
 * partner lists, while searchByCity and searchByCoupon record a search name and run a coupon
 * query. Each request runs on the IO scheduler, reports on the main scheduler, and adds its
 * subscription to one shared CompositeDisposable. Non-successful HTTP responses are logged and
 * shown as request errors, and thrown errors as generic errors. attachView must be called before
 * any search, because the view is lateinit and every handler uses it.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.Discount
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsCities
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.DiscountsWrapper
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class CouponSearchPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: CouponSearchService
) : BasePresenter<Any> {

    lateinit var view: CouponSearchView

    private val disposables = CompositeDisposable()

    private var searchHistory = mutableListOf<String>()

    /**
     * Reads index 0 and throws on an empty list; searchByCity and searchByCoupon both fill index 0
     * before searching, so it is set when handleCouponResponse needs it.
     */
    private val searchName: String
        get() = searchHistory[0]

    override fun attachView(view: Any) {
        // Throws ClassCastException if the object passed is not a CouponSearchView.
        this.view = view as CouponSearchView
    }

    override fun start() {
        // not used here
    }

    fun loadSuggestions(searchText: String) {
        if (searchText.isEmpty()) {
            view.showEmptyQuery()
        } else {
            searchByPartner(searchText)
        }
    }

    fun searchByPartner(name : String) {
        disposables.add(service.searchCouponByPartner(name)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ handlePartnerResponse(it) }
                , { handleError(it) })
        )
    }

    fun searchByCity(cityName: String) {
        // Prepends, so earlier names stay in the list behind the newest city.
        searchHistory.add(0, cityName)
        search(cityName)
    }

    fun searchByCoupon(couponName: String) {
        // Replaces the whole history: "abc-def" becomes ["abc", "def"], so searchName is "abc"
        // while the full "abc-def" is still sent as the search term.
        searchHistory = couponName.split("-").toMutableList()

        search(couponName)
    }

    private fun search(searchTerm: String) {
        // Loading is shown on subscribe and hidden on both complete and error, so the indicator
        // clears whichever way the request ends.
        disposables.add(
            service.searchCoupon(searchTerm)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doOnComplete { view.hideLoading() }
                .doOnError { view.hideLoading() }
                .subscribe({ handleCouponResponse(it) }, { handleError(it) })
        )
    }

    private fun handleError(e: Throwable) {
        ErrorReporter.logError(e)

        view.showGenericError()
    }

    private fun handlePartnerResponse(response: Response<DiscountsCities>) {
        if (response.isSuccessful) {
            response.body()?.let {
                val cities = it.cities?.results

                // Both lists must be non-empty before anything reaches the view; if either is
                // missing the method returns silently and the screen keeps its previous state.
                if (cities.isNullOrEmpty()) return

                val coupons = it.discounts?.results

                if (coupons.isNullOrEmpty()) return

                view.showResults()

                cities
                    .map { city -> city.desTitle }
                    .toArrayList()
                    ?.let { results ->
                        view.showSuggestions(results)
                    }

                // A missing category becomes an empty string so each Discount always has a
                // category text.
                coupons
                    .map { coupon ->
                        Discount(coupon.partner.namPartner, coupon.category?.desCategory ?: "")
                    }
                    .toArrayList()
                    ?.let { results ->
                        view.showPartnerResults(results)
                    }
            }
        } else {
            // Results are hidden before the error is shown, so stale partner lists don't stay
            // visible under the error.
            view.hideResults()

            view.showRequestError()

            ErrorReporter.logHttpError(response.raw())
        }
    }

    private fun handleCouponResponse(response: Response<DiscountsWrapper>) {
        if (response.isSuccessful) {
            val results = response.body()?.discounts?.results

            // A non-null but empty list still goes to showCoupons; only a missing body or list
            // leads to showNoCoupons.
            if (results != null) {
                view.showCoupons(results, searchName)
            } else {
                view.showNoCoupons()
            }
        } else {
            view.showRequestError()

            ErrorReporter.logHttpError(response.raw())
        }
    }
}
