package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.data.contactus.PixQuittanceStatus
import g.a.j_2
import retrofit2.Response

/**
 * Source of a quittance's Pix status, keeping the full Retrofit Response so callers can read the
 * HTTP code.
 */
interface PixStatusRepository {
    fun getPixStatus(authorization: String, quittanceId: Long) : j_2<Response<PixQuittanceStatus>>
}
