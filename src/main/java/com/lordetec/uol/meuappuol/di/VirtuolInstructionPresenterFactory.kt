/*
 * Builds VirtuolInstructionPresenter instances from a held Koin scope, resolving the scheduler
 * provider and the instruction data source on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolInstructionPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, VirtuolInstructionPresenter> {

    /**
     * The data source is looked up by its type alone, so whichever definition the scope binds to
     * that type is used; a missing one makes get throw.
     */
    override fun invoke(parameters: DefinitionParameters): VirtuolInstructionPresenter {
        return VirtuolInstructionPresenter(
            container.get<SchedulerProvider>(),
            container.get<VirtuolInstructionDataSource>()
        )
    }
}
