/*
 * Screen operations the presenter drives for the domains list, on top of LoadingView's loading
 * indicator.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.base.LoadingView
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains

interface DomainsListView: LoadingView {

    fun showDomains(domains: Domains)

    fun showErrorMessage()

    fun showEmptyState()

    fun hideTabLayout()
}
