package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGeneratePresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CouponGenerateDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, CouponGeneratePresenter> {
    /**
     * Builds a new presenter each call; each get() type comes from its constructor parameter.
     */
    override fun invoke(it: k.a.b.e.a): CouponGeneratePresenter {
        return CouponGeneratePresenter(container.get(), container.get())
    }
}
