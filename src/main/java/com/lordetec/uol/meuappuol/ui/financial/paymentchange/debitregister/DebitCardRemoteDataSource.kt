/*
 * Implements DebitCardDataSource over ChangePaymentApi and adds the tokens kept in
 * PreferencesStore, so presenters never handle them. Both calls send apiBearerToken. Registration
 * also puts oauthBearerToken into the request body. The tokens are read from preferences on every
 * call, so a stored change applies to the next request.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.DebitCardRegister
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.payment.model.QuittanceByPix
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Observable
import retrofit2.Response

/**
 * Implementation of debit card registration
 */
class DebitCardRemoteDataSource constructor(
    private val appSharedPreferences: PreferencesStore,
    private val changePaymentApi: ChangePaymentApi
) : DebitCardDataSource {

    override fun verifyPaymentMethods(idPerson: Int): Observable<Response<MethodsPayment>> {
        return changePaymentApi.verifyMethodsPayment(appSharedPreferences.apiBearerToken, idPerson)
    }

    override fun registerDebitCard(debitCardRegister: DebitCardRegister): Observable<Response<QuittanceByPix>> {
        // copy leaves the caller's object unchanged and replaces only accessToken with the stored
        // OAuth token.
        val registration = debitCardRegister.copy(accessToken = appSharedPreferences.oauthBearerToken)
        return changePaymentApi.registerDebitCard(appSharedPreferences.apiBearerToken, registration)
    }
}
