package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains

/**
 * Callback through which a domains tab receives the domains model.
 */
interface DomainsCallback {
    /**
     * Receives the full model; each tab filters it by status itself.
     */
    fun onDomainUpdated(model: Domains)
}
