/*
 * Answers requests for HighlightsService with a ClubRemoteRepository built from the
 * PreferencesStore and the ClubServiceApi, both taken from the container by type.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.ClubRemoteRepository
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class HighlightsDefinition(private val container: Scope) :
    (DefinitionParameters) -> HighlightsService {

    /**
     * Lookup parameters are ignored. The store and the API are passed in the same order they were
     * resolved.
     */
    override fun invoke(parameters: DefinitionParameters): HighlightsService {
        val preferencesStore = container.get<PreferencesStore>()
        val clubServiceApi = container.get<ClubServiceApi>()
        return ClubRemoteRepository(
            preferencesStore,
            clubServiceApi
        )
    }
}
