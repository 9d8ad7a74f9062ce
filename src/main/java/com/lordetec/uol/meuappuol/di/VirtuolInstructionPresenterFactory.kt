package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class VirtuolInstructionPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, VirtuolInstructionPresenter> {

    /**
     * Parameters are ignored, so every call yields an equivalent new presenter. The scheduler
     * resolves first, then the data source; a null or mistyped lookup makes the cast throw.
     */
    override fun invoke(parameters: k.a.b.e.a): VirtuolInstructionPresenter {
        return VirtuolInstructionPresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", VirtuolInstructionDataSource::class, null, b.a())) as VirtuolInstructionDataSource
        )
    }
}
