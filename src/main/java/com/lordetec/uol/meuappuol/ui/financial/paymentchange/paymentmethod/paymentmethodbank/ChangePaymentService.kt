/*
 * Declares the contract for fetching a product's payment methods as a reactive stream of Retrofit
 * responses.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import io.reactivex.Observable
import retrofit2.Response

interface ChangePaymentService {
    fun fetchDebitBanks(productId: Int): Observable<Response<MethodsPayment>>
}
