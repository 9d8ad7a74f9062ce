/*
 * Implements DebitPaymentRepository by forwarding each debit request to the HTTP API. It adds the
 * Pix flag, read from the remote config service on every call, so a change to the flag applies to
 * the next request.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import io.reactivex.Observable
import retrofit2.Response

class DebitPaymentRemoteDataSource(private val userDataHttpApi: UserDataHttpApi,
                                   private val remoteConfigService: RemoteConfigService) : DebitPaymentRepository{
    override fun requestDebits(apiToken: String, authToken: ServerToken): Observable<Response<List<DebitPayment>>> {
        return userDataHttpApi.requestUserDebit(apiToken, remoteConfigService.isPixEnabled, authToken)
    }
}
