/*
 * Fetches the user's site list through UserDataHttpApi and sends the outcome back to
 * SiteCreatorPresenter. fetchSites enqueues the Retrofit call so it runs asynchronously. The
 * nested callback then makes one presenter call for each outcome.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.SiteCreator
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SiteCreatorInteractorImpl(
    private val userDataHttpApi: UserDataHttpApi
) : SiteCreatorInteractor {

    override fun fetchSites(
        onFinishedListener: SiteCreatorPresenter,
        apiToken: String,
        authToken: ServerToken
    ) {
        userDataHttpApi
            .requestUserSites(apiToken, authToken)
            .enqueue(UserSitesCallback(onFinishedListener))
    }

    /**
     * Failures such as network errors reach onFailure. Any HTTP reply, including an error code,
     * reaches onResponse.
     */
    private class UserSitesCallback(
        private val presenter: SiteCreatorPresenter
    ) : Callback<List<SiteCreator>> {

        override fun onFailure(call: Call<List<SiteCreator>>, t: Throwable) {
            presenter.showThrowableError(t)
        }

        override fun onResponse(
            call: Call<List<SiteCreator>>,
            response: Response<List<SiteCreator>>
        ) {
            // isSuccessful means a 2xx code. A 2xx reply with no body passes null, which showSites
            // ignores.
            if (response.isSuccessful) {
                presenter.showSites(response.body())
            } else {
                presenter.showError("Isso é um erro")
            }
        }

    }
}
