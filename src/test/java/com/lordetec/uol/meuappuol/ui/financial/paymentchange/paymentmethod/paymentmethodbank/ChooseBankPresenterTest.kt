/*
 * Checks that loading banks for product 5001 makes the view show the banks that product accepts
 * for automatic debit, by description and in the order given. Only the API bearer token is stored
 * before the call, because loadBanks takes just the product id and the service is handed the
 * PreferencesStore that holds it.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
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
class ChooseBankPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `the banks a product accepts are offered for automatic debit`() {
        val store = PreferencesStore(RuntimeEnvironment.getApplication()).apply { apiBearerToken = "Bearer api-token" }
        val screen = ViewRecorder(ChooseBankView::class.java)
        val presenter = ChooseBankPresenter(TestSchedulers, ChangePaymentServiceImpl(store, BackendApis.create(ChangePaymentApi::class.java)))
        presenter.attachView(screen.view)

        // The result is read at once, so it must reach the view before loadBanks returns.
        presenter.loadBanks(5001)

        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Itaú", "Bradesco"), (screen.args("showBanks")[0] as List<MethodsPayment.PaymentMethodsFor>).map { it.description })
    }
}
