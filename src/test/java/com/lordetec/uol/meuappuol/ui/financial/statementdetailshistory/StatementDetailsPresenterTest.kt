/*
 * Checks the statement-history presenter against the test backend. It checks the year choices and
 * the statement months the presenter hands the view, and that StatementHistoryMonthComparator puts
 * those months in chronological order. The backend starts fresh before each test, and the
 * presenter is attached to a recorded view before it loads.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.StatementDetailsResponse
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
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
    fun `the history lists the account's months with their years, in date order`() {
        val screen = ViewRecorder(StatementHistoryView::class.java)
        val presenter = StatementDetailsPresenter(StatementHistoryInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(screen.view)

        presenter.loadStatementDetails("Bearer api-token", 5001)

        val months = (screen.args("showStatementMonths")[0] as StatementDetailsResponse).listStatement
        assertEquals(listOf("Todos", "2024", "2025"), screen.args("showYears")[0])
        // Year before month: 01/2025 comes after 12/2024.
        assertEquals(listOf("11/2024", "12/2024", "01/2025"), months.sortedWith(StatementHistoryMonthComparator()).map { it.date })
    }
}
