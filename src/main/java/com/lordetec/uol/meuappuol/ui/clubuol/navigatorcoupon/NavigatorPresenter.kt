/*
 * Turns a chosen coupon into a call to CouponView.showCoupons, loading the partner's details first
 * and, for barcode coupons, the place's coupon list as well. fetchPartnerCoupon passes the loaded
 * details through onPartnerDetailsReady into showCoupon. showCoupon stores them in partnerDetails
 * and either shows the single coupon under the browser label or calls loadPlaceCoupons, whose
 * result reaches the view under the barcode label. Requests run on the io scheduler, deliver
 * results on the main scheduler, and are cleared on ON_STOP.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.enums.OpenType
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class NavigatorPresenter(
  private val schedulerProvider: SchedulerProvider,
  private val service: CouponService,
  private val lifecycle: Lifecycle,
  val view: CouponView
) : LifecycleObserver {
  private val disposables = CompositeDisposable()
  /**
   * Only showCoupon sets this, and onCouponsLoaded reads it, so onCouponsLoaded must run after
   * showCoupon or the access throws.
   */
  private lateinit var partnerDetails : PartnerCoupons

  init {
    lifecycle.addObserver(this)
  }

  private fun onPartnerCouponLoaded(coupon: CouponResult, details : PartnerCoupons) {
    onPartnerDetailsReady(details, coupon)
  }

  private fun logError(e: Throwable) {
    ErrorReporter.logError(e)
  }

  fun fetchPartnerCoupon(coupon: CouponResult) {
    disposables.add(
      service.findPartnerCoupon(coupon.namPartnerNormalized, coupon.namCampaignNormalized ?: "")
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .subscribe({
          onPartnerCouponLoaded(coupon, it)
        }, {
          logError(it)
        })
    )
  }

  fun onError(it: Throwable) {
    ErrorReporter.logError(it)
  }

  fun onCouponsLoaded(response: Response<List<CouponResult>>) {
    // Unsuccessful responses and null bodies are dropped without notifying the view or logging
    // anything.
    if (response.isSuccessful) {
      response.body()?.let { view.showCoupons(it, OpenType.BARCODE.label, partnerDetails) }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    lifecycle.removeObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    disposables.clear()
  }

  fun loadPlaceCoupons(coupon: CouponResult) {
    disposables.add(
      service.getPlaceCoupons(coupon.idtPartner)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .subscribe(::onCouponsLoaded, ::onError)
    )
  }

  fun showCoupon(coupon: CouponResult, favorite: Boolean, desObservation : PartnerCoupons) {
    partnerDetails = desObservation
    // Any modality other than the barcode label shows this one coupon under the browser label and
    // fetches nothing more.
    if (coupon.indModality != OpenType.BARCODE.label) {
      view.showCoupons(listOf(coupon), OpenType.BROWSER.label, partnerDetails)
      return
    }
    loadPlaceCoupons(coupon)
  }

  fun onPartnerDetailsReady(partnerDetails: PartnerCoupons, coupon: CouponResult) {
    showCoupon(coupon, false, partnerDetails)
  }
}
