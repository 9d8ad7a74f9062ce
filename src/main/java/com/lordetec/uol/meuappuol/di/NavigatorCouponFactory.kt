/*
 * Maps the CouponService type to a CouponRepository. The repository is constructed on each invoke
 * from the PreferencesStore and ClubServiceApi that the held Koin scope resolves.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class NavigatorCouponFactory(private val module: Scope) : Function1<DefinitionParameters,
		CouponService> {
	/**
	 * Returning the CouponService type hides the CouponRepository class from callers.
	 */
	override fun invoke(it: DefinitionParameters): CouponService {
		return CouponRepository(preferences = module.get<PreferencesStore>(), api = module.get<ClubServiceApi>())
	}
}
