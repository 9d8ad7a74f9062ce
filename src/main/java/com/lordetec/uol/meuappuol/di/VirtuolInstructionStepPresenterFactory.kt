package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionContract
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.VirtuolInstructionStepPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolInstructionStepPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, VirtuolInstructionStepPresenter> {

    /**
     * Parameters are ignored. The scheduler resolves first, then InstructionContract by its class;
     * a null or mistyped result makes the cast throw and no presenter is built.
     */
    override fun invoke(parameters: k.a.b.e.a): VirtuolInstructionStepPresenter {
        return VirtuolInstructionStepPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", InstructionContract::class, null, b.a())) as InstructionContract
        )
    }
}
