package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.CouponListPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class ListCouponDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, CouponListPresenter> {
    override fun invoke(it: k.a.b.e.a): CouponListPresenter {
        // Constructor parameter order decides which type each get() call resolves here.
        return CouponListPresenter(container.get(), container.get())
    }
}
