/*
 * Fetches a product's payment methods from ChangePaymentApi, pairing the stored bearer token with
 * the product id and returning the API's observable as is.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

class ChangePaymentServiceImpl(
    private val appSharedPreferences: PreferencesStore,
    private val changePaymentApi: ChangePaymentApi
) : ChangePaymentService {
    /**
     * The token property is read on every call rather than captured at construction.
     */
    override fun fetchDebitBanks(productId: Int): Observable<Response<MethodsPayment>> =
        changePaymentApi
            .verifyMethodsPayment(appSharedPreferences.apiBearerToken, productId)
}
