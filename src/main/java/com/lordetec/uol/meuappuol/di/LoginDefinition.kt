package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginInteractor
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class LoginDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> LoginInteractor {

    /**
     * LoginInteractor is both the declared type and the built type, so no interface sits between
     * callers and this class.
     */
    override fun invoke(parameters: k.a.b.e.a): LoginInteractor {
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        val remoteConfigParameters = b.a()
        // This is resolved after the user data API. If that earlier lookup throws, this one never
        // runs.
        val remoteConfigService = container.c().b()
            .o(d_2("", RemoteConfigService::class, null, remoteConfigParameters)) as RemoteConfigService
        return LoginInteractor(
            userDataHttpApi,
            remoteConfigService
        )
    }
}
