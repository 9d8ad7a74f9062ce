/*
 * Builds a new CreateBoxEmailPresenter each time it is invoked as a function. It looks up the
 * scheduler provider and the interactor in a Koin scope, and it ignores the definition parameters
 * passed in.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Keeps only the scope and caches nothing, so every call repeats both lookups.
 */
class CreateBoxEmailFactory(private val container: Scope) :
        (DefinitionParameters) -> CreateBoxEmailPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: DefinitionParameters) =
            CreateBoxEmailPresenter(container.get<SchedulerProvider>(),
                    container.get<CreateBoxEmailInteractor>()
            )
}
