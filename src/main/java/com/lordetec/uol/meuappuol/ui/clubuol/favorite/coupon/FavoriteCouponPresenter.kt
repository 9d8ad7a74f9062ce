/*
 * Lifecycle-aware presenter for the favourite coupon screen that hands coupon selection to an
 * injected NavigatorPresenter. Once start is called it observes the host lifecycle, clears its
 * disposables on stop and unregisters itself on destroy.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.NavigatorPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoriteCouponPresenter(
    schedulerProvider: SchedulerProvider,
    service: FavoriteCouponService
): BasePresenter<Any>, KoinComponent, LifecycleObserver {



    private val compositeDisposable = CompositeDisposable()
    /**
     * Injected lazily, so lifecycle and view are read only on the first selectCoupon, and both
     * lateinit fields must be set by then.
     */
    private val navigator: NavigatorPresenter by inject {
        parametersOf( lifecycle, view)
    }

    lateinit var view: FavoriteCouponView

    override fun attachView(view: Any) {
        this.view = view as FavoriteCouponView
    }

    override fun start() {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        // Unlike dispose, clear leaves the container usable after a later restart.
        compositeDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() { lifecycle.removeObserver(this) }

    lateinit var lifecycle: Lifecycle

    fun selectCoupon(coupon: CouponResult) {
        navigator.fetchPartnerCoupon(coupon)
    }


}
