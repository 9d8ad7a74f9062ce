package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractor
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractorImpl
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class ChangePaymentDefinition2(private val container: Scope) :
    (DefinitionParameters) -> ChangePaymentInteractor {

    /**
     * Each lookup builds its own parameters object with emptyParametersHolder() rather than sharing one, so every
     * dependency is requested separately.
     */
    override fun invoke(parameters: DefinitionParameters): ChangePaymentInteractor {
        val changePaymentParameters = emptyParametersHolder()
        // The class key and the cast must name the same type. A mismatch throws ClassCastException
        // here instead of failing later.
        val changePaymentApi = container.get<ChangePaymentApi>()
        val preferencesParameters = emptyParametersHolder()
        val preferencesStore = container.get<PreferencesStore>()
        val userDataParameters = emptyParametersHolder()
        val userDataHttpApi = container.get<UserDataHttpApi>()
        // Arguments follow the constructor's order, not the lookup order, so the store goes first
        // even though it was resolved second. The three types differ, so a swap fails to compile.
        return ChangePaymentInteractorImpl(
            preferencesStore,
            changePaymentApi,
            userDataHttpApi
        )
    }
}
