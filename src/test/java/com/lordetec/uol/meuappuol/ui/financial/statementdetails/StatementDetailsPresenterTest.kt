/*
 * Drives the statement-details presenter against the test backend for one month and checks what it
 * hands the view. It checks the list of entries and a Triple of formatted totals. The backend is
 * started fresh before the presenter is attached to a recorded view and asked to load.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetails

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import com.lordetec.uol.meuappuol.utils.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatementDetailsPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `a month shows its entries with charges, credits and balance`() {
        val screen = ViewRecorder(StatementDetailsView::class.java)
        val presenter = StatementDetailsPresenter(StatementDetailsInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(screen.view)

        presenter.loadStatements("9103", "Bearer api-token")

        // The first argument of showStatements is the entry list and the second is the totals
        // Triple, in charges, credits, balance order. The balance is charges minus credits: 59.8 −
        // 5.0 = 54.8. Each expected figure goes through FormatUtils.formatCurrency, so both sides
        // share the same formatting.
        assertEquals(3, (screen.args("showStatements")[0] as List<*>).size)
        assertEquals(Triple(FormatUtils.formatCurrency(59.8), FormatUtils.formatCurrency(5.0), FormatUtils.formatCurrency(54.8)),
            screen.args("showStatements")[1])
    }
}
