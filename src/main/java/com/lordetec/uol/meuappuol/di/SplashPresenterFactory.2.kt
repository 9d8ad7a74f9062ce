package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashPresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import k.a.b.d.d_2
import k.a.b.e.b

/*
 * Each dependency is resolved from the container's context with empty parameters.
 */
internal class SplashPresenterFactory(
    private val container: k.a.c.a.a
) : Function1<k.a.b.e.a, SplashPresenter> {

    /**
     * Parameters are ignored. Dependencies resolve left to right, interactor first; a null or
     * wrongly typed result makes its cast throw before the presenter is built.
     */
    override fun invoke(parameters: k.a.b.e.a): SplashPresenter {
        return SplashPresenter(
            container.c().b().o(d_2("", SplashInteractor::class, null, b.a())) as SplashInteractor,
            container.c().b().o(d_2("", SchedulerProvider::class, null, b.a())) as SchedulerProvider,
            container.c().b().o(d_2("", RemoteConfigService::class, null, b.a())) as RemoteConfigService
        )
    }
}
