/*
 * Screen contract for the change-payment flow; for each load the presenter calls at most one of
 * the data, error, empty or fatal methods.
 */
package com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct

import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.presentation.paymentchange.base.BaseView

interface ChangePaymentView :
    BaseView {

    /**
     * userCards can be null because the presenter passes the card body's list as is;
     * productPayments arrives already filtered and non-empty.
     */
    fun showPaymentData(
        userCards: List<CreditCardResponse>?,
        productPayments: List<ChangePayment>
    )

    fun showErrorState()

    fun showEmptyState()

    fun showFatalError()
}
