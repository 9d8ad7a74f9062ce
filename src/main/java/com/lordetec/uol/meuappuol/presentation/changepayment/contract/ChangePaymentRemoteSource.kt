/*
 * Declares the network calls the payment-change screen needs: checking a payment, listing credit
 * and debit cards, listing products' payment methods, and submitting a change. Each call returns
 * an RxJava Observable of a Retrofit Response, so callers can check the HTTP status and body
 * themselves instead of getting only parsed data.
 */
package com.lordetec.uol.meuappuol.presentation.changepayment.contract

import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePaymentResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentFormChange
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import io.reactivex.Observable
import retrofit2.Response

interface ChangePaymentRemoteSource{
    fun verifyPayment(paymentId : Int) :  Observable<Response<MethodsPayment>>
    fun fetchCreditCards(): Observable<Response<PaymentCardResponse>>
    fun fetchDebitCards(): Observable<Response<List<DebitCardResponse>>>
    fun fetchPaymentMethods() : Observable<Response<List<ChangePayment>>>
    fun changePaymentMethod(paymentFormChange : PaymentFormChange) : Observable<Response<ChangePaymentResponse>>
}
