/*
 * Callbacks the site creator presenter uses to drive its screen: trigger loading, show the list or
 * an error state, and open the report, editor or stats URL.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator

interface SiteCreatorView {

    fun showReportError()
    fun showSites(sites: List<SiteCreator>)
    fun showServerError(failure: String)
    fun showEmptyError(failure: String)
    fun openSiteReport(url: String)
    fun showNotPublishedError()
    fun loadSites()
    fun openSiteEditor(url: String)
    fun openSiteStats(url: String)
}
