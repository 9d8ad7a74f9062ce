/*
 * Fetches the payment status of a Pix quittance as a stream of raw HTTP responses.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.data.contactus.PixQuittanceStatus
import io.reactivex.Observable
import retrofit2.Response

interface PixStatusRepository {
    fun getPixStatus(authorization: String, quittanceId: Long) : Observable<Response<PixQuittanceStatus>>
}
