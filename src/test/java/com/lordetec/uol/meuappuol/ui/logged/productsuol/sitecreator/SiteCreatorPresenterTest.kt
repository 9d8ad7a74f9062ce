/*
 * Loads the user's sites through SiteCreatorPresenter and SiteCreatorInteractorImpl from the
 * backend. It then calls the presenter's three per-site actions on a published and a draft site.
 * The view records each action's result as a labelled string in `shown`, and `showSites` captures
 * the list for the actions. Because the load is waited for with `awaitMain` instead of running on
 * test schedulers, the actions run only after `sites` is set.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SiteCreatorPresenterTest {

    @Before
    fun setUp() = Backend.start()

    @Test
    fun theUsersSitesOpenTheirEditorSiteAndStatistics() {
        val shown = mutableListOf<String>()
        var sites: List<SiteCreator>? = null
        val presenter = SiteCreatorPresenter(SiteCreatorInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)))
        presenter.attachView(object : SiteCreatorView {
            override fun showReportError() { shown += "no statistics" }
            override fun showSites(sites2: List<SiteCreator>) { sites = sites2 }
            override fun showServerError(failure: String) { shown += "server error" }
            override fun showEmptyError(failure: String) { shown += "empty" }
            override fun openSiteReport(url: String) { shown += "statistics $url" }
            override fun showNotPublishedError() { shown += "not published" }
            // `start()` is expected to call back into this method, which makes the real load with
            // the fixed API and oauth tokens.
            override fun loadSites() = presenter.loadUserSites("Bearer api-token", "Bearer oauth-ana")
            override fun openSiteEditor(url: String) { shown += "editor $url" }
            override fun openSiteStats(url: String) { shown += "site $url" }
        })

        presenter.start()
        awaitMain { sites != null }
        // Destructuring takes the first two sites in backend order: the first is the published one
        // and the second the draft.
        val (published, draft) = sites!!
        listOf(published, draft).forEach {
            presenter.showSiteCreator(it); presenter.showSiteImage(it); presenter.showSiteName(it)
        }

        // For the published site, the three calls give its editor, its live address and its
        // statistics. For the draft, the editor still opens, but the image reports "not published"
        // and the name reports "no statistics".
        assertEquals(listOf("editor https://sites.example/editor/9001", "site https://anasouza.example",
            "statistics https://sites.example/estatisticas/9001", "editor https://sites.example/editor/9002",
            "not published", "no statistics"), shown)
    }
}
