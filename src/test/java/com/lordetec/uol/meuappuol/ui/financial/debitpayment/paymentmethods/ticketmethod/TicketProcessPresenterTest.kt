/*
 * Checks that asking for a boleto for debt 5003 makes the view show a PaymentProduct with a
 * 44-character barcode, the debt's product name and a pay day three days after today.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.PaymentProduct
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TicketProcessPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `a boleto for a debt gets a barcode and a due date three days ahead`() {
        val screen = ViewRecorder(TicketProcessView::class.java)
        val presenter = TicketProcessPresenter(TicketProcessGenerateInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(screen.view)

        presenter.requestTicket("Bearer api-token", "oauth-ana", "5003", 40.0, "ana@example.com")

        val boleto = screen.args("showTicket")[0] as PaymentProduct
        // The expected date is computed from the current day when the test runs, so the test holds
        // on any date. Calendar rolls months and years over: the 30th of a 31-day month plus three
        // gives the 2nd of the next month.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.time
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(due), boleto.payDay)
        assertEquals(44, boleto.barCode!!.length)
        assertEquals(listOf("Domínio"), boleto.nameProduct)
    }
}
