/*
 * Builds a FavoriteService from the held Scope: invoking it pulls a PreferencesStore and a
 * ClubServiceApi from the scope and wraps them in a new CouponServiceImpl.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.CouponServiceImpl
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.FavoriteService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class CouponListPresenterFactory(
    val container: Scope
) : (DefinitionParameters) -> FavoriteService {
    /**
     * The params argument is never read, and every call constructs a fresh instance, so nothing is
     * cached here.
     */
    override fun invoke(params: DefinitionParameters): FavoriteService {
        // Both dependencies are resolved with empty definition parameters
        val prefs = container.get<PreferencesStore>()
        val clubServiceApi = container.get<ClubServiceApi>()
        return CouponServiceImpl(prefs, clubServiceApi)
    }
}
