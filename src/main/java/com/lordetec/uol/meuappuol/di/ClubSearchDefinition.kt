/*
 * Produces the coupon search service as a CouponSearchRepository built from a PreferencesStore and
 * a ClubServiceApi looked up in the held scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchRepository
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ClubSearchDefinition(
    private val container: Scope
) : (DefinitionParameters) -> CouponSearchService {
    /**
     * Parameters go unused; argument order must match the repository constructor, and every call
     * returns a new object.
     */
    override fun invoke(it: DefinitionParameters): CouponSearchService =
        CouponSearchRepository(
            container.get<PreferencesStore>(),
            container.get<ClubServiceApi>()
        )
}
