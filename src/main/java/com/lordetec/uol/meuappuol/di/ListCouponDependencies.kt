package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.CouponListPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class ListCouponDependencies(private val container: Scope) :
    Function1<DefinitionParameters, CouponListPresenter> {
    override fun invoke(it: DefinitionParameters): CouponListPresenter {
        // Constructor parameter order decides which type each get() call resolves here.
        return CouponListPresenter(container.get(), container.get())
    }
}
