/*
 * Implements the splash calls by passing both tokens straight to UserDataHttpApi, with no
 * threading or error handling here; SplashPresenter subscribes to the returned Observables, picks
 * their schedulers and disposes them.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import retrofit2.Response

class SplashInteractorImpl(private val userDataHttpApi: UserDataHttpApi) : SplashInteractor {
    override fun fetchUserData(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<DataUser>> =
        userDataHttpApi.findDataUserTest(apiToken, oauthBearerToken)

    override fun fetchTermsStatus(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<List<Any>>> =
        userDataHttpApi.checkTermSaved(apiToken, oauthBearerToken)

}
