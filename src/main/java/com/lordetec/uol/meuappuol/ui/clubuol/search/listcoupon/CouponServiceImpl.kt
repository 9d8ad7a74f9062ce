package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

/**
 * Every call except findPartnerCoupon sends the user id from preferences. It is read on each call,
 * so a change of user after construction is picked up.
 */
class CouponServiceImpl (
    appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi
) : FavoriteService {
    private val appPreferences: PreferencesStore = appSharedPreferences

    override fun addFavorite(id: Int): Single<Response<Boolean>> =
        clubServiceApi.removeFavorite(appPreferences.getUserIdPerson() , id, "I")

    override fun removeFavorite(id: Int): Single<Response<Boolean>> =
        clubServiceApi.addFavorite(appPreferences.getUserIdPerson() , id, "A")

    override fun getPlaceCoupons(id: Int): Single<Response<List<CouponResult>>> =
        clubServiceApi.getPartnerPlace(id, appPreferences.getUserIdPerson())

    override fun getFavoriteList(): Single<Response<FavoritePartnerPage>> =
        clubServiceApi.getFavoriteList(appPreferences.getUserIdPerson())

    /**
     * This lookup uses only the normalized partner and campaign names, with no user id.
     */
    override fun findPartnerCoupon(namPartnerNormalized: String,nameCampaing: String): Single<PartnerCoupons> =
        clubServiceApi.findPartnerCoupon(namPartnerNormalized ,nameCampaing)

}
