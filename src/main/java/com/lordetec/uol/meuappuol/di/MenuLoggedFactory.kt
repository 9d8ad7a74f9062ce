package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedPresenter
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * The repository precedes the scheduler here, matching MenuLoggedPresenter's parameter order. Both
 * are resolved by class on every call, so each invocation yields a separate presenter.
 */
class MenuLoggedFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> MenuLoggedPresenter {
    // Resolves the constructor dependencies from the container's instance registry.
    override fun invoke(it: k.a.b.e.a) =
        MenuLoggedPresenter(container.c().b()
            .o(d_2("", MenuLoggedRepository::class, null, b.a())
            ) as MenuLoggedRepository,
            container.c().b()
                .o(d_2("", SchedulerProvider::class,
                    null, b.a())) as SchedulerProvider
        )
}
