/*
 * Checks what VirtuolDashboardPresenter hands the view for three date ranges fetched from the
 * started backend. The anonymous view turns each result callback into one text line in events. A
 * single list comparison therefore covers the order summary and the top products of every fetch,
 * in call order. events is read straight after the three calls with no waiting, so each fetch must
 * have reported before the assertion runs.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VirtuolDashboardPresenterTest {
    private val events = mutableListOf<String>()

    /**
     * Only result callbacks record anything, so the expected list holds outcomes and never loading
     * steps.
     */
    private val view = object : DashboardView {
        override fun showTopProducts(products: List<TopProduct>) { events += "products ${products.map { it.soldTotal }}" }
        override fun showTopProductsError() { events += "no products" }
        override fun showTopOrder(top: TopOrder) {
            // summariesPerStatus is read with a safe call and the totals go into the string as
            // they are, so a period with no orders still records a line, "orders null null null",
            // instead of failing.
            events += "orders ${top.summariesPerStatus?.map { "${it.status} ${it.quantity}" }} ${top.total} ${top.totalCancelled}"
        }
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showError() { events += "error" }
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `summaries are computed from the orders of the chosen period`() {
        val presenter = VirtuolDashboardPresenter(TestSchedulers, DashboardServiceImpl(StoreSession.prefs(), StoreSession.api))
        presenter.attachView(view)
        val today = LocalDate.now()

        // The first two ranges count back from today, so they match orders at fixed offsets from
        // the run date. The last 3 days give NOVO, EMAPROVACAO and APROVADO, one each, totalling
        // 424.4 with nothing cancelled. Days 15 to 10 back give 194.5, of which 104.0 is
        // cancelled. January 2001 matches nothing.
        presenter.fetchDashboard(today.minusDays(3).toString(), today.toString(), 10)
        presenter.fetchDashboard(today.minusDays(15).toString(), today.minusDays(10).toString(), 10)
        presenter.fetchDashboard("2001-01-01", "2001-01-31", 10)
        assertEquals(listOf(
            "orders [NOVO 1, EMAPROVACAO 1, APROVADO 1] 424.4 0.0", "products [2, 2, 1, 1]",
            "orders [CANCELADO 1, CONCLUIDO 1] 194.5 104.0", "products [4, 1]",
            "orders null null null", "no products"
        ), events)
    }
}
