/*
 * Builds a new DebitCardPresenter on each invoke. Its scheduler provider and DebitCardDataSource
 * come from a Koin scope, and the definition parameters are never read.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardDataSource
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * A get with no matching definition in the scope fails during invoke, before the presenter
 * constructor runs.
 */
class DebitCardPresenterFactory(private val container: Scope) :
    (DefinitionParameters) -> DebitCardPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        DebitCardPresenter(container.get<SchedulerProvider>(),
            container.get<DebitCardDataSource>()
        )
}
