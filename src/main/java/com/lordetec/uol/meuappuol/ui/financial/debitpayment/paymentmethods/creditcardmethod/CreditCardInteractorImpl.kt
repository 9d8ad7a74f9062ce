package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import g.a.j_2
import i.d0
import retrofit2.Response

/**
 * Passes calls straight to UserDataHttpApi. Results arrive as Retrofit Response values, so callers
 * must check isSuccessful themselves.
 */
class CreditCardInteractorImpl(private val userDataHttpApi: UserDataHttpApi) :CreditCardInteractor{
    override fun saveDefaultCard(
        apiToken: String,
        cardUserDefault: CardUserDefault
    ): j_2<Response<Any>> {
        return userDataHttpApi.saveDefaultCard(apiToken, cardUserDefault)
    }

    override fun requestDischargeCard(apiToken: String, bodyCards: PaymentCardBody): j_2<Response<d0>> {
        return userDataHttpApi.requestDischargeCard(apiToken,bodyCards)
    }

}
