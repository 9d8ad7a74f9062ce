/*
 * Checks registering a bank account for automatic debit on product 5001. After a successful
 * submission, the backend gives that account a BankDebit payment method, which points to a
 * registered bank account with the chosen debit day. A bank the product does not accept yields an
 * API error carrying the server's message. setUp stores both bearer tokens in the PreferencesStore
 * handed to the data source, because submitRegistration itself takes no token.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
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
class DebitCardPresenterTest {
    private val store = PreferencesStore(RuntimeEnvironment.getApplication())
    private val api = BackendApis.create(ChangePaymentApi::class.java)

    @Before
    fun setUp() {
        Backend.start()
        store.apiBearerToken = "Bearer api-token"
        store.oauthBearerToken = "oauth-ana"
    }

    /**
     * Finds the entry in user 1001's accounts whose id matches; first throws if none does.
     */
    private fun account(id: Int) = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
        .getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("id").asInt == id }

    @Test
    fun `a bank account registered for a product on the chosen day becomes its payment method`() {
        val screen = ViewRecorder(DebitCardView::class.java)
        val presenter = DebitCardPresenter(TestSchedulers, DebitCardRemoteDataSource(store, api))
        presenter.attachView(screen.view)

        presenter.submitRegistration(237, "3456", null, "98765", "4", "52998224725", 5, 5001)

        assertEquals("showSuccess", screen.names().last())
        val method = account(5001).getAsJsonObject("paymentMethod")
        assertEquals("BankDebit", method.get("__typename").asString)
        // The payment method's id links it to an entry in bankAccounts, which is where the debit
        // day is kept.
        val registered = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("bankAccounts")
            .map { it.asJsonObject }.first { it.get("id").asString == method.get("id").asString }
        assertEquals(5, registered.get("debitDay").asInt)

        // Same data with bank 1 instead of 237, which this product does not accept.
        presenter.submitRegistration(1, "3456", null, "98765", "4", "52998224725", 5, 5001)
        assertEquals("Este produto não aceita débito automático neste banco.", (screen.args("showApiError")[0] as ServerError).msg)
    }
}
