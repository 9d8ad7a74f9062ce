package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Creates a new CreateBoxEmailPresenter each time it is invoked. The scheduler is resolved first
 * and the interactor second. Each cast fails at runtime if the registered instance has another
 * type.
 */
class CreateBoxEmailFactory(private val container: k.a.c.a.a) :
        (k.a.b.e.a) -> CreateBoxEmailPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
            CreateBoxEmailPresenter(container.c().b()
                    .o(d_2("", SchedulerProvider::class,
                            null, b.a())) as SchedulerProvider,
                    container.c().b()
                            .o(d_2("", CreateBoxEmailInteractor::class,
                                    null, b.a())) as CreateBoxEmailInteractor
            )
}
