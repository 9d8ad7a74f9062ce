/*
 * Provides an AuthInterceptor built with no arguments on each invoke; nothing is read from the
 * definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.AuthInterceptor
import org.koin.core.parameter.DefinitionParameters

internal object RemoteSetupConfigProvider : (DefinitionParameters) -> AuthInterceptor {
    override fun invoke(parametersDefinition: DefinitionParameters): AuthInterceptor {
        return AuthInterceptor()
    }
}
