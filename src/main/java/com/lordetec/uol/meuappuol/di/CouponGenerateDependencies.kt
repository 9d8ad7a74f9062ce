/*
 * Supplies a Koin definition function that builds a new CouponGeneratePresenterImpl each time the
 * scope invokes it.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGeneratePresenterImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Factory definition: builds the presenter with dependencies resolved from the module
internal class CouponGenerateDependencies(private val container: Scope) :
    Function1<DefinitionParameters, CouponGeneratePresenterImpl> {
    override fun invoke(it: DefinitionParameters): CouponGeneratePresenterImpl {
        // Each get() takes its type from the matching constructor parameter and resolves it from
        // the scope at call time, throwing if nothing is defined for it.
        return CouponGeneratePresenterImpl(container.get(), container.get())
    }
}
