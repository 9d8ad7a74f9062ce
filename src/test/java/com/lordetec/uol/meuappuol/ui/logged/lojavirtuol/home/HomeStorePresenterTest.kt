/*
 * Lists the user's stores through HomeStorePresenter, then opens four of them one at a time. The
 * test checks which view callback each open reaches and what ends up saved in prefs. Results are
 * observed on Schedulers.single(), so view callbacks run on another thread. Before each assertion
 * the test blocks in awaitMain until the expected number of stores or events has arrived. Each
 * listed store is kept by id in stores, and its domain is passed back into updateStoreDomain.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class HomeStorePresenterTest {
    /**
     * Synchronized because the view writes from the single scheduler's thread while the test
     * thread reads.
     */
    private val events = Collections.synchronizedList(mutableListOf<String>())
    private val stores = Collections.synchronizedMap(mutableMapOf<Long, Store>())

    private val view = object : VirtuolHomeView {
        override fun showStores() = Unit
        override fun hideProgress() = Unit
        // Keyed by id, so a store delivered twice is counted once when the test waits for 5.
        override fun openStore(store: Store) { stores[store.id] = store }
        override fun navigateToLogin() { events += "store pages" }
        override fun showInvalidCredentials() { events += "login" }
        override fun showEmptyState() { events += "instructions" }
        override fun navigateToInstructions() { events += "domain instructions" }
        override fun navigateToDomainInstructions() { events += "error" }
        override fun showProgress() { events += "no stores" }
    }

    // The domains arrive on the IO pool: one thread delivers every answer, in turn.
    private val schedulers = object : SchedulerProvider {
        override val ioScheduler = Schedulers.trampoline()
        override val mainScheduler = Schedulers.single()
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `stores are listed with their primary domain and opened by configuration and authentication`() {
        // prefs starts with store 0, so the 501 found at the end must have been written by an
        // open, not by setup.
        val prefs = StoreSession.prefs(0)
        val presenter = HomeStorePresenter(schedulers, VirtuolHomeRepositoryImpl(prefs, StoreSession.api))
        presenter.attachView(view)

        presenter.loadStores()
        awaitMain { stores.size == 5 }
        // The store awaiting payment is left out; the one without a primary domain has none.
        assertEquals(mapOf(501L to "lojadaana.example", 502L to "anaacessorios.example", 503L to "anadecor.example",
            504L to null, 505L to "anaantiga.example"), stores.mapValues { it.value.domain?.name })

        // Each open waits for exactly one more event before the next starts. The events list
        // therefore keeps the order 501, 502, 503, 504 even though callbacks arrive on another
        // thread.
        listOf(501L, 502L, 503L, 504L).forEachIndexed { i, id ->
            presenter.updateStoreDomain(id, stores.getValue(id).domain)
            awaitMain { events.size == i + 1 }
        }
        assertEquals(listOf("store pages", "login", "instructions", "domain instructions"), events)
        // The three opens after 501 leave the store id and domain that the 501 open wrote.
        assertEquals(501L, prefs.storeLoggedId)
        assertEquals("lojadaana.example", prefs.storeLoggedDomain)
    }
}
