/*
 * Contract for fetching the statement history described by a StatementDetailsBody; HTTP errors
 * come back inside the Retrofit Response instead of failing the stream.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsBody
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse
import io.reactivex.Observable
import retrofit2.Response

interface StatementHistoryInteractor {
    fun fetchStatementDetails(
        apiToken: String,
        statementBody: StatementDetailsBody
    ): Observable<Response<StatementDetailsResponse>>
}
