/*
 * Runs VirtuolInstructionPresenter twice against the backend: once for a store with a primary
 * domain (503) and once for one without (504). The view first shows the domain card, then hides
 * it. Before start() the presenter gets both a view and a lifecycle.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtuolInstructionPresenterTest {
    private val events = mutableListOf<String>()

    private val view = object : VirtuolInstructionView {
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun showDomain(domain: Store.Domain) { events += domain.name }
        override fun hideDomainCard() { events += "no card" }
    }

    /**
     * A bare LifecycleOwner whose registry is never moved here, so the lifecycle stays in its
     * initial state.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `the instructions show the store's primary domain, or no card without one`() {
        val prefs = StoreSession.prefs(503)
        val presenter = VirtuolInstructionPresenter(TestSchedulers, VirtuolInstructionRemoteDataSource(prefs, StoreSession.api))
        presenter.attachView(view)
        presenter.lifecycle = owner.lifecycle

        presenter.start()
        // The second start asks about 504 only because the data source shares this prefs object.
        // The first answer shows the domain name; the second has no primary domain and hides the
        // card.
        prefs.storeId = 504
        presenter.start()
        assertEquals(listOf("anadecor.example", "no card"), events)
    }
}
