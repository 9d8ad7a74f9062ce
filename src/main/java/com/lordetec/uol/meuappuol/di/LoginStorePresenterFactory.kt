package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.LoginStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepository
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class LoginStorePresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, LoginStorePresenter> {

    /**
     * Parameters are ignored. The scheduler resolves before the repository; if either lookup
     * yields null or another type, the cast throws and no presenter is returned.
     */
    override fun invoke(parameters: k.a.b.e.a): LoginStorePresenter {
        return LoginStorePresenter(
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", StoreLoginRepository::class, null, b.a())) as StoreLoginRepository
            )
    }
}
