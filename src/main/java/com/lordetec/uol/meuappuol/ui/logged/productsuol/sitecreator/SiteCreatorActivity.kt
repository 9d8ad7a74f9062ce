/*
 * Screen that lists the user's sites and opens web pages for a chosen site. onCreate sets up the
 * toolbar, registers this activity as the presenter's view and then starts the presenter. The
 * presenter calls back through SiteCreatorView: loadSites passes the stored tokens to
 * loadUserSites, and the results come back through showSites, showEmptyError or showServerError.
 * Picking a row opens a dialog of three options. Each option goes to the presenter, and the
 * presenter answers through an openSite method that launches WebViewContainerActivity.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.logEvent
import com.lordetec.uol.meuappuol.analytics.logScreenView
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.addOnItemClickListener
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.showMessage
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import kotlinx.android.synthetic.main.activity_site_creator.*
import kotlinx.android.synthetic.main.dialog_site_creator.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class SiteCreatorActivity : AppCompatActivity(), SiteCreatorView {

    val presenter: SiteCreatorPresenter by inject()
    private val session: PreferencesStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_creator)

        setSupportActionBar(toolbar_site_creator)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is set before start() so that any callback the presenter makes while starting
        // already has a view.
        presenter.view = this

        logScreenView(getString(R.string.analytics_site_creator))

        presenter.start()

        toolbar_site_creator.setNavigationOnClickListener {
            trackEvent("voltar_toolbar")
            finish()
            // Called after finish() so that the slide animation applies to the closing of this
            // screen.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }

        btn_back_home.setOnClickListener {
            trackEvent("voltar")
            // Opens the menu and finishes this screen, so it does not stay on the back stack.
            startActivity<MenuLoggedActivity>()
            finish()
        }
    }

    override fun openSiteReport(url: String){
        trackEvent(getString(R.string.analytics_site_creator_report))
        // All three open methods build the same intent with the url, zoom off and Nofilters on;
        // they differ only in the analytics event they log.
        startActivity(intentFor<WebViewContainerActivity>().putExtra("url", url).putExtra("zoom", false).putExtra("Nofilters", true))
    }

    override fun openSiteStats(url: String){
        trackEvent(getString(R.string.analytics_site_creator_open_event))

        startActivity(intentFor<WebViewContainerActivity>().putExtra("url", url).putExtra("zoom", false).putExtra("Nofilters", true))
    }

    override fun openSiteEditor(url: String){
        trackEvent(getString(R.string.analytics_site_creator_editor_event))

        startActivity(intentFor<WebViewContainerActivity>().putExtra("url", url).putExtra("zoom", false).putExtra("Nofilters", true))
    }

    override fun showNotPublishedError() {
        showMessage(getString(R.string.error_site_creator_not_published))
    }

    override fun showReportError() {
        showMessage(getString(R.string.error_site_creator_report))
    }

    override fun loadSites() {
        // The tokens are read from the session at each call, so the presenter always gets the
        // current stored values.
        presenter.loadUserSites(session.apiBearerToken, session.oauthBearerToken)
    }

    override fun showSites(listSiteCreator: List<SiteCreator>) {
        showSitesState()
        // Each call builds a new adapter and layout manager, which replace any previous ones on
        // the recycler.
        val adapter = SiteCreatorAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_site_creator.layoutManager = linearLayoutManager
        recycler_site_creator.adapter = adapter

        adapter.updateSites(listSiteCreator)
        // Both click paths index into the same list that was given to the adapter, so a row's
        // position always matches its site.
        recycler_site_creator.addOnItemClickListener { position, _ ->
            showOptionsDialog(listSiteCreator[position])
        }

        adapter.setOnItemClickListener {
            showOptionsDialog(listSiteCreator[it])
        }
    }

    /**
     * The error argument is not used; the message shown is always the fixed resource string.
     */
    override fun showEmptyError(error: String) {
        loading_site_creator.setVisibleOrGone(false)
        showMessage(getString(R.string.error_site_creator_isempty))
    }

    /**
     * The failure argument is not used; the server error panel shows a fixed resource string.
     */
    override fun showServerError(faiulure: String) {
        loading_site_creator.setVisibleOrGone(false)
        ll_server_error.setVisibleOrGone(true)
        text_server_error.text = getString(R.string.error_site_creator_failure)
    }

    private fun showSitesState() {
        loading_site_creator.setVisibleOrGone(false)
        ll_site_creator_status.setVisibleOrGone(true)
    }

    private fun showOptionsDialog(site: SiteCreator) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        // Inflated with a null root because the dialog supplies the parent when setView is called.
        val view = inflater.inflate(R.layout.dialog_site_creator, null)
        builder.setView(view)
        val alertDialog = builder.create()
        alertDialog.show()

        bindOptions(view, site, alertDialog)
    }

    /**
     * Each option first dismisses the dialog and then delegates. Edit calls showSiteCreator, visit
     * calls showSiteImage and stats calls showSiteName.
     */
    private fun bindOptions(view: View, siteCreator: SiteCreator, alertDialog: AlertDialog) {

        view.text_edit_site.setOnClickListener {
            alertDialog.dismiss()
            presenter.showSiteCreator(siteCreator)
        }
        view.text_visit_site.setOnClickListener {
            alertDialog.dismiss()
            presenter.showSiteImage(siteCreator)
        }
        view.text_stat_site.setOnClickListener {
            alertDialog.dismiss()
            presenter.showSiteName(siteCreator)
        }
    }

    private fun trackEvent(eventName: String) {
        // Every event from this screen is logged with the same device tag.
        logEvent(eventName, device = "MCS")
    }
}
