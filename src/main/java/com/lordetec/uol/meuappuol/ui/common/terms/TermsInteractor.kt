/*
 * Contract for requesting terms acceptance; ipExternal defaults to empty when omitted.
 */
package com.lordetec.uol.meuappuol.ui.common.terms

interface TermsInteractor {
    fun requestAcceptTerms(
        presenter: TermsPresenter,
        token: String,
        tokenUol: String,
        ipExternal: String = ""
    )
}
