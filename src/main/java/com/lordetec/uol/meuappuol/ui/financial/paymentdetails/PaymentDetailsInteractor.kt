/*
 * Sends the payment email request through UserDataHttpApi and reports the outcome to a
 * PaymentDetailsPresenter, and holds the retry limit. The call is enqueued asynchronously, so
 * sendPaymentEmail returns at once and the presenter hears back later through one of three
 * callbacks.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentDetailsInteractor(private val userDataHttpApi: UserDataHttpApi) {

    fun sendPaymentEmail(
        onFinishedListener: PaymentDetailsPresenter,
        apiToken: String,
        authToken: ServerToken,
        failCount: Int
    ) {
        userDataHttpApi.requestSendEmail(apiToken, authToken, failCount)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    onFinishedListener.onEmailRequestFailure(t)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only 2xx codes count as success. Any other HTTP status goes to
                    // onEmailSendError, while transport failures arrive in onFailure instead.
                    if(response.isSuccessful)
                        onFinishedListener.onEmailSendSuccess()
                    else
                        onFinishedListener.onEmailSendError()
                }
            })
    }

    /**
     * Counts 0, 1 and 2 allow a retry; 3 and above do not.
     */
    fun isRetryAllowed(failCount: Int) = failCount < 3
}
