/*
 * Requests the payment product list through UserDataHttpApi and returns the Retrofit result to a
 * PaymentPresenter. loadPaymentProducts builds the call and enqueues it with a private callback,
 * so it returns before any result arrives. The callback then makes one presenter call for each
 * outcome: transport failure, 200, 204 or any other status.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentInteractor(private val userDataHttpApi: UserDataHttpApi) {

    fun loadPaymentProducts(onFinishedListener: PaymentPresenter, apiToken: String, authToken: ServerToken) {
        val paymentProductsCallReturn = userDataHttpApi.requestPaymentProducts(apiToken, authToken)
        // enqueue runs the request off the calling thread, so the presenter only learns the
        // outcome through PaymentProductsCallback.
        paymentProductsCallReturn.enqueue(PaymentProductsCallback(onFinishedListener))
    }

    private class PaymentProductsCallback(private val onFinishedListener: PaymentPresenter) : Callback<List<PaymentProduct>> {

        /**
         * Reached only when no HTTP response arrived. The Throwable is passed on unchanged so the
         * presenter can inspect it.
         */
        override fun onFailure(call: Call<List<PaymentProduct>>, t: Throwable) {
            onFinishedListener.onRequestFailed(t)
        }

        /**
         * 200 and 204 are shown as results; any other status code is shown as an error.
         * A 200 body may be null, which the presenter shows as an error.
         */
        override fun onResponse(call: Call<List<PaymentProduct>>, response: Response<List<PaymentProduct>>) {
            val code = response.code()
            if (code == 200) {
                onFinishedListener.showPaymentProducts(response.body())
            }
            if (code == 204) {
                onFinishedListener.showNoProducts()
            }
            if (code != 200 && code != 204) {
                onFinishedListener.showError()
            }
        }
    }
}
