/*
 * Delegates the status lookup to the HTTP API, wrapping the quittance id in a request body.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.data.contactus.BodyGetStatusQuittancePix
import com.lordetec.uol.meuappuol.data.contactus.PixQuittanceStatus
import io.reactivex.Observable
import retrofit2.Response

class PixStatusRepositoryImpl(private val userDataHttpApi: UserDataHttpApi) : PixStatusRepository {
    /**
     * The authorization string passes through unchanged; because the full Response is returned,
     * callers read HTTP error codes from it themselves.
     */
    override fun getPixStatus(authorization: String, quittanceId: Long): Observable<Response<PixQuittanceStatus>> {
        return userDataHttpApi.requestGetStatusQuittancePixById(
                authorization,
                BodyGetStatusQuittancePix(quittanceId)
        )
    }

}
