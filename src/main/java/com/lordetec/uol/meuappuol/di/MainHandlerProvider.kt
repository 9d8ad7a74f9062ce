/*
 * Provides a Handler on the main Looper, so work posted to it runs on the Android main thread.
 */
package com.lordetec.uol.meuappuol.di

import android.os.Handler
import android.os.Looper
import org.koin.core.parameter.DefinitionParameters

internal object MainHandlerProvider : (DefinitionParameters) -> Handler {
    override fun invoke(parametersDefinition: DefinitionParameters): Handler {
        return Handler(Looper.getMainLooper())
    }
}
