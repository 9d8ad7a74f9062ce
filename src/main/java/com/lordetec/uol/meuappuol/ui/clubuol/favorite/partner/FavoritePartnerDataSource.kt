/*
 * Declares the remote operations for favorite partners. Each returns an RxJava Observable that
 * wraps a Retrofit Response, so callers can check the HTTP status as well as the body.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import io.reactivex.Observable
import retrofit2.Response

interface FavoritePartnerDataSource {

    fun removeFavorite(idtPartner: Int): Observable<Response<Boolean>>

    fun addFavorite(idtPartner: Int): Observable<Response<Boolean>>

    fun getPartnerDetails(): Observable<Response<FavoritePartnerPage>>

    fun getPartnerPlaces(idtPartner: Int): Observable<Response<List<CouponResult>>>
}
