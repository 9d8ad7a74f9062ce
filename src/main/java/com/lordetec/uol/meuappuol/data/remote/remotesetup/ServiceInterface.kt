/*
 * Declares Retrofit Calls for a host-root JSON lookup decoded as ServerToken and for an OAuth
 * token request.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ServiceInterface {

    @GET("/?format=json")
    fun getIp(): Call<ServerToken>

    @FormUrlEncoded
    @POST("/oauth/token")
    fun requestToken(
        @Header("Date") date: String,
        @Field("cache-control") cacheControl: String,
        @Query("code") code: String,
        @Query("client_id") client_id: String,
        @Query("client_secret") client_secret: String,
        @Query("redirect_uri") redirect_uri: String,
        @Query("grant_type") grant_type: String,
        @Query("refresh") refresh: Boolean
    ): Call<TokenResponse>
}
