/*
 * Contract for the active tab: besides receiving domain updates as a DomainsCallback, it shows
 * either a filtered list or an empty state.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsCallback

/**
 * View contract for the active domains tab
 */
interface ActiveView : DomainsCallback {
    fun showEmpty()
    fun showDomains(domains : List<Domain>)
}
