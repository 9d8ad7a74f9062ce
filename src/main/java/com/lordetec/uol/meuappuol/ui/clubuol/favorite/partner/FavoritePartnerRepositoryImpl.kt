/*
 * Implements the data source by passing each call to ClubServiceApi with the user id read from
 * PreferencesStore. Adding and removing differ only in the endpoint and the trailing flag. Nothing
 * is cached here, and each method returns the service's Observable unchanged.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class FavoritePartnerRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi
) : FavoritePartnerDataSource {

    override fun removeFavorite(idtPartner: Int): Observable<Response<Boolean>> {
        // userIdPerson is read on every call, so a change of user applies to the next request.
        return clubServiceApi.removeFavorite(appSharedPreferences.userIdPerson, idtPartner, "I")
    }

    override fun addFavorite(idtPartner: Int): Observable<Response<Boolean>> {
        // The same arguments as removal, except the flag "A" where removal passes "I".
        return clubServiceApi.addFavorite(appSharedPreferences.userIdPerson, idtPartner, "A")
    }

    override fun getPartnerDetails(): Observable<Response<FavoritePartnerPage>> {
        return clubServiceApi.getPartnerFavorite(appSharedPreferences.userIdPerson)
    }

    override fun getPartnerPlaces(idtPartner: Int): Observable<Response<List<CouponResult>>> {
        // Here the partner id comes first and the user id second, the reverse of the add and
        // remove calls.
        return clubServiceApi.getPartnerPlace(idtPartner, appSharedPreferences.userIdPerson)
    }
}
