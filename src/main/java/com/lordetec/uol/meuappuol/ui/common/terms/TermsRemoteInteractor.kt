/*
 * Saves the user's acceptance of the terms in two chained Retrofit calls. fetchIpAndSaveTerms
 * first asks the IpifyServiceProvider service for a ServerToken, then requestAcceptTerms posts a
 * ServerToken built from tokenUol and that ip to UserDataHttpApi. Every outcome of the first call
 * leads to exactly one save request, which sends an empty ip when none was obtained.
 * SaveTermsCallback turns the save result into a TermsPresenter call.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.IpifyServiceProvider
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsRemoteInteractor(private val api: UserDataHttpApi) : TermsInteractor {
    override fun requestAcceptTerms(
        presenter: TermsPresenter,
        token: String,
        tokenUol: String,
        ipExternal: String
    ) {
        val serverToken =
            ServerToken(tokenUol, "", "", ipExternal)

        // The call is asynchronous, so the presenter hears back only through SaveTermsCallback.
        api.requestSaveAcceptTerms(token, serverToken)
            .enqueue(SaveTermsCallback(presenter))
    }

    class SaveTermsCallback(private val presenter: TermsPresenter) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            presenter.onRequestError(t)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                // Always true in this branch, so onSaveSuccess always goes on to onTermsAccepted.
                val responseCode = response.isSuccessful
                presenter.onSaveSuccess(responseCode)
            } else {
                // For example, a 500 reply passes 500 to onServerError.
                val responseCode = response.code()
                presenter.onServerError(responseCode)
            }
        }
    }

    fun fetchIpAndSaveTerms(
        userTermsPresenter: TermsPresenter,
        token: String,
        tokenUol: String
    ) {
        val service = IpifyServiceProvider.service
        service.getIp().enqueue(object : Callback<ServerToken> {
            override fun onFailure(call: Call<ServerToken>, t: Throwable) {
                // Omitting the ip uses the interface default, so the terms are still saved, with
                // an empty ip.
                requestAcceptTerms(userTermsPresenter, token, tokenUol)
            }

            override fun onResponse(call: Call<ServerToken>, response: Response<ServerToken>) {
                if (response.isSuccessful) {
                    val ipResponse = response.body()?.ip
                    if (ipResponse != null) {
                        requestAcceptTerms(userTermsPresenter, token, tokenUol, ipResponse)
                    } else {
                        requestAcceptTerms(userTermsPresenter, token, tokenUol)
                    }
                } else {
                    requestAcceptTerms(userTermsPresenter, token, tokenUol)
                }
            }
        })
    }
}
