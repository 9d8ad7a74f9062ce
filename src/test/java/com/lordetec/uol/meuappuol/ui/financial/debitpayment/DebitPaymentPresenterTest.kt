/*
 * Checks that starting the debit payment presenter ends with the view listing the open debts, with
 * their ids, values and product names. The presenter does not load on its own: the recorder
 * answers the view's loadDebits call by calling loadDebitPayments, so start() drives the whole
 * flow.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.DebitPayment
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebitPaymentPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `start lists the open debts with their products and totals`() {
        // lateinit because the answer lambda refers to the presenter, which can only be built
        // after the recorder exists; the lambda runs only once start() triggers loadDebits, by
        // which time the presenter is set.
        lateinit var presenter: DebitPaymentPresenter
        val screen = ViewRecorder(DebitPaymentView::class.java, mapOf("loadDebits" to { _: List<Any?> ->
            presenter.loadDebitPayments("Bearer api-token", "oauth-ana")
        }))
        presenter = DebitPaymentPresenter(DebitPaymentRemoteDataSource(BackendApis.create(UserDataHttpApi::class.java), TestRemoteConfig.get()), TestSchedulers)
        presenter.attachView(screen.view)

        presenter.start()

        @Suppress("UNCHECKED_CAST")
        val debts = screen.args("showDebitList")[0] as List<DebitPayment>
        assertEquals(listOf("5002" to 59.8, "5003" to 40.0), debts.map { it.idDebit to it.value })
        assertEquals(listOf("Criador de Sites"), debts[0].productsName)
    }
}
