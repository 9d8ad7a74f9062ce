/*
 * Implements PaymentMethodsInteractor as a thin pass-through. Each method forwards its token
 * arguments unchanged to the matching UserDataHttpApi call and returns that Observable. No
 * scheduling, mapping or error handling is added, so callers get the API's Response exactly as it
 * comes.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import retrofit2.Response

class PaymentMethodsInteractorImpl(private val userDataHttpApi: UserDataHttpApi) : PaymentMethodsInteractor {
    override fun requestUserCard(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<PaymentCardResponse>> {
        return userDataHttpApi.requestUserCard(apiToken, oauthBearerToken)
    }
    override fun checkUserDefaultCard(
        apiToken: String,
        oauthBearerToken: ServerToken
    ): Observable<Response<Any>> {
        return userDataHttpApi.checkUserDefaultCard(apiToken, oauthBearerToken)
    }

}
