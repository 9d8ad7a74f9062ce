package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.CouponDetailsPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CouponDetailsDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, CouponDetailsPresenter> {
    /**
     * The single get() takes its type from the presenter's only constructor parameter.
     */
    override fun invoke(it: k.a.b.e.a): CouponDetailsPresenter {
        return CouponDetailsPresenter(container.get())
    }
}
