package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepository
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class EmailListDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> EmailListRepository {

    override fun invoke(parameters: k.a.b.e.a): EmailListRepository {
        val emailParameters = b.a()
        // A resolved object of another type makes this cast throw ClassCastException. A null
        // result also throws, because the target type is non-null.
        val emailProfessionalApi = container.c().b()
            .o(d_2("", EmailProfessionalApi::class, null, emailParameters)) as EmailProfessionalApi
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        // The store goes first even though the API was resolved first, because this follows the
        // constructor's parameter order.
        return EmailListRepositoryImpl(
            preferencesStore,
            emailProfessionalApi
        )
    }
}
