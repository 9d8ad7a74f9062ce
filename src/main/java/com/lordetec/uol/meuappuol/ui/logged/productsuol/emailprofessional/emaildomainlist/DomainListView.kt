/*
 * Contract for the email domain list screen, extending DomainsListView and giving showErrorMessage
 * a default body.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListView

interface DomainListView : DomainsListView {
    override fun showErrorMessage() {
        TODO("not implemented")
    }
}
