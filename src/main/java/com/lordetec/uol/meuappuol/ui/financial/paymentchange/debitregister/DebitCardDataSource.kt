/*
 * Declares the two reactive calls the debit registration screen needs: loading a person's payment
 * methods and submitting a debit registration. Both return the raw Retrofit Response so callers
 * can branch on status codes.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.DebitCardRegister
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.payment.model.QuittanceByPix
import io.reactivex.Observable
import retrofit2.Response

/**
 * Main entry point for accessing debit card data.
 */
interface DebitCardDataSource {

    fun verifyPaymentMethods(idPerson: Int): Observable<Response<MethodsPayment>>

    fun registerDebitCard(debitCardRegister: DebitCardRegister): Observable<Response<QuittanceByPix>>
}
