package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.DefinitionParameters

/**
 * CouponService is served here by CouponRepository, built from the PreferencesStore and
 * ClubServiceApi entries looked up through module.
 */
internal class NavigatorCouponFactory(private val module: Scope) : Function1<DefinitionParameters,
		CouponService> {
	override fun invoke(it: DefinitionParameters): CouponService {
		val parameters = emptyParametersHolder()
		val locatorFactory1 = module
		return CouponRepository(preferences = locatorFactory1.get<PreferencesStore>(), api = locatorFactory1.get<ClubServiceApi>())
	}
}
