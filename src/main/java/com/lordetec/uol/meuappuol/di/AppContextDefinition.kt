package com.lordetec.uol.meuappuol.di

import android.content.Context
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the application context from the container's registry and builds the store.
internal class AppContextDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> PreferencesStore {

    override fun invoke(parameters: k.a.b.e.a): PreferencesStore {
        val contextParameters = b.a()
        // The cast throws if the registry's result is null or is not a Context, so the store is
        // never built without one.
        val context = container.c().b()
            .o(d_2("", Context::class, null, contextParameters)) as Context
        return PreferencesStore(
            context
        )
    }
}
