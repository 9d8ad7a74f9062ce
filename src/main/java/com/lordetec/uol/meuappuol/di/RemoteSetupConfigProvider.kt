package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.AuthInterceptor
import k.a.b.e.a

/**
 * Provides a new AuthInterceptor with no dependencies on each invocation.
 */
internal object RemoteSetupConfigProvider : (a) -> AuthInterceptor {
    override fun invoke(parametersDefinition: a): AuthInterceptor {
        return AuthInterceptor()
    }
}
