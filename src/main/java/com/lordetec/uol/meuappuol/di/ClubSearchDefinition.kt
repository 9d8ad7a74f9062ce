package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchRepository
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchService
import k.a.b.d.d_2
import k.a.b.e.b

internal class ClubSearchDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> CouponSearchService {
    /**
     * PreferencesStore is requested before ClubServiceApi. Either as cast throws
     * ClassCastException on a mismatch, and every call builds a new CouponSearchRepository.
     */
    override fun invoke(it: k.a.b.e.a): CouponSearchService =
        CouponSearchRepository(
            container.c().b().o(
                d_2(
                    "",
                    PreferencesStore::class,
                    null,
                    b.a()
                )
            ) as PreferencesStore,
            container.c().b().o(
                d_2(
                    "",
                    ClubServiceApi::class,
                    null,
                    b.a()
                )
            ) as ClubServiceApi
        )
}
