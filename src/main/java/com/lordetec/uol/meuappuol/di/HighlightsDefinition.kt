package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.ClubRemoteRepository
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsService
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class HighlightsDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> HighlightsService {

    /**
     * This builds a ClubRemoteRepository but exposes it only as HighlightsService.
     */
    override fun invoke(parameters: k.a.b.e.a): HighlightsService {
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        val clubParameters = b.a()
        val clubServiceApi = container.c().b()
            .o(d_2("", ClubServiceApi::class, null, clubParameters)) as ClubServiceApi
        // The store comes first, then the club API, matching both the lookup order and the
        // constructor's parameter order. The distinct types make any swap a compile error.
        return ClubRemoteRepository(
            preferencesStore,
            clubServiceApi
        )
    }
}
