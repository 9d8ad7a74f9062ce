package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import g.a.j_2
import i.d0
import retrofit2.Response

/**
 * These calls take only the API token; no ServerToken is sent, unlike the payment methods calls.
 */
interface CreditCardInteractor {
    fun saveDefaultCard(
        apiToken: String,
        cardUserDefault: CardUserDefault
    ): j_2<Response<Any>>

    fun requestDischargeCard(apiToken: String, bodyCards: PaymentCardBody): j_2<Response<d0>>
}
