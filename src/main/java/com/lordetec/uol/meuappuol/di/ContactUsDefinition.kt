package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsRepositoryImpl
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsService
import k.a.b.d.d_2
import k.a.b.e.b

internal class ContactUsDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> ContactUsService {
    /**
     * PreferencesStore comes first in both constructor and evaluation order. A ClassCastException
     * from either as cast means no ContactUsRepositoryImpl is created. The argument it is never
     * read.
     */
    override fun invoke(it: k.a.b.e.a): ContactUsService =
        ContactUsRepositoryImpl(
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        PreferencesStore::class,
                        null,
                        b.a()
                    )
                ) as PreferencesStore,
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        ContactUsApi::class,
                        null,
                        b.a()
                    )
                ) as ContactUsApi
        )
}
