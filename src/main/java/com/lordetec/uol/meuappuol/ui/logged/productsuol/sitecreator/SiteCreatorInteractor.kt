/*
 * Contract for fetching sites with an API bearer token and a ServerToken, given the presenter.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import com.lordetec.uol.meuappuol.data.contactus.ServerToken

interface SiteCreatorInteractor {

    fun fetchSites(presenter: SiteCreatorPresenter, apiBearerToken: String, clubBearerToken: ServerToken)
}
