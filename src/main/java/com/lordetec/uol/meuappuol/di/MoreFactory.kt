package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds MoreRepositoryImpl; PreferencesStore goes in as cacheStore and is looked up before
 * ClubServiceApi.
 */
internal class MoreFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		MoreRepository> {
	override fun invoke(it: k.a.b.e.a): MoreRepository {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return MoreRepositoryImpl(cacheStore = locatorFactory1
			.o(d_2("", PreferencesStore::class, null, parameters)) as
			PreferencesStore, api = locatorFactory1
			.o(d_2("", ClubServiceApi::class, null, parameters)) as
			ClubServiceApi)
	}
}
