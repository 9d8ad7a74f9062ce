/*
 * Declares the splash flow's two remote calls, user data and terms status, each taking an API
 * token plus a bearer token.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import io.reactivex.Observable
import retrofit2.Response

interface SplashInteractor {
    fun fetchUserData(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<DataUser>>
    fun fetchTermsStatus(apiToken: String, oauthBearerToken: ServerToken): Observable<Response<List<Any>>>
}
