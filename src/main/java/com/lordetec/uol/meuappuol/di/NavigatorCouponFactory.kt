package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponRepository
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * CouponService is served here by CouponRepository, built from the PreferencesStore and
 * ClubServiceApi entries looked up through module.
 */
internal class NavigatorCouponFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		CouponService> {
	override fun invoke(it: k.a.b.e.a): CouponService {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return CouponRepository(preferenceStore = locatorFactory1
			.o(d_2("", PreferencesStore::class, null, parameters)) as
			PreferencesStore, api = locatorFactory1
			.o(d_2("", ClubServiceApi::class, null, parameters)) as
			ClubServiceApi)
	}
}
