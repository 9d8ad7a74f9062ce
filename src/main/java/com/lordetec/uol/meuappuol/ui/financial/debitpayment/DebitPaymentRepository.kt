/*
 * Supplies the debit list as an Observable of the raw HTTP response, leaving status code handling
 * to the caller.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import io.reactivex.Observable
import retrofit2.Response

interface DebitPaymentRepository {
    fun requestDebits(bearer: String, token: ServerToken): Observable<Response<List<DebitPayment>>>
}
