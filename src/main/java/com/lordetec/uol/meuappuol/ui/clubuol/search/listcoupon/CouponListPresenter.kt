/*
 * Drives the coupon list screen. loadCoupons fetches the user's favorite partners, marks the
 * matching coupons and hands the list to the view. openCoupon and loadPartnerCoupon send one
 * coupon either straight to the view or through a second request for its partner's place coupons.
 * Each request runs on the IO scheduler, is observed on the main scheduler and is kept in
 * disposables. attachView must run first, since every callback writes to the lateinit view, and
 * openCoupon must set partnerDetails before onCouponsLoaded reads it.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class CouponListPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: FavoriteService
) : BasePresenter<Any> {
    /**
     * Must be set through attachView before any load or favorite call, because every result
     * handler writes to it.
     */
    lateinit var view: ListCouponView
    /**
     * Written by openCoupon and read by onCouponsLoaded, so a barcode coupon is shown with the
     * partner from the latest openCoupon call.
     */
    private lateinit var partnerDetails: PartnerCoupons
    private val disposables = CompositeDisposable()

    /**
     * A failed favorites request hides the whole list behind the empty state and logs the error.
     */
    private fun handleError(e: Throwable) {
        view.showEmptyState()
        ErrorReporter.logError(e)
    }

    private fun showErrorState(e: Throwable) {
        view.showFavoriteError()
    }

    /**
     * first is the coupon list and second is the title. Favorite flags are set on the coupon
     * objects themselves and are only ever set to true, never cleared. The check is favorites × coupons,
     * so 5 favorites and 40 coupons make 200 comparisons. A successful response whose body or
     * favoritePartner is null shows neither the list nor the empty state.
     */
    private fun handleCouponsWithFavorites(response: Response<FavoritePartnerPage>,itemsPair : Pair<ArrayList<CouponResult>?, String?>) {
        if (response.isSuccessful) {
            response.body()?.favoritePartner?.let {favoritesList ->
                // flags every coupon whose partner is in the favorites list
                favoritesList.forEach { favorite ->
                    itemsPair.first?.forEach { coupon ->
                        if (favorite.idtPartner == coupon.idtPartner) {
                            coupon.isFavorite = true
                        }
                    }
                }
                itemsPair.first?.let {
                    view.showCoupons(it)
                    view.showItemCount(it.size)
                    view.showSearchTerm(itemsPair.second.orEmpty())
                } ?: run {
                    view.showEmptyState()
                }
            }
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Only an HTTP failure is reported, here and in handleAddFavoriteResult. A successful response
     * stays silent whatever its Boolean body holds, and a thrown error goes to showErrorState
     * instead.
     */
    private fun handleRemoveFavoriteResult(response: Response<Boolean>) {
        if (!response.isSuccessful) {
            view.showFavoriteRemoveError()
        }
    }

    private fun handleAddFavoriteResult(response: Response<Boolean>) {
        if (!response.isSuccessful) {
            view.showFavoriteUpdateError()
        }
    }

    fun logException(it: Throwable) {
        ErrorReporter.logError(it)
    }

    /**
     * Ends the barcode path of openCoupon by showing the partner's place coupons in barcode mode
     * with the saved partnerDetails. An unsuccessful response or a null body leaves the view
     * unchanged.
     */
    fun onCouponsLoaded(response: Response<List<CouponResult>>) {
        if(response.isSuccessful){
            response.body()?.let {
                view.showCoupons(it, OpenType.BARCODE.label, partnerDetails)
            }
        }
    }

    fun removeFavorite(id: Int) {
        disposables.add(service.removeFavorite(id).subscribeOn(schedulerProvider.ioScheduler).observeOn(schedulerProvider.mainScheduler)
            .subscribe ({ handleRemoveFavoriteResult(it) }, { showErrorState(it) }))
    }

    fun loadPartnerPlace(coupon: CouponResult) {
        disposables.add(service.getPlaceCoupons(coupon.idtPartner)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler).subscribe({onCouponsLoaded(it)} , { logException(it); ErrorReporter.logError(it) }))
    }

    /**
     * Example: a coupon whose indModality equals the BARCODE label triggers loadPartnerPlace. Any
     * other value shows that single coupon in browser mode without a request.
     */
    fun openCoupon(coupon: CouponResult, isFromDetails: Boolean,  desObservation: PartnerCoupons) {
        partnerDetails = desObservation
        if(coupon.indModality != OpenType.BARCODE.label) {
            view.showCoupons(listOf(coupon), OpenType.BROWSER.label, partnerDetails)
        } else {
            loadPartnerPlace(coupon)
        }
    }


    fun openCouponFromDetails(partnerDetails: PartnerCoupons, coupon: CouponResult){
        openCoupon(coupon, false, partnerDetails)
    }



    fun addFavorite(id: Int) {
        disposables.add(service.addFavorite(id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ handleAddFavoriteResult(it) }, { showErrorState(it) }))
    }

    /**
     * A null campaign name is sent as an empty string. On success the fetched partner becomes
     * partnerDetails through openCouponFromDetails, and on error only a log entry is made.
     */
    fun loadPartnerCoupon(coupon: CouponResult) {
        disposables.add(service.findPartnerCoupon(coupon.namPartnerNormalized, coupon.namCampaignNormalized ?: "")
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(
                {openCouponFromDetails(it,coupon)}
                ,{ ErrorReporter.logError(it) }))
    }


    /**
     * itemsPair holds the coupons to show and the search term. The favorites request is made even
     * when the list is null, and then a successful response ends in the empty state.
     */
    fun loadCoupons(itemsPair : Pair<ArrayList<CouponResult>?, String?>) {
        disposables.add(service.getFavoriteList()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe {
                view.showProgress()
            }.doFinally {
                view.hideProgress()
            }.subscribe({handleCouponsWithFavorites(it,itemsPair)}, {handleError(it)})
        )
    }
    /**
     * Throws ClassCastException if the given view does not implement ListCouponView.
     */
    override fun attachView(view: Any) {
        this.view = view as ListCouponView
    }

    override fun start() {

    }


}
