package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSource
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSourceImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class CouponGenerateDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> CouponRemoteSource {

    /**
     * The result is exposed only as CouponRemoteSource, and the implementation type stays behind
     * that interface.
     */
    override fun invoke(parameters: k.a.b.e.a): CouponRemoteSource {
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        val clubParameters = b.a()
        val clubServiceApi = container.c().b()
            .o(d_2("", ClubServiceApi::class, null, clubParameters)) as ClubServiceApi
        // Argument order matches the constructor: the store, then the club API. The types differ,
        // so swapping them fails to compile.
        return CouponRemoteSourceImpl(
            preferencesStore,
            clubServiceApi
        )
    }
}
