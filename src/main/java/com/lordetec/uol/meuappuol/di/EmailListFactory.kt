/*
 * Produces a new EmailListPresenter on each invoke. It wires in the SchedulerProvider and
 * EmailListRepository found in a Koin scope, and ignores the definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Kotlin evaluates the two get calls left to right, so the scheduler provider is resolved before
 * the repository.
 */
class EmailListFactory(private val container: Scope) :
    (DefinitionParameters) -> EmailListPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
        EmailListPresenter(container.get<SchedulerProvider>(),
            container.get<EmailListRepository>()
        )
}
