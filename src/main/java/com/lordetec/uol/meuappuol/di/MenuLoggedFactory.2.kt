package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Named arguments are evaluated in the order written: UserDataHttpApi, then ClubServiceApi, then
 * PreferencesStore, which is passed as cacheStore.
 */
internal class MenuLoggedFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		MenuLoggedRepository> {
	override fun invoke(it: k.a.b.e.a): MenuLoggedRepository {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return MenuLoggedRepositoryImpl(
			userDataHttpApi = locatorFactory1
				.o(d_2("", UserDataHttpApi::class, null, parameters)) as
				UserDataHttpApi,
			clubServiceApi = locatorFactory1
			.o(d_2("", ClubServiceApi::class, null, parameters)) as
				ClubServiceApi,
			cacheStore = locatorFactory1
				.o(d_2("", PreferencesStore::class, null, parameters))
			as PreferencesStore)
	}
}
