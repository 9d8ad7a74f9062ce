/*
 * Produces a FavoriteCouponService backed by FavoriteCouponServiceImpl. It takes a
 * PreferencesStore and a ClubServiceApi, both looked up in the Koin scope on every invoke, so each
 * call returns a new object.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponService
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class FavoriteCouponFactory(private val module: Scope) : Function1<DefinitionParameters,
		FavoriteCouponService> {
	/**
	 * The DefinitionParameters argument goes unused, so callers cannot pass values that change the
	 * built instance.
	 */
	override fun invoke(it: DefinitionParameters): FavoriteCouponService {
		return FavoriteCouponServiceImpl(appSharedPreferences = module.get<PreferencesStore>(), clubServiceApi = module.get<ClubServiceApi>())
	}
}
