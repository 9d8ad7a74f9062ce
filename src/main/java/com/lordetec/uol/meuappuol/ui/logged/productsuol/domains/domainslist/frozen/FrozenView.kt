package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain

/**
 * View contract for the frozen domains tab
 */
interface FrozenView  {
    /**
     * Gets only status "F" domains, never an empty list.
     */
    fun showDomains(domains : List<Domain>)
    /**
     * Called when no domain has status "F".
     */
    fun showEmpty()
}
