package com.lordetec.uol.meuappuol.presentation.changepayment.contract

import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePaymentResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentFormChange
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import g.a.j_2
import retrofit2.Response

/**
 * Each call yields a Retrofit Response, so HTTP error statuses arrive as a Response for the caller
 * to check rather than as an exception.
 */
interface ChangePaymentRemoteSource{
    fun verifyPayment(paymentId : Int) :  j_2<Response<MethodsPayment>>
    fun fetchCreditCards(): j_2<Response<PaymentCardResponse>>
    fun fetchDebitCards(): j_2<Response<List<DebitCardResponse>>>
    fun fetchPaymentMethods() : j_2<Response<List<ChangePayment>>>
    fun changePaymentMethod(paymentFormChange : PaymentFormChange) : j_2<Response<ChangePaymentResponse>>
}
