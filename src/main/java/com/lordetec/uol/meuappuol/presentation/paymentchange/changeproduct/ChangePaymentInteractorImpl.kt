/*
 * Builds both change-payment requests from stored credentials. Each call reads the API bearer
 * token and the OAuth bearer token from PreferencesStore at the moment it runs and wraps the OAuth
 * token in ServerToken. It then passes both to the matching API interface. Nothing is cached in
 * this class.
 */
package com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct

import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import g.a.j_2
import retrofit2.Response

internal class ChangePaymentInteractorImpl(
    private val appSharedPreferences: PreferencesStore,
    private val changePaymentApi: ChangePaymentApi,
    private val userDataHttpApi: UserDataHttpApi
) : ChangePaymentInteractor {

    override fun fetchUserCard(): j_2<Response<PaymentCardResponse>> {
        val apiBearerToken = appSharedPreferences.apiBearerToken
        val oauthBearerToken =
            ServerToken(appSharedPreferences.oauthBearerToken)
        return userDataHttpApi.requestUserCard(apiBearerToken, oauthBearerToken)
    }

    /**
     * Uses the same token pair as fetchUserCard but sends it to ChangePaymentApi instead of
     * UserDataHttpApi.
     */
    override fun fetchPaymentMethods(): j_2<Response<List<ChangePayment>>> {
        return changePaymentApi.requestPaymentMethodsProducts(
            appSharedPreferences.apiBearerToken,
            ServerToken(appSharedPreferences.oauthBearerToken)

        )
    }
}
