package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import g.a.j_2
import retrofit2.q

/**
 * Partner lookups and favorite changes are keyed by idtPartner; implementations supply the user.
 */
interface FavoritePartnerDataSource {

    fun removeFavorite(idtPartner: Int): j_2<q<Boolean>>

    fun addFavorite(idtPartner: Int): j_2<q<Boolean>>

    fun getPartnerDetails(): j_2<q<FavoritePartnerPage>>

    fun getPartnerPlaces(idtPartner: Int): j_2<q<List<CouponResult>>>
}
