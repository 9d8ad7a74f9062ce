/*
 * Checks how DomainsListPresenter splits one load of the user's domains into the active and frozen
 * tabs. The load goes through DomainsListInteractorImpl, which calls the backend through a
 * BackendApis client. The outer view forwards the loaded Domains to both tab presenters, and each
 * tab's view writes the names it would show into `tabs`. Error and empty-state callbacks write
 * their own keys, so if either of them runs, the final map has extra entries and the comparison
 * fails. The assertion follows `start()` with no waiting, so the load must finish inside that call
 * with TestSchedulers.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active.ActivePresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active.ActiveView
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen.FrozenPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen.FrozenView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DomainsListPresenterTest {

    @Before
    fun setUp() = Backend.start()

    @Test
    fun theUsersDomainsSplitIntoActiveAndFrozenTabs() {
        // The interactor is given this store with both bearer tokens set. The oauth token is the
        // one tied to the user whose domains are expected below.
        val session = PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            oauthBearerToken = "Bearer oauth-ana"
        }
        val tabs = mutableMapOf<String, List<String>>()
        val active = ActivePresenter()
        active.attachView(object : ActiveView {
            // Routes the presenter's update back into `filterActive`, the same entry point the
            // outer view uses.
            override fun onDomainUpdated(model: Domains) = active.filterActive(model)
            override fun showEmpty() { tabs["active"] = emptyList() }
            override fun showDomains(domains: List<Domain>) { tabs["active"] = domains.map { it.name } }
        })
        val frozen = FrozenPresenter()
        frozen.attachView(object : FrozenView {
            override fun showDomains(domains: List<Domain>) { tabs["frozen"] = domains.map { it.name } }
            override fun showEmpty() { tabs["frozen"] = emptyList() }
        })
        val presenter = DomainsListPresenter(TestSchedulers, DomainsListInteractorImpl(BackendApis.create(UserDataHttpApi::class.java), session))
        presenter.attachView(object : DomainsListView {
            override fun showDomains(domains: Domains) { active.filterActive(domains); frozen.filterFrozen(domains) }
            override fun showErrorMessage() { tabs["error"] = emptyList() }
            override fun showEmptyState() { tabs["empty"] = emptyList() }
            override fun hideTabLayout() {}
            override fun showLoading() {}
            override fun hideLoading() {}
        })

        presenter.start()

        // Two active domains, one frozen, and no "error" or "empty" key. Map equality also means
        // no other callback wrote an entry.
        assertEquals(mapOf("active" to listOf("anasouza.example", "lojadaana.example"), "frozen" to listOf("anaantiga.example")), tabs)
    }
}
