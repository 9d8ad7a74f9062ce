package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.terms.TermsPresenter
import com.lordetec.uol.meuappuol.ui.common.terms.TermsRemoteInteractor
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the interactor by type from the container.
internal class TermsFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> TermsPresenter {

    /**
     * Ignores its parameter and returns a new presenter on every call.
     */
    override fun invoke(it: k.a.b.e.a): TermsPresenter {
        // The explicit type argument takes the place of a declared val type.
        val infraService = container.c().b().o<TermsRemoteInteractor>(
                d_2(
                        "",
                        TermsRemoteInteractor::class,
                        null,
                        b.a()
                )
        )
        return TermsPresenter(infraService)
    }

}
