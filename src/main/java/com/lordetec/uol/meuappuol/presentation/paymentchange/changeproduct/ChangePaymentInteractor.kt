/*
 * Declares the two requests the change-payment presenter combines: the user's saved cards and the
 * payment methods per product.
 */
package com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct

import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import g.a.j_2
import retrofit2.Response

interface ChangePaymentInteractor {

    fun fetchUserCard(): j_2<Response<PaymentCardResponse>>

    fun fetchPaymentMethods(): j_2<Response<List<ChangePayment>>>
}
