/*
 * Runs ChangePaymentPresenter against the backend replacement through the real repository and
 * Retrofit API, recording each call the presenter makes on the view. The schedulers run on the
 * calling thread, so each presenter call has reached the view by the time the next line asserts on
 * it. Payment changes are checked both on the view and in the data the backend stores.
 */
package com.lordetec.uol.meuappuol.presenter.changepayment

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentView
import com.lordetec.uol.meuappuol.presentation.changepayment.repository.ChangePaymentRepositoryImpl
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChangePaymentPresenterTest {
    private val screen = ViewRecorder(ChangePaymentView::class.java)
    private lateinit var presenter: ChangePaymentPresenter

    @Before
    fun setUp() {
        Backend.start()
        val store = PreferencesStore(RuntimeEnvironment.getApplication())
        store.apiBearerToken = "Bearer api-token"
        store.oauthBearerToken = "oauth-ana"
        presenter = ChangePaymentPresenter(TestSchedulers, ChangePaymentRepositoryImpl(store, BackendApis.create(ChangePaymentApi::class.java)))
        presenter.attachView(screen.view)
    }

    /**
     * Reads the payment method the backend stores for one of user 1001's accounts, so an assertion
     * sees what the server kept rather than what the view was told.
     */
    private fun methodOf(account: Int) = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("id").asInt == account }.getAsJsonObject("paymentMethod")

    @Test
    fun `each product shows how it is paid`() {
        presenter.start()

        @Suppress("UNCHECKED_CAST")
        val products = screen.args("showPaymentMethods")[0] as List<ChangePayment>
        // There are three products, and the second has no payment method, so its brand is null.
        assertEquals(listOf("Visa", null, "Itaú"), products.map { it.payedBy.paymentMethod?.brand })
        // The account number is compared masked, as the backend returns it.
        assertEquals("************1111", products[0].payedBy.paymentMethod?.accountNumber)
    }

    @Test
    fun `a product offers the saved cards and bank accounts of the brands and banks it accepts`() {
        presenter.loadPaymentMethods(5002)

        // For product 5002, showAvailablePayments is called with both flags true.
        assertEquals(Pair(true, true), screen.args("showAvailablePayments")[0])
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(701), (screen.args("showUserPaymentCards")[0] as List<CreditCardResponse>).map { it.id })
        // The second showUserPaymentCards call lists the debit entries, with ids 0 and 801.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(0, 801), (screen.args("showUserPaymentCards")[1] as List<DebitCardResponse>).map { it.id })
    }

    @Test
    fun `a change to an accepted card is kept, and a refused brand shows the server's message`() {
        presenter.changePaymentToCard(5003, CreditCardResponse("Mastercard", "08/2029", 702, "************4444"))
        // The refused brand reaches the view as a ServerError whose msg is the server's text, and
        // the stored method stays 801.
        assertEquals("Este produto não aceita cartão Mastercard. Escolha outro cartão.",
            (screen.args("showSelectedPaymentForm")[0] as ServerError).msg)
        assertEquals("801", methodOf(5003).get("id").asString)

        presenter.changePaymentToCard(5003, CreditCardResponse("Visa", "12/2030", 701, "************1111"))
        // An accepted card ends with onChangeCancelled as the view's last call, and the backend
        // now stores 701, compared as a string.
        assertEquals("onChangeCancelled", screen.names().last())
        assertEquals("701", methodOf(5003).get("id").asString)
    }
}
