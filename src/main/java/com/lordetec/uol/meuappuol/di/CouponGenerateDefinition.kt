/*
 * Supplies a CouponRemoteSource to the container by putting the PreferencesStore and the
 * ClubServiceApi into a CouponRemoteSourceImpl. invoke receives the lookup's parameters and does
 * all the work.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSource
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class CouponGenerateDefinition(private val container: Scope) :
    (DefinitionParameters) -> CouponRemoteSource {

    /**
     * Lookup parameters are ignored. If either type has no registered definition, container.get
     * throws and no source is built.
     */
    override fun invoke(parameters: DefinitionParameters): CouponRemoteSource {
        val preferencesStore = container.get<PreferencesStore>()
        val clubServiceApi = container.get<ClubServiceApi>()
        return CouponRemoteSourceImpl(
            preferencesStore,
            clubServiceApi
        )
    }
}
