/*
 * Declares the two calls the payment-methods screen needs: fetching the user's cards and checking
 * the default card. Each call returns an Observable of a raw Retrofit Response.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import io.reactivex.Observable
import retrofit2.Response

interface PaymentMethodsInteractor {
    fun requestUserCard(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<PaymentCardResponse>>
    fun checkUserDefaultCard(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<Any>>
}
