/*
 * Contract for fetching the account statement list with an API token and a server token, emitted
 * as an Rx Observable of the Retrofit response.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import io.reactivex.Observable
import retrofit2.Response

interface AccountStatementRepository {

    fun fetchAccountStatement(apiToken: String, authToken: ServerToken): Observable<Response<List<AccountStatement>>>

}
