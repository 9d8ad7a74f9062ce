/*
 * Checks VirtuolDetailsPresenter with the real detail repository: it loads the current store's
 * details, then switches to other stores by domain. Each view callback appends a label to events,
 * so the outcomes of the four calls are compared as one ordered list. The shared prefs object both
 * feeds the repository and shows the switch. After the failed switches storeLoggedId is still 501;
 * after the successful one it holds the new id and domain. Between the two phases the test changes
 * the backend's credentials for 502 through the store API directly.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtuolDetailsPresenterTest {
    private val events = mutableListOf<String>()

    private val view = object : VirtuolDetailsView {
        override fun showStore(nome: String?) = Unit
        override fun showDomainsLoaded() { events += "switched" }
        override fun hideLoading() = Unit
        override fun showLoading() = Unit
        override fun showInvalidCredentials() { events += "instructions" }
        override fun showDetailsError() { events += "error" }
        override fun showAuthError() { events += "login" }
        // Records the plan name, the PagSeguro account status and the domain names; any missing
        // part prints as null.
        override fun showDetails(detail: Store.Detail?, domains: List<Store.Domain>?) {
            events += "${detail?.plan?.desExternalPlan} ${detail?.pagSeguroAccount?.status} ${domains?.map { it.name }}"
        }
        override fun showNoDomain() { events += "domain instructions" }
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `details show the plan and the domains, and switching checks the other store`() {
        val prefs = StoreSession.prefs()
        val presenter = VirtuolDetailsPresenter(TestSchedulers, VirtuoStoreDetailRepository(prefs, StoreSession.api))
        presenter.attachView(view)

        presenter.loadStoreDetail()
        // Store 502 leads to showAuthError and 503 to showInvalidCredentials. 504, passed with a
        // null domain, leads to showNoDomain.
        presenter.selectDomain(502, Store.Domain(21, "anaacessorios.example", true))
        presenter.selectDomain(503, Store.Domain(31, "anadecor.example", true))
        presenter.selectDomain(504, null)
        assertEquals(listOf(
            "Loja Plus ACTIVE [lojadaana.example, www.lojadaana.example]", "login", "instructions", "domain instructions"
        ), events)
        // None of the three switches was kept: the logged store is still the one prefs started
        // with.
        assertEquals(501L, prefs.storeLoggedId)

        // Once 502 holds its right password, switching to it opens it.
        StoreSession.api.updateCredentials(prefs.oauthBearerToken, prefs.apiBearerToken, 502,
            Credentials("ana.acessorios", "nova-senha", 9002)).blockingGet()
        // This is the same call as the first 502 switch; only the backend's credentials changed,
        // so the different outcome comes from the backend's answer.
        presenter.selectDomain(502, Store.Domain(21, "anaacessorios.example", true))
        assertEquals("switched", events.last())
        // A successful switch writes both the store id and the chosen domain's name into prefs.
        assertEquals(502L to "anaacessorios.example", prefs.storeLoggedId to prefs.storeLoggedDomain)
    }
}
