/*
 * Contract for fetching one month's statement entries; the Retrofit Response wrapper lets callers
 * inspect the HTTP status themselves.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import com.lordetec.uol.meuappuol.data.contactus.StatementChildResponse
import io.reactivex.Observable
import retrofit2.Response

interface StatementDetailsInteractor {
    fun fetchStatementMonth(
        apiToken: String,
        monthId: String
    ): Observable<Response<List<StatementChildResponse>>>
}
