/*
 * Checks that the payment presenter's start lists the user's open boletos and shows the empty
 * state once none are left. Unlike most presenters here it takes no schedulers, so results come
 * back through main-looper callbacks, and the test waits with await instead of reading args at
 * once.
 */
package com.lordetec.uol.meuappuol.ui.financial.payment

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `start lists the open boletos, and none once the debt is paid`() {
        lateinit var presenter: PaymentPresenter
        // The recorder answers loadPayments by fetching, so start() drives the load.
        val screen = ViewRecorder(PaymentView::class.java, mapOf("loadPayments" to { _: List<Any?> ->
            presenter.fetchPaymentProducts("Bearer api-token", "oauth-ana")
        }))
        presenter = PaymentPresenter(PaymentInteractor(BackendApis.create(UserDataHttpApi::class.java)))
        presenter.attachView(screen.view)

        presenter.start()
        @Suppress("UNCHECKED_CAST")
        val boletos = screen.await("showPayments")[0] as List<PaymentProduct>
        assertEquals(listOf("Criador de Sites"), boletos.single().nameProduct)
        assertEquals(59.8, boletos.single().payValue, 0.001)

        // Removing the only boleto from user 1001's backend data makes the second start find none.
        Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("boletos").remove(0)
        presenter.start()
        screen.await("showEmptyState")
    }
}
