/*
 * Checks the payment methods presenter against the backend. The view gets a PaymentSummary of the
 * user's saved cards plus installment labels computed from the total, and an empty card list still
 * produces a summary. Screen and presenter are fields, so JUnit builds new ones for each test, and
 * setUp attaches them after the backend starts.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import backend.Backend
import com.google.gson.JsonArray
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.payment.model.PaymentSummary
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsPresenterTest {
    private val screen = ViewRecorder(PaymentMethodsView::class.java)
    private val presenter = PaymentMethodsPresenter(PaymentMethodsInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)

    @Before
    fun setUp() {
        Backend.start()
        presenter.attachView(screen.view)
    }

    @Test
    fun `saved cards come with the installments the total allows, most installments first`() {
        presenter.requestPaymentMethods("Bearer api-token", "oauth-ana", 59.8)

        val summary = screen.args("showPaymentMethods")[0] as PaymentSummary
        assertEquals(listOf(701, 702), summary.cardUser.map { it.id })
        // 59.8 split in two gives 29.90 per installment; the labels are showPaymentMethods' second
        // argument, with the largest count first.
        assertEquals(listOf("2x de R$ 29.90 sem juros", "1x de R$ 59.80 sem juros"), screen.args("showPaymentMethods")[1])
    }

    @Test
    fun `a user with no saved card still gets the payment methods`() {
        // Replaces user 1001's cards with an empty array in the backend data before the request,
        // so this user has no saved card.
        Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").add("cards", JsonArray())

        presenter.requestPaymentMethods("Bearer api-token", "oauth-ana", 40.0)

        // Loading wraps the result: shown before the summary and hidden after it.
        assertEquals(listOf("showLoading", "showPaymentMethods", "hideLoading"), screen.names())
        assertEquals(emptyList<Any>(), (screen.args("showPaymentMethods")[0] as PaymentSummary).cardUser)
    }
}
