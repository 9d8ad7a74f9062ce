package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.terms.TermsRemoteInteractor
import k.a.b.d.d_2
import k.a.b.e.b

internal class TermsDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> TermsRemoteInteractor {
    /**
     * The argument it is unused. Each call makes a new TermsRemoteInteractor, and the as cast
     * throws ClassCastException on a non-UserDataHttpApi value.
     */
    override fun invoke(it: k.a.b.e.a): TermsRemoteInteractor =
        TermsRemoteInteractor(
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        UserDataHttpApi::class,
                        null,
                        b.a()
                    )
                ) as UserDataHttpApi
        )
}
