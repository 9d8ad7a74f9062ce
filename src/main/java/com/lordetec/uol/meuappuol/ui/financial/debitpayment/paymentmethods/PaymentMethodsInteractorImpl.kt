package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import g.a.j_2
import retrofit2.Response

/**
 * Passes each call unchanged to UserDataHttpApi. Non-2xx replies still come back as Retrofit
 * Response values, so callers must check isSuccessful.
 */
class PaymentMethodsInteractorImpl(private val userDataHttpApi: UserDataHttpApi) : PaymentMethodsInteractor {
    override fun requestUserCard(apiToken: String, oauthBearerToken: ServerToken): j_2<Response<PaymentCardResponse>> {
        return userDataHttpApi.requestUserCard(apiToken, oauthBearerToken)
    }
    override fun checkUserDefaultCard(
        apiToken: String,
        oauthBearerToken: ServerToken
    ): j_2<Response<Any>> {
        return userDataHttpApi.checkUserDefaultCard(apiToken, oauthBearerToken)
    }

}
