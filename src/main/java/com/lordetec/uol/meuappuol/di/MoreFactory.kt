/*
 * Supplies a MoreRepository as a MoreRepositoryImpl built from the scope's PreferencesStore and
 * ClubServiceApi. Each invoke call yields a new instance.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class MoreFactory(private val module: Scope) : Function1<DefinitionParameters,
		MoreRepository> {
	override fun invoke(it: DefinitionParameters): MoreRepository {
		// Koin throws if either dependency lacks a definition in the scope.
		return MoreRepositoryImpl(appSharedPreferences = module.get<PreferencesStore>(), clubServiceApi = module.get<ClubServiceApi>())
	}
}
