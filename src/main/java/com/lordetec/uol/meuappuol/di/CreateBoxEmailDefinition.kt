package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class CreateBoxEmailDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> CreateBoxEmailInteractor {

    override fun invoke(parameters: k.a.b.e.a): CreateBoxEmailInteractor {
        val emailParameters = b.a()
        // The class key and the cast target must name the same type. A mismatch throws at this
        // cast.
        val emailProfessionalApi = container.c().b()
            .o(d_2("", EmailProfessionalApi::class, null, emailParameters)) as EmailProfessionalApi
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        // Arguments follow the constructor's order, with the store first, not the lookup order.
        // The two types differ, so swapping them is a compile error.
        return CreateBoxEmailInteractorImpl(
            preferencesStore,
            emailProfessionalApi
        )
    }
}
