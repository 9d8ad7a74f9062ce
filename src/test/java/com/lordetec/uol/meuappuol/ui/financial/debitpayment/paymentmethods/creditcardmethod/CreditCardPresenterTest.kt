/*
 * Checks the credit card presenter's payment and default-card flows against the backend's payment
 * data for user 1001. A paid debt disappears from the user's debts. A refused card leaves the
 * debts as they were and reports a code with the card's last four digits. Choosing a card sets
 * defaultCard. debts() reads the idAccount of each remaining debt, so each test can see the
 * backend's state after its call.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditCardPresenterTest {
    private val screen = ViewRecorder(CreditCardView::class.java)
    private val presenter = CreditCardPresenter(CreditCardInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)

    @Before
    fun setUp() {
        Backend.start()
        presenter.attachView(screen.view)
    }

    private fun debts() = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonArray("debts").map { it.asJsonObject.get("idAccount").asString }

    @Test
    fun `paying a debt in installments settles it and shows the installments`() {
        presenter.payWithCreditCard("Bearer api-token", "5002", 59.8, Card("Visa", "12/2030", 701, "************1111"), Installment(2, 29.9))

        // showCardData gets the total with two decimals (59.8 becomes "59.80"), the installment
        // value as passed, the installment count as text, and false.
        assertEquals(listOf("59.80", "29.9", "2", false), screen.args("showCardData"))
        // Only 5003 is left, so debt 5002 was settled by the payment.
        assertEquals(listOf("5003"), debts())
    }

    @Test
    fun `a refused card shows the refusal with its last digits, never the success`() {
        presenter.payWithCreditCard("Bearer api-token", "5002", 59.8, Card("Mastercard", "08/2029", 702, "************4444"), Installment(1, 59.8))

        // The recorder holds only the error call: a refused card makes no loading or success call.
        assertEquals(listOf("showErrorMessage"), screen.names())
        // The last four digits are cut from the masked number "************4444".
        assertEquals(listOf(402, "4444"), screen.args("showErrorMessage"))
        assertEquals(listOf("5002", "5003"), debts())
    }

    @Test
    fun `the chosen card becomes the default`() {
        presenter.changeDefaultCard("Bearer api-token", "oauth-ana", Card("Mastercard", "08/2029", 702, "************4444"))

        assertEquals(listOf("hideLoading", "showCardSaved"), screen.names())
        assertEquals(702, Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").get("defaultCard").asInt)
    }
}
