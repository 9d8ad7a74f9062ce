/*
 * Declares the credit-card screen's two remote calls: saving the chosen default card, and sending
 * a PaymentCardBody through requestDischargeCard. Each is returned as an Observable of a Retrofit
 * Response.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface CreditCardInteractor {
    fun saveDefaultCard(
        apiToken: String,
        cardUserDefault: CardUserDefault
    ): Observable<Response<Any>>

    fun requestDischargeCard(apiToken: String, bodyCards: PaymentCardBody): Observable<Response<ResponseBody>>
}
