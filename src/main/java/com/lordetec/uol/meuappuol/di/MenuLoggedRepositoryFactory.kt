/*
 * Koin factory that builds the logged-in menu repository from three container lookups: the user
 * data API, the club service API and the preferences store.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Named arguments are evaluated in the order written: UserDataHttpApi, then ClubServiceApi, then
 * PreferencesStore, which is passed as cacheStore.
 */
internal class MenuLoggedRepositoryFactory(private val module: Scope) : Function1<DefinitionParameters,
		MenuLoggedRepository> {
	/**
	 * Each call returns a new MenuLoggedRepositoryImpl, and the definition parameters are never
	 * read.
	 */
	override fun invoke(it: DefinitionParameters): MenuLoggedRepository {
		return MenuLoggedRepositoryImpl(
			userDataHttpApi = module.get<UserDataHttpApi>(),
			clubServiceApi = module.get<ClubServiceApi>(),
			appSharedPreferences = module.get<PreferencesStore>())
	}
}
