package com.lordetec.uol.meuappuol.di

import androidx.lifecycle.h_2
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponView
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.NavigatorPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Takes the lifecycle and view from the parameters; the other dependencies are resolved by type from the container.
internal class NavigatorPresenterFactory(
        private val container: k.a.c.a.a,
) : (k.a.b.e.a) -> NavigatorPresenter {

    /**
     * A new presenter is built on every call and never reused.
     */
    override fun invoke(parameters: k.a.b.e.a): NavigatorPresenter {
        // The declared val types decide what each value is read as; the lifecycle is read first,
        // the view second.
        val lifecycle: h_2 = parameters.a()
        val view: CouponView = parameters.b()
        // The declared type on the val is what infers this lookup's type argument.
        val schedulerProvider: SchedulerProvider = container.c().b().o(
                d_2("", SchedulerProvider::class, null, b.a()))
        val infraService: CouponService = container.c().b().o(
                d_2("", CouponService::class, null, b.a()))
        return NavigatorPresenter(
                schedulerProvider,
                infraService,
                lifecycle,
                view
        )
    }
}
