/*
 * Saves an edited product through ProductEditionPresenter and checks both what the view reports
 * and what the backend keeps. The product is found and later reread through ProductServiceImpl,
 * while the save goes through ProductRemoteService. The final read therefore confirms the write
 * without going through the presenter. Both services use the same prefs.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import backend.Backend
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductServiceImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProductEditionPresenterTest {
    private val events = mutableListOf<String>()
    /**
     * A virtual clock for the computation scheduler; its time moves only when the test advances
     * it.
     */
    private val clock = TestScheduler()

    private val view = object : ProductEditionView {
        override fun showLoading() { events += "saving" }
        override fun showSuccess() { events += "saved" }
        override fun hideLoading() { events += "failed" }
    }

    @Before
    fun setUp() {
        Backend.start()
        // The presenter shows the result three seconds after the answer.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun `an edited product is kept by the store`() {
        val prefs = StoreSession.prefs()
        val list = ProductServiceImpl(prefs, StoreSession.api)
        // The search for "caneca" must return exactly one product, or single() throws.
        val product = list.searchProducts("caneca").blockingGet().body()!!.single()
        product.price = 42.5
        product.stock = 7
        val presenter = ProductEditionPresenter(TestSchedulers, ProductRemoteService(prefs, StoreSession.api))
        presenter.attachView(view)

        presenter.saveProduct(product)
        // Moves the virtual clock by the three seconds, so the delayed success callback has run
        // before the assertion.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        assertEquals(listOf("saving", "saved"), events)
        // Only the first page is read, so the edited product must be among its entries or first
        // throws.
        val kept = list.getProducts(0).blockingGet().body()!!.first { it.idProduct == product.idProduct }
        assertEquals(42.5 to 7, kept.price to kept.stock)
    }
}
