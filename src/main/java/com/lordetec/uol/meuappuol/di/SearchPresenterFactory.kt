/*
 * Builds a CouponSearchPresenter on each invocation. It resolves a SchedulerProvider and a
 * CouponSearchService from the captured Koin scope and passes them in that order.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependencies by type from the container.
internal class SearchPresenterFactory(
        private val container: Scope
) : (DefinitionParameters) -> CouponSearchPresenter {

    override fun invoke(it: DefinitionParameters): CouponSearchPresenter {
        // Lookups happen per call rather than once at construction. Any definition parameters are
        // ignored.
        val schedulerProvider: SchedulerProvider = container.get<SchedulerProvider>()
        val infraService: CouponSearchService = container.get<CouponSearchService>()
        return CouponSearchPresenter(
                schedulerProvider,
                infraService
        )
    }
}
