package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractor
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractorImpl
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class ChangePaymentDefinition2(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> ChangePaymentInteractor {

    /**
     * Each lookup builds its own parameters object with b.a() rather than sharing one, so every
     * dependency is requested separately.
     */
    override fun invoke(parameters: k.a.b.e.a): ChangePaymentInteractor {
        val changePaymentParameters = b.a()
        // The class key and the cast must name the same type. A mismatch throws ClassCastException
        // here instead of failing later.
        val changePaymentApi = container.c().b()
            .o(d_2("", ChangePaymentApi::class, null, changePaymentParameters)) as ChangePaymentApi
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        // Arguments follow the constructor's order, not the lookup order, so the store goes first
        // even though it was resolved second. The three types differ, so a swap fails to compile.
        return ChangePaymentInteractorImpl(
            preferencesStore,
            changePaymentApi,
            userDataHttpApi
        )
    }
}
