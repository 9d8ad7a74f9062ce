package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import g.a.j_2
import retrofit2.q

/**
 * Each request reads userIdPerson from preferences when it is made, so the stored user at that
 * moment is sent.
 */
class FavoritePartnerRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi
) : FavoritePartnerDataSource {

    override fun removeFavorite(idtPartner: Int): j_2<q<Boolean>> {
        // Removal sends the fixed flag "I" and addition sends "A"; each stays with its own
        // endpoint.
        return clubServiceApi.removeFavorite(appSharedPreferences.userIdPerson, idtPartner, "I")
    }

    override fun addFavorite(idtPartner: Int): j_2<q<Boolean>> {
        return clubServiceApi.addFavorite(appSharedPreferences.userIdPerson, idtPartner, "A")
    }

    override fun getPartnerDetails(): j_2<q<FavoritePartnerPage>> {
        return clubServiceApi.getPartnerDetails(appSharedPreferences.userIdPerson)
    }

    override fun getPartnerPlaces(idtPartner: Int): j_2<q<List<CouponResult>>> {
        // This call takes idtPartner before the user id, the reverse of the other calls.
        return clubServiceApi.getPartnerPlace(idtPartner, appSharedPreferences.userIdPerson)
    }
}
