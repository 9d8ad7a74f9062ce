/*
 * Sends the create-box request through EmailProfessionalApi, adding two tokens read from
 * PreferencesStore: one inside a copy of the request body, and one passed to the API call as its
 * token argument.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.email.settings.EmailCreate
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

class CreateBoxEmailInteractorImpl(
    private val appSharedPreferences: PreferencesStore,
    private val emailProfessionalApi: EmailProfessionalApi
): CreateBoxEmailInteractor {

    override fun createBoxEmail(emailCreate: EmailCreate): Observable<Response<ResponseBody>> {

        // The request body carries the user's stored OAuth token
        val emailCreate = emailCreate.copy(
            accessToken = appSharedPreferences.oauthBearerToken
        )

        // The token argument is the stored API bearer token, a separate value from the OAuth token
        // written into the body. Only the copy is sent, so the caller's EmailCreate keeps its
        // original accessToken.
        return emailProfessionalApi.requestCreateBoxEmail(
            token = appSharedPreferences.apiBearerToken,
            emailCreate = emailCreate
        )
    }

}
