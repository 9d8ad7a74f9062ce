package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import g.a.j_2
import retrofit2.Response

/**
 * Both calls take the same API token and ServerToken; PaymentMethodsPresenter sends them together.
 */
interface PaymentMethodsInteractor {
    fun requestUserCard(apiToken: String, oauthBearerToken: ServerToken): j_2<Response<PaymentCardResponse>>
    fun checkUserDefaultCard(apiToken: String, oauthBearerToken: ServerToken): j_2<Response<Any>>
}
