package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.data.remote.model.api.products.emailprofessional.DomainEmail
import com.lordetec.uol.meuappuol.presentation.common.ui.base2.LoadingView

/**
 * requestEmails lets the view supply the domain it was opened with.
 */
interface EmailListView : LoadingView {
    fun showDomains(domainList: List<DomainEmail>)
    fun showEmptyState()
    fun requestEmails()
}
