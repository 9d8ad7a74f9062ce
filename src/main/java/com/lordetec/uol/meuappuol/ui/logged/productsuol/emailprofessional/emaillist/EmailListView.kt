/*
 * Screen contract for the email list: LoadingView states plus calls to show emails, show an empty
 * state, show errors or request a load.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.base2.LoadingView
import com.lordetec.uol.meuappuol.email.settings.DomainEmail

interface EmailListView : LoadingView {
    fun showDomains(domainList: List<DomainEmail>)
    fun showEmptyState()
    fun showErrorMessage()
    fun requestEmails()
}
