/*
 * Checks that e-mailing a boleto records exactly one e-mail in the backend for user 1001, carrying
 * the public id passed in, and shows the address it went to. An address the backend refuses shows
 * the request error instead. The presenter takes no schedulers, so each outcome is waited for on
 * the main looper with await.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentdetails

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentDetailsPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `a boleto is e-mailed to the address given, and a refused address shows the request error`() {
        val screen = ViewRecorder(PaymentDetailsView::class.java)
        val presenter = PaymentDetailsPresenter(PaymentDetailsInteractor(BackendApis.create(UserDataHttpApi::class.java)))
        presenter.attachView(screen.view)

        presenter.sendEmail("http://localhost/boleto/b-5002", "pub-5002", "Bearer api-token", "oauth-ana", "ana@example.com", 2)
        assertEquals(listOf("ana@example.com"), screen.await("showEmailSent"))
        // single() throws unless exactly one e-mail was recorded.
        val sent = Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("emails").single().asJsonObject
        assertEquals("pub-5002", sent.get("publico").asString)

        // Only the address differs from the first call.
        presenter.sendEmail("http://localhost/boleto/b-5002", "pub-5002", "Bearer api-token", "oauth-ana", "no-address", 2)
        screen.await("showRequestError")
    }
}
