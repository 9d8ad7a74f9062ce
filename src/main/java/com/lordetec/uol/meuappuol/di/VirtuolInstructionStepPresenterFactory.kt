/*
 * Builds VirtuolInstructionStepPresenter instances from a held Koin scope, resolving the scheduler
 * provider and an InstructionContract on each call.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionContract
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.VirtuolInstructionStepPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolInstructionStepPresenterFactory(
    private val container: Scope
) : Function1<DefinitionParameters, VirtuolInstructionStepPresenter> {

    /**
     * InstructionContract is fetched by type, so the presenter receives whatever the scope binds
     * to it; each call yields a new presenter, and a missing definition makes get throw.
     */
    override fun invoke(parameters: DefinitionParameters): VirtuolInstructionStepPresenter {
        return VirtuolInstructionStepPresenter(
            container.get<SchedulerProvider>(),
            container.get<InstructionContract>()
        )
    }
}
