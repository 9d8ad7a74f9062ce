package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Each call returns a new SplashInteractorImpl, and the incoming parameters are never read.
 */
internal class SplashPresenterFactory(
    val container: k.a.c.a.a
) : (k.a.b.e.a) -> SplashInteractor {
    /**
     * The cast throws ClassCastException unless resolution yields a UserDataHttpApi.
     */
    override fun invoke(params: k.a.b.e.a): SplashInteractor {
        // Resolved with empty definition parameters, not with the incoming ones
        val api = container.c().b().o(d_2("", UserDataHttpApi::class, null, b.a())) as UserDataHttpApi

        return SplashInteractorImpl(api)
    }
}
