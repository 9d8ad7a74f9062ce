package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.CouponServiceImpl
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.FavoriteService
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Each call resolves both dependencies again and returns a new CouponServiceImpl, and the
 * parameters are never read.
 */
internal class CouponListPresenterFactory(
    val container: k.a.c.a.a
) : (k.a.b.e.a) -> FavoriteService {
    override fun invoke(params: k.a.b.e.a): FavoriteService {
        // Both dependencies are resolved with empty definition parameters
        val prefs = container.c().b().o(d_2("", PreferencesStore::class, null, b.a())) as PreferencesStore
        val clubServiceApi = container.c().b().o(d_2("", ClubServiceApi::class, null, b.a())) as ClubServiceApi
        return CouponServiceImpl(prefs, clubServiceApi)
    }
}
