/*
 * Declares the main Retrofit endpoints for user data, payments and statements, Pix quittances,
 * notifications, terms logging, sites, domains and product listings. Most methods send the
 * caller's Authorization header, and many post a ServerToken body. Methods returning Call run only
 * when executed or enqueued, while those returning Observable issue a new request per
 * subscription; with an Observable of Response, HTTP error statuses come through onNext, and only
 * requestDetailsProducts and recommendedProducts surface them through onError. Paths are relative
 * to the base URL except deleteNotification, whose leading slash resolves it from the host root.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials
import com.lordetec.uol.meuappuol.data.contactus.BodyCreateQuittancePix
import com.lordetec.uol.meuappuol.data.contactus.BodyGetStatusQuittancePix
import com.lordetec.uol.meuappuol.data.contactus.BodyIdsNotifications
import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.PixQuittanceStatus
import com.lordetec.uol.meuappuol.data.contactus.ProcessQuittancePixResponse
import com.lordetec.uol.meuappuol.data.contactus.PixProcessRequest
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RatingBody
import com.lordetec.uol.meuappuol.data.contactus.RecommendedList
import com.lordetec.uol.meuappuol.data.contactus.SettlementBody
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsBody
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.DigitalSecurity
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Several endpoints appear twice with different return types: tokenAccess as both Call and
 * Observable, and payment/pix/status twice with identical signatures.
 */
interface UserDataHttpApi {

    // Get User Data
    @POST("tokenAccess")
    fun findDataUser(@Header("Authorization") token: String, @Body serverToken: ServerToken): Call<DataUser>

    // Get User Data (as Observable)
    @POST("tokenAccess")
    fun findDataUserTest(@Header("Authorization") token: String, @Body serverToken: ServerToken): Observable<Response<DataUser>>

    // Get Product List
    @POST("payment")
    fun requestPaymentProducts(@Header("Authorization") token: String, @Body serverToken: ServerToken): Call<List<PaymentProduct>>

    // Get Account Statement
    @POST("payment/extratoResumido")
    fun requestAccountStatement(@Header("Authorization") token: String, @Body serverToken: ServerToken): Observable<Response<List<AccountStatement>>>

    // Get Account Statement Details
    @POST("payment/extratoDetalhado")
    fun requestStatementDetails(@Header("Authorization") headers: String, @Body request: StatementDetailsBody): Observable<Response<StatementDetailsResponse>>

    // Get Statement Month
    @GET("payment/dadosFatura/{idStatament}")
    fun requestStatementMonth(@Header("Authorization") headers: String, @Path("idStatament") idStatament: String): Observable<Response<List<StatementChildResponse>>>

    // Get Notifications
    @POST("notificacao/publico/{public}")
    fun requestNotifications(@Path("public") pathPublic: Int, @Body serverToken: ServerToken): Call<List<Notification>>

    // Get Payment Card Products
    @POST("payment/cartoes")
    fun requestUserCard(@Header("Authorization") headers: String, @Body serverToken: ServerToken): Observable<Response<PaymentCardResponse>>

    // Discharge Card Products
    @POST("payment/quitacaoCartaoExistente")
    fun requestDischargeCard(@Header("Authorization") headers: String, @Body request: PaymentCardBody): Observable<Response<ResponseBody>>

    // List User Debits
    @POST("payment/debitos")
    fun requestUserDebit(
        @Header("Authorization") token: String,
        @Query(value = "pix_enabled") pixEnabled: Boolean,
        @Body serverToken: ServerToken
    ): Observable<Response<List<DebitPayment>>>

    // List User Debit Cards
    @POST("payment/cartoes/debitoAutomatico")
    fun requestUserDebitCards(
        @Header("Authorization") headers: String,
        @Body serverToken: ServerToken
    ): Observable<Response<List<DebitCardResponse>>>

    // Discharge Billet product
    @POST("payment/quitacaoBoleto")
    fun requestDischargeBillet(@Header("Authorization") headers: String, @Body request: SettlementBody): Observable<Response<PaymentProduct>>

    // Get Payment Card
    @POST("cartaoDefault/user")
    fun checkUserDefaultCard(@Header("Authorization") headers: String, @Body serverToken: ServerToken): Observable<Response<Any>>

    // Create Pix Quittance
    @POST("payment/pix/create")
    fun requestQuittanceByPix(
        @Header("Authorization") headers: String,
        @Body request: BodyCreateQuittancePix
    ): Observable<Response<ProcessQuittancePixResponse>>

    /**
     * Sends BodyGetStatusQuittancePix and decodes PixQuittanceStatus; the next method builds the
     * identical request.
     */
    @POST("payment/pix/status")
    fun requestGetStatusQuittancePixById(
        @Header("Authorization") headers: String,
        @Body request: BodyGetStatusQuittancePix
    ): Observable<Response<PixQuittanceStatus>>

    /**
     * Same URL, body and result as requestGetStatusQuittancePixById, so choosing one over the
     * other changes nothing on the wire.
     */
    @POST("payment/pix/status")
    fun requestGetStatusQuittancePixByIdWithData(
        @Header("Authorization") headers: String,
        @Body request: BodyGetStatusQuittancePix
    ): Observable<Response<PixQuittanceStatus>>

    /**
     * Uses PUT rather than POST and sends BodyIdsNotifications as the JSON body.
     */
    @PUT("/notificacao/desativarNotificacao")
    fun deleteNotification(
        @Header("Authorization") headers: String,
        @Body notifications: BodyIdsNotifications
    ): Observable<Response<ResponseBody>>

    /**
     * Posts NotificationTokenBody; the reply is left as an unparsed ResponseBody.
     */
    @POST("secretUserFirebase")
    fun saveUserTokenNotification(
        @Header("Authorization") headers: String,
        @Body userToken: NotificationTokenBody
    ): Observable<Response<ResponseBody>>

    /**
     * Form-encoded: client, username, password and grant_type form the body, while the
     * Authorization header carries whatever credentials string the caller built; the reply is
     * decoded as ApiCredentials.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun oAuthApi(
        @Header("Authorization") credentials: String,
        @Field("client") client: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Call<ApiCredentials>

    /**
     * Decodes the same ProcessQuittancePixResponse type that requestQuittanceByPix returns, from
     * the status/process path.
     */
    @POST("payment/pix/status/process")
    fun requestPixProcessStatus(
        @Header("Authorization") headers: String,
        @Body request: PixProcessRequest
    ): Observable<Response<ProcessQuittancePixResponse>>

    /**
     * Elements are typed Any, so the Gson converter yields maps, lists, strings, doubles or
     * booleans rather than model objects.
     */
    @POST("log/user")
    fun checkTermSaved(@Header("Authorization") headers: String, @Body serverToken: ServerToken): Observable<Response<List<Any>>>

    /**
     * The ServerToken passed as save is the whole body; the reply stays an unparsed ResponseBody
     * behind a Call.
     */
    @POST("log")
    fun requestSaveAcceptTerms(@Header("Authorization") headers: String, @Body save: ServerToken): Call<ResponseBody>

    @POST("dominios")
    fun getUserDomains(@Header("Authorization") headers: String, @Body serverToken: ServerToken): Observable<Response<Domains>>

    /**
     * Two Long ids fill the path in order: inscription 10 and product 20 give seguranca/10/20.
     */
    @GET("seguranca/{idinscricao}/{idproduto}")
    fun requestUrlSecutiry(
        @Header("Authorization") headers: String,
        @Path("idinscricao") inscription: Long,
        @Path("idproduto") product: Long
    ): Call<List<DigitalSecurity>>

    /**
     * The ServerToken is the body while idRoute picks the last segment: 3 gives email/send/3.
     */
    @POST("email/send/{idRoute}")
    fun requestSendEmail(
        @Header("Authorization") headers: String,
        @Body serverToken: ServerToken,
        @Path("idRoute") idRoute: Int
    ): Call<ResponseBody>

    /**
     * Returns a Call, so the list of SiteCreator arrives only after execute or enqueue.
     */
    @POST("criadorsite")
    fun requestUserSites(
        @Header("Authorization") headers: String,
        @Body serverToken: ServerToken
    ): Call<List<SiteCreator>>

    /**
     * A GET with only the Authorization header and no body or query.
     */
    @GET("products/listagem")
    fun requestAcsitionProducts(@Header("Authorization") headers: String): Observable<Response<List<ProductInfo>>>

    /**
     * Posts CardUserDefault to cartaoDefault, the sibling of the cartaoDefault/user lookup; the
     * reply is typed Any, so Gson hands back untyped maps or primitives.
     */
    @POST("cartaoDefault")
    fun saveDefaultCard(@Header("Authorization") headers: String, @Body body: CardUserDefault): Observable<Response<Any>>

    /**
     * Posts the ServerToken and decodes a list of ProductMosaico.
     */
    @POST("products/mosaico")
    fun requestProductsMosaico(@Header("Authorization") headers: String, @Body serverToken: ServerToken): Observable<Response<List<ProductMosaico>>>

    /**
     * The id follows the fixed android segment, so 5 gives products/details/android/5; without a
     * Response wrapper, a non-2xx status becomes an HttpException in onError.
     */
    @GET("products/details/android/{id}")
    fun requestDetailsProducts(@Header("Authorization") headers: String, @Path("id") pathId: Long): Observable<ProductsDetails>

    /**
     * Also unwrapped: an error status ends the stream through onError instead of emitting a list.
     */
    @GET("recomendados/{idproduto}")
    fun recommendedProducts(@Header("Authorization") headers: String, @Path("idproduto") idProduct: Long): Observable<List<RecommendedList>>

    /**
     * Sends RatingBody and keeps the reply as an unparsed ResponseBody inside the Response.
     */
    @POST("avaliacao")
    fun saveFeedbackRating(@Header("Authorization") headers: String, @Body body: RatingBody): Observable<Response<ResponseBody>>
}
