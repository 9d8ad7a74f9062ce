package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import g.a.j_2
import retrofit2.Response

class DomainsListInteractorImpl(private val userDataHttpApi: UserDataHttpApi,
                                private val appSharedPreferences: PreferencesStore
) : DomainsListInteractor {

    override fun getDomains(apiToken: String, userToken: ServerToken): j_2<Response<Domains>>
            = userDataHttpApi.getUserDomains(apiToken, userToken)

    /**
     * Returns the stored API bearer token; the presenter places it in the email field of
     * ServerToken.
     */
    override fun getUserId() = appSharedPreferences.getApiBearerToken()

    /**
     * Returns the stored OAuth bearer token, passed as the first argument to getDomains.
     */
    override fun getApiToken() = appSharedPreferences.getOauthBearerToken()
}
