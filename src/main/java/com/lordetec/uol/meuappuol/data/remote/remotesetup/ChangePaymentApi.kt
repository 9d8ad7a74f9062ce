/*
 * Declares Retrofit endpoints for listing products' payment forms, switching a product to credit
 * card or automatic debit, registering debit cards and listing the user's cards. Each call sends
 * the caller's Authorization header and returns an Observable of Response, so non-2xx statuses
 * arrive as a Response with an error code rather than through onError, and each subscription
 * issues a fresh request.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePaymentResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.DebitCardRegister
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentFormChange
import com.lordetec.uol.meuappuol.data.contactus.DebitFormChange
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.payment.model.QuittanceByPix

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ChangePaymentApi {

    /**
     * Paths carry no leading slash, so they resolve under the base URL's path.
     */
    @POST("forma-pagamento/produtos")
    fun requestPaymentMethodsProducts(
        @Header("Authorization") token: String,
        @Body serverToken: ServerToken
    ): Observable<Response<List<ChangePayment>>>

    @POST("forma-pagamento/alterar")
    fun changePaymentMethodsProducts(
        @Header("Authorization") token: String,
        @Body paymentFormChange: PaymentFormChange
    ): Observable<Response<ChangePaymentResponse>>

    @POST("forma-pagamento/cadastrar/debitoAutomatico")
    fun registerDebitCard(
        @Header("Authorization") token: String,
        @Body paymentCardData: DebitCardRegister
    ): Observable<Response<QuittanceByPix>>

    /**
     * Same endpoint and body as UserDataHttpApi.requestUserCard.
     */
    @POST("payment/cartoes")
    fun requestUserCreditCards(
        @Header("Authorization") token: String,
        @Body serverToken: ServerToken
    ): Observable<Response<PaymentCardResponse>>

    /**
     * Same request as UserDataHttpApi.requestUserDebitCards.
     */
    @POST("payment/cartoes/debitoAutomatico")
    fun requestUserDebitCards(
        @Header("Authorization") token: String,
        @Body serverToken: ServerToken
    ): Observable<Response<List<DebitCardResponse>>>

    /**
     * Like registerDebitCard, the reply is decoded as QuittanceByPix.
     */
    @POST("forma-pagamento/alterar/debitoAutomatico")
    fun changePaymentToAutomaticDebit(
        @Header("Authorization") token: String,
        @Body paymentForm: DebitFormChange
    ): Observable<Response<QuittanceByPix>>

    /**
     * productGroupId becomes the last path segment: 7 gives forma-pagamento/paymentMethodsFor/7,
     * sent as a GET with no body.
     */
    @GET("forma-pagamento/paymentMethodsFor/{productGroupId}")
    fun verifyMethodsPayment(
        @Header("Authorization") token: String,
        @Path("productGroupId") productGroupId: Int
    ): Observable<Response<MethodsPayment>>
}
