package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Returns a FavoritePartnerRepositoryImpl built from the PreferencesStore and ClubServiceApi
 * entries.
 */
internal class PartnerFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		FavoritePartnerDataSource> {
	override fun invoke(it: k.a.b.e.a): FavoritePartnerDataSource {
		// The same parameters value is passed to both lookups below.
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return FavoritePartnerRepositoryImpl(preferenceStore = locatorFactory1
			.o(d_2("", PreferencesStore::class, null, parameters)) as
			PreferencesStore, api = locatorFactory1
			.o(d_2("", ClubServiceApi::class, null, parameters)) as
			ClubServiceApi)
	}
}
