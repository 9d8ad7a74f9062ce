/*
 * Performs the sign-in network calls: it exchanges an authorization code for tokens, fetches the
 * user's data and checks saved terms. Token and user-data results return through Retrofit
 * callbacks, while the terms check returns an Observable that the caller schedules. The OAuth
 * client id and secret are read from RemoteConfigService once, at construction.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import com.lordetec.uol.meuappuol.data.remote.remotesetup.StoreServiceProvider
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.auth.TokenResponse
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginInteractor(private val userDataHttpApi: UserDataHttpApi, remoteConfigService: RemoteConfigService) {

    private val clientId: String = remoteConfigService.oAuthClientId
    private val clientSecret: String = remoteConfigService.oAuthSecretKey


    /**
     * Formats the current time as an HTTP date in GMT; Locale.US keeps the day and month names in
     * English on any device.
     */
    private fun getCurrentHttpDate(): String {
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val currentTime = dateFormat.format(Date().time)
        return currentTime
    }


    fun checkTermsSaved(
        apiToken: String,
        oauthBearerToken: ServerToken
    ): Observable<Response<List<Any>>> {
        // Nothing runs until the returned Observable is subscribed, and the presenter picks the
        // threads.
        return userDataHttpApi.checkTermSaved(apiToken, oauthBearerToken)
    }


    fun requestToken(onFinishedListener: LoginPresenter, authCode: String) {
        StoreServiceProvider.service.requestToken(
            getCurrentHttpDate(),
            "no-cache",
            authCode,
            clientId,
            clientSecret,
            "http://localhost",
            "authorization_code",
            false
        )
            .enqueue(object : Callback<TokenResponse> {
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    onFinishedListener.onLoginError(t)
                }

                override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                    val body = response.body()
                    // A 2xx response without a body still counts as an error, so onLoginSuccess
                    // always receives a non-null TokenResponse.
                    if (response.isSuccessful && body != null) {
                        onFinishedListener.onLoginSuccess(body)
                    } else {
                        onFinishedListener.onLoginError(Exception("Token request failed with status ${response.code()}"))
                    }
                }

            })
    }

    fun findDataUser(onFinishedListener: UserDataListener, token: String, tokenUol: String) {

        val serverToken = ServerToken(tokenUol)

        userDataHttpApi.findDataUser(token, serverToken).enqueue(object : Callback<DataUser> {
            override fun onResponse(call: Call<DataUser>, response: Response<DataUser>) {
                if (response.isSuccessful) {
                    // A successful response can still carry a null body, which is passed on
                    // unchanged.
                    onFinishedListener.onSuccess(response.body())
                } else {
                    onFinishedListener.onHttpError(response.code())
                }
            }

            override fun onFailure(call: Call<DataUser>, t: Throwable) {
                onFinishedListener.onFailure(t)
            }
        })
    }
}
