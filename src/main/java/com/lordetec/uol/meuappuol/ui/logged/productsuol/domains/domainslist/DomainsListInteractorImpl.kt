package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import io.reactivex.Observable
import retrofit2.Response

class DomainsListInteractorImpl(private val userDataHttpApi: UserDataHttpApi,
                                private val appSharedPreferences: PreferencesStore
) : DomainsListInteractor {

    override fun getDomains(apiToken: String, userToken: ServerToken): Observable<Response<Domains>>
            = userDataHttpApi.getUserDomains(apiToken, userToken)

    /**
     * Returns the stored OAuth bearer token; the presenter sends it as the ServerToken's
     * access_token.
     */
    override fun getUserId() = appSharedPreferences.oauthBearerToken

    /**
     * Returns the stored API bearer token, passed as the first argument (the header) to getDomains.
     */
    override fun getApiToken() = appSharedPreferences.apiBearerToken
}
