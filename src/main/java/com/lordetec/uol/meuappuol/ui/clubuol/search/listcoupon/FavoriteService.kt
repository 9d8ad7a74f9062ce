/*
 * Extends CouponService with favorite calls. Add and remove take a partner id, and getFavoriteList
 * fetches a page, each returned as an RxJava Observable of a Retrofit Response.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import io.reactivex.Observable
import retrofit2.Response

interface FavoriteService : CouponService {
    fun removeFavorite(
        idtPartner: Int
    ): Observable<Response<Boolean>>

    fun addFavorite(
        idtPartner: Int
    ): Observable<Response<Boolean>>

    fun getFavoriteList(): Observable<Response<FavoritePartnerPage>>
}
