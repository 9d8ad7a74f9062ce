/*
 * Builds a UserNameProvider for the container. The class is itself the factory function: it takes
 * the lookup's DefinitionParameters and returns a SharedPrefsUserNameProvider backed by the
 * PreferencesStore.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.SharedPrefsUserNameProvider
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.UserNameProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the dependency from the container's registry and builds the instance.
internal class CouponDetailsDefinition(private val container: Scope) :
    (DefinitionParameters) -> UserNameProvider {

    /**
     * The parameters argument is never read, so any values passed at lookup have no effect on the
     * provider built.
     */
    override fun invoke(parameters: DefinitionParameters): UserNameProvider {
        val preferencesStore = container.get<PreferencesStore>()
        return SharedPrefsUserNameProvider(
            preferencesStore
        )
    }
}
