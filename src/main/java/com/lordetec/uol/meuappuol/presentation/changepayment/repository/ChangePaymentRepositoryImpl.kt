/*
 * Implements the payment-change remote source by forwarding each call to ChangePaymentApi and
 * attaching the credentials kept in PreferencesStore. The tokens are read from the store on every
 * call, not held in fields, so a token saved after login or a refresh is used by the next request
 * without rebuilding this object. Every request sends the API bearer token. All requests except
 * verifyPayment also send the OAuth bearer token, either wrapped in a ServerToken or placed into
 * the submitted form.
 */
package com.lordetec.uol.meuappuol.presentation.changepayment.repository

import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePaymentResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentFormChange
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class ChangePaymentRepositoryImpl(
        private val appSharedPreferences: PreferencesStore,
        private val changePaymentApi: ChangePaymentApi
) : ChangePaymentRemoteSource {

    override fun verifyPayment(paymentId: Int): Observable<Response<MethodsPayment>> {
            // Only the API bearer token and the caller's paymentId are sent here, with no OAuth
            // token.
            return changePaymentApi.verifyMethodsPayment(appSharedPreferences.apiBearerToken,paymentId)
    }

    override fun fetchCreditCards(): Observable<Response<PaymentCardResponse>> {
        // The OAuth token goes in a ServerToken object, separate from the API bearer token
        // argument.
        return changePaymentApi.requestUserCreditCards(
                appSharedPreferences.apiBearerToken,
                ServerToken(appSharedPreferences.oauthBearerToken)
        )
    }

    override fun fetchDebitCards(): Observable<Response<List<DebitCardResponse>>> {
        return changePaymentApi.requestUserDebitCards(
                appSharedPreferences.apiBearerToken,
                ServerToken(appSharedPreferences.oauthBearerToken)
        )
    }

    override fun fetchPaymentMethods(): Observable<Response<List<ChangePayment>>> {
            return changePaymentApi.requestPaymentMethodsProducts(
                    appSharedPreferences.apiBearerToken,
                    ServerToken(appSharedPreferences.oauthBearerToken)
            )
    }
    override fun changePaymentMethod(paymentFormChange : PaymentFormChange): Observable<Response<ChangePaymentResponse>> {
            // The copy call builds a new form carrying the stored OAuth token, so the caller does
            // not need to set it, and the form it passed in is not sent as is.
            return changePaymentApi.changePaymentMethodsProducts(
                    appSharedPreferences.apiBearerToken,
                    paymentFormChange.copy(appSharedPreferences.oauthBearerToken)
            )
    }
}
