package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The online-store API. The API token goes unchanged as the Authorization header, and the OAuth
 * token as the access_token header (these calls have no ServerToken body). storeId is the app's
 * store id (Store.id). HTTP errors arrive as a Response with isSuccessful false.
 */
interface VirtuolStoreApi {

    /**
     * 200 when the saved panel credentials of the store are right, 502 when they are wrong.
     */
    @GET("loja-virtual/{storeId}/autenticacao")
    fun verifyIfStoreIsAuthenticated(@Path("storeId") storeId: Long): Single<Response<Boolean>>

    /**
     * 200 once panel credentials were registered for the store, 404 before.
     */
    @GET("loja-virtual/{storeId}/configuracao")
    fun verifyIfConfigurationHasDone(@Path("storeId") storeId: Long): Single<Response<JsonObject>>

    @POST("loja-virtual/{storeId}/credenciais")
    fun registerNewCredentials(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Body request: Credentials
    ): Single<Response<JsonObject>>

    @PUT("loja-virtual/{storeId}/credenciais")
    fun updateCredentials(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Body request: Credentials
    ): Single<Response<JsonObject>>

    @GET("loja-virtual/{storeId}")
    fun getStoreDetails(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long
    ): Single<Response<Store.Detail>>

    @GET("loja-virtual")
    fun getStores(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String
    ): Single<Response<List<Store>>>

    @GET("loja-virtual/{storeId}/dominios")
    fun getStoreDomain(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long
    ): Single<Response<List<Store.Domain>>>

    /**
     * Best sellers of the orders placed from startDate to finalDate (yyyy-MM-dd); days is how many
     * the ranking holds (the dashboard sends 10).
     */
    @GET("loja-virtual/{storeId}/resumo/produtos")
    fun getProductsSummary(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Query("dataInicial") startDate: String,
        @Query("dataFinal") finalDate: String,
        @Query("days") days: Int
    ): Single<Response<List<TopProduct>>>

    @GET("loja-virtual/{storeId}/resumo/pedidos")
    fun getOrdersSummary(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Query("dataInicial") startDate: String,
        @Query("dataFinal") finalDate: String,
        @Query("days") days: Int
    ): Single<Response<TopOrder>>

    @GET("loja-virtual/{storeId}/pedidos/{orderId}")
    fun searchOrderById(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Path("orderId") orderId: String
    ): Single<Response<Order>>

    /**
     * page is the number of orders already loaded (an offset); status "none" asks for every
     * status. The X-Total-Count header holds the count of all matching orders.
     */
    @GET("loja-virtual/{storeId}/pedidos")
    fun getOrders(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Query("offset") page: Int,
        @Query("dataInicial") startDate: String,
        @Query("dataFinal") finalDate: String,
        @Query("status") status: String
    ): Single<Response<List<Order>>>

    /**
     * page is the 1-based position of the first product wanted (0 also starts at the first). The
     * X-Total-Count header holds the count of all products.
     */
    @GET("loja-virtual/{storeId}/produtos")
    fun getProducts(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Query("page") page: Int
    ): Single<Response<List<Product>>>

    @GET("loja-virtual/{storeId}/produtos/busca")
    fun searchProduct(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Query("texto") search: String
    ): Single<Response<List<Product>>>

    @PUT("loja-virtual/{storeId}/produtos/{idProduct}")
    fun updateProduct(
        @Header("access_token") oauthBearerToken: String,
        @Header("Authorization") bearerToken: String,
        @Path("storeId") storeId: Long,
        @Path("idProduct") idProduct: Int,
        @Body product: Product
    ): Single<Response<Product>>
}
