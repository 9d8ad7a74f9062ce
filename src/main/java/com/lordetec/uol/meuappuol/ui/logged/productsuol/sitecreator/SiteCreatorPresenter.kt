/*
 * Sits between SiteCreatorView and SiteCreatorInteractor. start asks the view to load sites, and
 * loadUserSites passes this presenter to the interactor, whose callback reports back through
 * showSites, showError or showThrowableError. The other methods turn a chosen site into view
 * navigation or an error message. attachView must run before any method that reads view.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class SiteCreatorPresenter(
    private val siteCreatorIteractor: SiteCreatorInteractor
) : BasePresenter<Any> {

    /**
     * Set only by attachView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: SiteCreatorView

    override fun attachView(view: Any) {
        // Throws ClassCastException if the attached object is not a SiteCreatorView.
        this.view = view as SiteCreatorView
    }

    fun showSiteCreator(siteCreator: SiteCreator){
        view.openSiteEditor(siteCreator.editor)
    }

    fun showError(message: String) {
        view.showServerError(message)
    }

    fun showThrowableError(t: Throwable) {
        // A throwable whose message is null shows nothing at all.
        t.message?.let { view.showServerError(it) }
    }

    fun showSites(userSites:List<SiteCreator>?){
        userSites?.let { view.showSites(it) }
    }

    override fun start() {
        view.loadSites()
    }

    fun showSiteImage(siteCreator: SiteCreator) {
        if (siteCreator.siteStatus){
            view.openSiteStats(siteCreator.domain)
        }else{
            view.showNotPublishedError()
        }

    }

    fun showSiteName(siteCreator: SiteCreator) {
        if (siteCreator.estatistica.isNullOrEmpty()) {
            view.showReportError()
        } else {
            view.openSiteReport(siteCreator.estatistica)
        }
    }

    fun loadUserSites(apiTokenAccess: String, oauthBearerToken: String) {
        // The OAuth bearer token is wrapped in ServerToken for the request body.
        siteCreatorIteractor.fetchSites(this, apiTokenAccess, ServerToken(oauthBearerToken))

    }
}
