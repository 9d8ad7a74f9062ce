/*
 * Presents the coupon-generation screen. It turns coupon results into place names for the view,
 * and on generate asks CouponRemoteSource for a coupon by modality for barcode or by branch for
 * browser. Both requests run on the IO scheduler, deliver on the main scheduler and end in the
 * same handlers. These hide the loading indicator and then either open coupon details with the
 * stored discount URL or show an error. attachView must run before any other call because view is
 * lateinit, and dispose drops pending subscriptions.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response

class CouponGeneratePresenterImpl(
    private val schedulerProvider: SchedulerProvider,
    private val service: CouponRemoteSource
) : CouponGeneratePresenter {

    private val disposables = CompositeDisposable()
    /**
     * Set by generateCoupon and read only when a response arrives, so a second generate before the
     * first returns replaces the URL used for both.
     */
    private lateinit var urlPromotion: String

    override fun start() {
    }

    override fun attachView(view: CouponGenerateView) {
        this.view = view
    }

    lateinit var view: CouponGenerateView

    /**
     * Uses each result's full address. When no result has one, it falls back to the first result's
     * partner name, so the list must not be empty. Example: with two results of which only the
     * second has an address, the view gets just that address.
     */
    fun showCouponNames(itemCoupon: ArrayList<CouponResult>) {

        val listNamePartners = arrayListOf<String>().apply {
            itemCoupon.forEach {
                it.getFullAddress()?.let{address -> add(address) }
            }
        }

        if (listNamePartners.isEmpty()) {
            view.setPlaces(listOf(itemCoupon[0].namPartner))
        } else {
            view.setPlaces(listNamePartners)
        }
    }

    override fun generateCoupon(
        itemCoupon: ArrayList<CouponResult>,
        idModality: String,
        positionSpinner: Int,
        discount: String
    ) {
        this.urlPromotion = discount
        view.showLoading()
        // BARCODE uses the coupon of the place picked in the spinner, with its own modality.
        // BROWSER picks an item by spinner position. Any other idModality sends nothing, yet the
        // loading indicator stays shown. The spinner's title sits at position 0, so position 1 is
        // itemCoupon[0].
        if (idModality == OpenType.BARCODE.label) {
            // Position 0 would index -1 here, so this branch expects a place to be picked.
            val couponResult = itemCoupon[positionSpinner - 1]
            loadCoupons(true, 1824, couponResult.idtCoupon, couponResult.indModality, "m")
        } else if (idModality == OpenType.BROWSER.label) {
            if (positionSpinner == 0) {
                val couponResult = itemCoupon[0]
                // With the spinner on its title, no branch name is passed, so the default empty
                // namBranch is sent.
                loadPromotions(false, 1824, couponResult.idtCoupon, "m")
            } else {
                // Spinner position 1 reads itemCoupon[0], as in the barcode branch.
                val couponResult = itemCoupon[positionSpinner - 1]
                // A result without a normalized branch name sends no request, and the loading
                // indicator stays shown.
                couponResult.namBranchNormalized?.let {
                    loadPromotions(false, 1824, couponResult.idtCoupon, "m", it)
                }
            }
        }
    }

    private fun loadCoupons(
        isBarcode: Boolean,
        idtIncomePartner:
        Int, idPartner: Int,
        indModality: String,
        comeFrom: String
    ) {
        // Arguments reach the service under other names: idtIncomePartner as numPage, idPartner as
        // lenPage and comeFrom as indChannel.
        disposables.add(
            service.getCouponsByModality(
                isShowCoupons = isBarcode,
                numPage = idtIncomePartner,
                lenPage = idPartner,
                indModality = indModality,
                indChannel = comeFrom
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(::onCouponsLoaded, ::onCouponsError)
        )
    }

    private fun onCouponsLoaded(response: Response<Coupon>) {
        handlePromotionResponse(response)
    }

    private fun onCouponsError(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        view.hideLoading()
        view.showError()
        ErrorReporter.logError(error)
    }

    /**
     * A successful response with a null body only hides loading; a non-success status logs the raw
     * HTTP response before showing the coupon error.
     */
    private fun handlePromotionResponse(promotionResponse: Response<Coupon>) {
        view.hideLoading()
        if (promotionResponse.isSuccessful) {
            promotionResponse.body()?.let { coupon ->
                view.openCouponDetails(coupon, urlPromotion)
            }
        } else {
            ErrorReporter.logHttpError(promotionResponse.raw())
            view.showCouponError()
        }
    }

    private fun loadPromotions(
        isBarcode: Boolean,
        idtIncomePartner: Int,
        idPartner: Int,
        indModality: String,
        comeFrom: String = ""
    ) {
        disposables.add(
            service.getCouponsByBranch(
                isShowCoupons = isBarcode,
                numPage = idtIncomePartner,
                lenPage = idPartner,
                indChannel = indModality,
                namBranch = comeFrom
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(::onPromotionLoaded, ::onPromotionError)
        )
    }

    private fun onPromotionLoaded(response: Response<Coupon>) {
        handlePromotionResponse(response)
    }

    private fun onPromotionError(error: Throwable) {
        handleError(error)
    }

    /**
     * Only the URL matching the modality is shown, while the partner nickname is set whatever the
     * modality.
     */
    fun loadPartnerDetails(partnerDetails: PartnerCoupons, idModality: String) {
        if (idModality == OpenType.BROWSER.label) {
            partnerDetails.couponOnline?.url?.let {
                view.showFullDescription(it)
            }
        } else if (idModality == OpenType.BARCODE.label) {
            partnerDetails.couponPrinted?.url?.let {
                view.showFullDescription(it)
            }
        }
        partnerDetails.partner?.nickName?.let {
            view.setPartnerName(it)
        }
    }

    fun dispose() {
        // clear, unlike dispose, leaves the composite usable, so later loads can still add
        // subscriptions.
        disposables.clear()
    }
}
