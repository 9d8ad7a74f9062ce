package com.lordetec.uol.meuappuol.di

import android.content.Context
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the application context from the container's registry and builds the store.
internal class AppContextDefinition(private val container: Scope) :
    (DefinitionParameters) -> PreferencesStore {

    override fun invoke(parameters: DefinitionParameters): PreferencesStore {
        // The cast throws if the registry's result is null or is not a Context, so the store is
        // never built without one.
        val context = container.get<Context>()
        return PreferencesStore(
            context
        )
    }
}
