/*
 * Contract the presenter uses to fetch the user's domains and to read the two tokens that the
 * request needs.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import io.reactivex.Observable
import retrofit2.Response

interface DomainsListInteractor {

    fun getDomains(apiToken: String, userToken: ServerToken): Observable<Response<Domains>>

    fun getUserId(): String

    fun getApiToken(): String
}
