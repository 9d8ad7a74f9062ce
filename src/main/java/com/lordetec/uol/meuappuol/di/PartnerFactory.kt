/*
 * Returns a FavoritePartnerDataSource implemented by FavoritePartnerRepositoryImpl. It is built
 * from a PreferencesStore and a ClubServiceApi that the Koin scope resolves each time invoke runs.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class PartnerFactory(private val module: Scope) : Function1<DefinitionParameters,
		FavoritePartnerDataSource> {
	/**
	 * Ignores the DefinitionParameters, so the result depends only on what the scope holds when
	 * called.
	 */
	override fun invoke(it: DefinitionParameters): FavoritePartnerDataSource {
		return FavoritePartnerRepositoryImpl(appSharedPreferences = module.get<PreferencesStore>(), clubServiceApi = module.get<ClubServiceApi>())
	}
}
