package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Unlike most factories here, the interactor comes before the scheduler. Swapping them breaks
 * compilation, since each cast fixes the argument type.
 */
class LoginStateFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> LoginPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        LoginPresenter(container.c().b()
            .o(d_2("", LoginInteractor::class,
                null, b.a())
            ) as LoginInteractor,
            container.c().b()
                .o(d_2("", SchedulerProvider::class,
                    null, b.a())) as SchedulerProvider
        )
}
