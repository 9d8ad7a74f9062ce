/*
 * Implements CreditCardInteractor by forwarding each method's arguments unchanged to the matching
 * UserDataHttpApi call and returning that Observable. Scheduling, threading and response-code
 * handling are left to the caller.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

class CreditCardInteractorImpl(private val userDataHttpApi: UserDataHttpApi) :CreditCardInteractor{
    override fun saveDefaultCard(
        apiToken: String,
        cardUserDefault: CardUserDefault
    ): Observable<Response<Any>> {
        return userDataHttpApi.saveDefaultCard(apiToken, cardUserDefault)
    }

    override fun requestDischargeCard(apiToken: String, bodyCards: PaymentCardBody): Observable<Response<ResponseBody>> {
        // The raw ResponseBody comes back without parsing, so the caller has to read it.
        return userDataHttpApi.requestDischargeCard(apiToken,bodyCards)
    }

}
