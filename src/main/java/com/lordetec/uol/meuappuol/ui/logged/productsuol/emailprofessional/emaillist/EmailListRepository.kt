/*
 * Fetches a domain's email boxes as an Observable of the raw Retrofit Response, so the HTTP status
 * can be checked.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.email.settings.EmailProfessional
import io.reactivex.Observable
import retrofit2.Response

interface EmailListRepository {
    fun getAllEmails(domainName: String): Observable<Response<EmailProfessional>>
}
