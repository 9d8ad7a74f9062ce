/*
 * Implements AccountStatementRepository by forwarding both tokens unchanged to
 * UserDataHttpApi.requestAccountStatement and returning its Observable as is, so the caller
 * receives the full Retrofit Response, status code included.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import retrofit2.Response

class AccountStatementRepositoryImpl(private val userDataHttpApi: UserDataHttpApi) : AccountStatementRepository {

    override fun fetchAccountStatement(apiToken: String, authToken: ServerToken): Observable<Response<List<AccountStatement>>> {
        return userDataHttpApi.requestAccountStatement(apiToken, authToken)
    }

}
