package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.CouponDetailsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CouponDetailsDependencies(private val container: Scope) :
    Function1<DefinitionParameters, CouponDetailsPresenter> {
    /**
     * The single get() takes its type from the presenter's only constructor parameter.
     */
    override fun invoke(it: DefinitionParameters): CouponDetailsPresenter {
        return CouponDetailsPresenter(container.get())
    }
}
