package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class SiteCreatorPresenter(
    private val siteCreatorIteractor: SiteCreatorInteractor
) : BasePresenter {

    /**
     * Must be set through attachView before start or any interactor callback, or lateinit access
     * throws.
     */
    lateinit var view: SiteCreatorView

    override fun attachView(view: Any) {
        // Throws ClassCastException if the attached object is not a SiteCreatorView.
        this.view = view as SiteCreatorView
    }

    fun showSiteCreatorFab(siteCreator: SiteCreator){
        view.showEditor(siteCreator.editor)
    }

    fun showError(message: String) {
        view.showError(message)
    }

    fun showThrowableError(t: Throwable) {
        // A throwable without a message shows nothing.
        t.message?.let { view.showErrorMessage(it) }
    }

    fun showSites(userSites:List<SiteCreator>?){
        // A null body shows nothing; an empty list is still passed to the view.
        userSites?.let { view.showSites(it) }
    }

    override fun start() {
        view.initView()
    }

    fun showSiteImage(siteCreator: SiteCreator) {
        if (siteCreator.siteStatus){
            view.showSiteImage(siteCreator.domain)
        }else{
            view.hideSiteImage()
        }

    }

    fun showSiteName(siteCreator: SiteCreator) {
        // Both null and "" hide the name.
        if (siteCreator.estatistica.isNullOrEmpty()) {
            view.hideSiteName()
        } else {
            view.showSiteName(siteCreator.estatistica)
        }
    }

    fun loadUserSites(apiTokenAccess: String, oauthBearerToken: String) {
        // The bearer token is wrapped in ServerToken for the request header.
        siteCreatorIteractor.fetchSites(this, apiTokenAccess, ServerToken(oauthBearerToken))

    }
}
