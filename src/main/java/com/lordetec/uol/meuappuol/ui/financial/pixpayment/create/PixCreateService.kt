/*
 * Abstracts the two Pix requests. Each returns a Single of a Retrofit Response, so the caller
 * checks the HTTP code and body itself and does not get an error for non-2xx codes.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import com.lordetec.uol.meuappuol.data.contactus.ProcessQuittancePixResponse

import io.reactivex.Single

import java.math.BigDecimal

import retrofit2.Response

interface PixCreateService {

    fun requestQuittanceByPix(
        userId: Long,
        apiToken: String,
        userToken: String,
        chargeValue: BigDecimal
    ): Single<Response<ProcessQuittancePixResponse>>

    fun requestPixProcessStatus(
        apiToken: String,
        processId: String
    ): Single<Response<ProcessQuittancePixResponse>>
}
