/*
 * Checks VirtuolOrderPresenter two ways: against the backend through OrderRemoteDataSource, and
 * against a data source whose calls always fail. The view writes each callback as text. "shown"
 * marks a first page, "added" marks an appended page, and each carries the total count the
 * presenter reports. Every request in the expected lists is preceded by "loaded", so hideLoading
 * comes before the result whether it is a page, an empty state, a found order or a failed search.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VirtuolOrderPresenterTest {
    private val events = mutableListOf<String>()

    private val view = object : OrderView {
        override fun showError() { events += "error" }
        override fun showOrders(orders: List<Order>, apiStatusName: String, totalCount: Int) {
            events += "shown ${orders.map { it.idOrder }} of $totalCount"
        }
        override fun showFilteredOrders(orders: List<Order>, apiStatusName: String, totalCount: Int) {
            events += "added ${orders.map { it.idOrder }} of $totalCount"
        }
        override fun hideLoading() { events += "loaded" }
        override fun showLoading() = Unit
        override fun showOrderNotFound() { events += "not found" }
        override fun showEmptyState() { events += "empty" }
    }

    /**
     * A 30-day window ending today; the seeded orders the assertions count must fall within it
     * relative to the run date.
     */
    private val from = LocalDate.now().minusDays(30).toString()
    private val to = LocalDate.now().toString()

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `orders are filtered by status and period, paged by X-Total-Count and searched by id`() {
        val presenter = VirtuolOrderPresenter(TestSchedulers, OrderRemoteDataSource(StoreSession.prefs(), StoreSession.api))
        presenter.attachView(view)

        // The screen's first load sends the status of the spinner's "Status" row: every status.
        presenter.fetchOrders(from, to, presenter.getOrderStatuses()[0].apiName, 0)
        // Continues the first listing from position 10: the one remaining order of the 11, 5011,
        // is appended instead of replacing the list.
        presenter.filterOrders(from, to, "none", 10)
        // Four of the 11 orders in the window are CONCLUIDO: 5006, 5008, 5009 and 5011.
        presenter.fetchOrders(from, to, "CONCLUIDO", 0)
        // The same status over the last three days matches nothing, so the view gets
        // showEmptyState instead of a list.
        presenter.fetchOrders(LocalDate.now().minusDays(3).toString(), to, "CONCLUIDO", 0)
        // Search goes by id alone: 5013 is not among the 11 orders in the window yet is found,
        // while 9999 gives not found.
        presenter.searchOrder("5013")
        presenter.searchOrder("9999")
        assertEquals(listOf(
            "loaded", "shown ${(5001L..5010L).toList()} of 11", "loaded", "added [5011] of 11",
            "loaded", "shown [5006, 5008, 5009, 5011] of 4", "loaded", "empty",
            "loaded", "shown [5013] of 1", "loaded", "not found"
        ), events)
    }

    @Test
    fun `a failed search ends the progress`() {
        // Both methods return errors, so the result depends only on how the presenter handles a
        // failure.
        val failing = object : OrderDataSource {
            override fun searchOrderById(orderId: String): Single<retrofit2.Response<Order>> = Single.error(IOException())
            override fun getOrders(initialDateIsoFormat: String, finalDateIsoFormat: String, apiStatusName: String, page: Int) =
                Single.error<retrofit2.Response<List<Order>>>(IOException())
        }
        val presenter = VirtuolOrderPresenter(TestSchedulers, failing)
        presenter.attachView(view)

        presenter.searchOrder("5001")
        // A failed search is reported like a missing order, and the progress is hidden first.
        assertEquals(listOf("loaded", "not found"), events)
    }
}
