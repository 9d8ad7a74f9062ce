/*
 * Feeds the data source's about items to the view: start shows the progress indicator, then
 * loadAbout hides it and passes the full list, all in one synchronous pass.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class AboutClubPresenter(
    private val service: AboutDataSource
) : BasePresenter<AboutClubView> {
    lateinit var view: AboutClubView

    override fun attachView(view: AboutClubView) {
        this.view = view
    }

    fun loadAbout() {
        view.hideLoading()
        view.showAboutList(service.getAboutItems())
    }

    override fun start() {
        view.showLoading()
        loadAbout()
    }
}
