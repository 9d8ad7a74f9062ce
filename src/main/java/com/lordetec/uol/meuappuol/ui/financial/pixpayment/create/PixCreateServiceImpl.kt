/*
 * Wraps each call's arguments into a request body and calls UserDataHttpApi with the API token
 * passed separately. Each API result is narrowed to exactly one Response.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import com.lordetec.uol.meuappuol.data.contactus.BodyCreateQuittancePix
import com.lordetec.uol.meuappuol.data.contactus.PixProcessRequest
import com.lordetec.uol.meuappuol.data.contactus.ProcessQuittancePixResponse
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi

import io.reactivex.Single

import java.math.BigDecimal

import retrofit2.Response

class PixCreateServiceImpl(
    private val userDataHttpApi: UserDataHttpApi
) : PixCreateService {

    override fun requestPixProcessStatus(
        apiToken: String,
        processId: String
    ): Single<Response<ProcessQuittancePixResponse>> {
        val request = PixProcessRequest(
            processId = processId
        )
        // singleOrError signals an error if the stream completes empty or emits more than one
        // item. That error reaches the presenter's error callback.
        return userDataHttpApi.requestPixProcessStatus(apiToken, request).singleOrError()
    }

    override fun requestQuittanceByPix(
        userId: Long,
        apiToken: String,
        userToken: String,
        chargeValue: BigDecimal
    ): Single<Response<ProcessQuittancePixResponse>> {
        // The user token goes into the body as accessToken and the user id as account, while
        // apiToken stays outside the body.
        val request = BodyCreateQuittancePix(
            accessToken = userToken,
            account = userId,
            chargeValue = chargeValue
        )
        return userDataHttpApi.requestQuittanceByPix(apiToken, request).singleOrError()
    }
}
