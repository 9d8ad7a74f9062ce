package com.lordetec.uol.meuappuol.ui.common.terms

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.IpifyServiceProvider
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import i.d0
import retrofit2.b
import retrofit2.d_2
import retrofit2.q

class TermsRemoteInteractor(private val api: UserDataHttpApi) : TermsInteractor {
    override fun requestAcceptTerms(
        presenter: TermsPresenter,
        token: String,
        tokenUol: String,
        ipExternal: String
    ) {
        // Only tokenUol and the IP go into ServerToken here. The two middle fields are always sent
        // empty.
        val serverToken =
            ServerToken(tokenUol, "", "", ipExternal)

        api.requestSaveAcceptTerms(token, serverToken)
            .s(SaveTermsCallback(presenter))
    }

    class SaveTermsCallback(private val presenter: TermsPresenter) : d_2<d0> {
        override fun a(call: b<d0>, t: Throwable) {
            presenter.onRequestError(t)
        }

        override fun b(call: b<d0>, response: q<d0>) {
            if (response.f()) {
                val responseCode = response.f()
                presenter.onSaveSuccess(responseCode)
            } else {
                val responseCode = response.b()
                presenter.onServerError(responseCode)
            }
        }
    }

    /**
     * Looks up the external IP first, then saves the terms. A failed lookup or an unsuccessful
     * response still saves the terms with an empty IP, so the IP service does not block
     * acceptance.
     */
    fun fetchIpAndSaveTerms(
        userTermsPresenter: TermsPresenter,
        token: String,
        tokenUol: String
    ) {
        val service = IpifyServiceProvider.service
        service.getIp().s(object : d_2<ServerToken> {
            override fun a(call: b<ServerToken>, t: Throwable) {
                requestAcceptTerms(userTermsPresenter, token, tokenUol)
            }

            override fun b(call: b<ServerToken>, response: q<ServerToken>) {
                if (response.f()) {
                    val ipResponse = response.a()?.ip
                    if (ipResponse != null) {
                        requestAcceptTerms(userTermsPresenter, token, tokenUol, ipResponse)
                    }
                } else {
                    requestAcceptTerms(userTermsPresenter, token, tokenUol)
                }
            }
        })
    }
}
