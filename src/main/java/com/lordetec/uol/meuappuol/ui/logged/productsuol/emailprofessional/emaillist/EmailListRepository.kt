package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.email.settings.EmailProfessional
import retrofit2.q

interface EmailListRepository {
    /**
     * Fetches every mailbox of the given domain name.
     */
    fun getAllEmails(domainName: String): g.a.j_2<q<EmailProfessional>>
}
