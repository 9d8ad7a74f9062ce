package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponService
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponServiceImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds FavoriteCouponServiceImpl from PreferencesStore and ClubServiceApi; both lookups share
 * one parameters value, and a mismatched cast throws ClassCastException.
 */
internal class FavoriteCouponFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		FavoriteCouponService> {
	override fun invoke(it: k.a.b.e.a): FavoriteCouponService {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return FavoriteCouponServiceImpl(preferenceStore = locatorFactory1
			.o(d_2("", PreferencesStore::class, null, parameters)) as
			PreferencesStore, api = locatorFactory1
			.o(d_2("", ClubServiceApi::class, null, parameters)) as
			ClubServiceApi)
	}
}
