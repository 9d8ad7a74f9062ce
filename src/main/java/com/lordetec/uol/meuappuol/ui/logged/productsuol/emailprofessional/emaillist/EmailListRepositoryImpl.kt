package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.email.settings.EmailProfessional
import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import io.reactivex.Observable
import retrofit2.Response

class EmailListRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val emailProfessionalApi: EmailProfessionalApi
) : EmailListRepository {
    /**
     * Both tokens are read from preferences on every call, so a token stored later is used by the
     * next request.
     */
    override fun getAllEmails(domainName: String): Observable<Response<EmailProfessional>> {
        // The API token goes as its own argument. The OAuth token and the domain to search travel
        // together in ServerToken (the domain as its value).
        return emailProfessionalApi.requestGetAllEmail(appSharedPreferences.apiBearerToken, ServerToken(appSharedPreferences.oauthBearerToken, value = domainName))
    }
}
