/*
 * Requests an app-level API token with the client credentials grant and hands the outcome to
 * MenuNotLoggedPresenter through its callbacks, with the call running asynchronously through
 * Retrofit's enqueue.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import okhttp3.Credentials
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuNotLoggedInteractor(
    private val userDataHttpApi: UserDataHttpApi,
    private val remoteConfigService: RemoteConfigService
) {

    /**
     * Requests the app's API token with the client credentials from remote config. A transport
     * failure goes to onApiTokenError, any response to onApiTokenResult.
     */
    fun requestApiToken(onFinishedListener: MenuNotLoggedPresenter) {
        val clientId = remoteConfigService.oAuthClientId
        val clientSecret = remoteConfigService.oAuthSecretKey
        // The client id and secret go both in a Basic Authorization header and as arguments, the
        // client id is passed twice, and the grant type is client_credentials.
        userDataHttpApi.oAuthApi(
            Credentials.basic(clientId, clientSecret),
            clientId,
            clientId,
            clientSecret,
            "client_credentials"
        ).enqueue(object : Callback<ApiCredentials> {
            override fun onFailure(call: Call<ApiCredentials>, t: Throwable) {
                onFinishedListener.onApiTokenError(t)
            }

            // Reached for any HTTP status, errors included, and the presenter checks isSuccessful.
            override fun onResponse(call: Call<ApiCredentials>, response: Response<ApiCredentials>) {
                onFinishedListener.onApiTokenResult(response)
            }
        })
    }
}
