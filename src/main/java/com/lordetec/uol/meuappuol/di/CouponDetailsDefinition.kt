package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.SharedPrefsUserNameProvider
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.UserNameProvider
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the dependency from the container's registry and builds the instance.
internal class CouponDetailsDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> UserNameProvider {

    /**
     * Callers see only UserNameProvider. The instance built is always a
     * SharedPrefsUserNameProvider over the resolved preferences store.
     */
    override fun invoke(parameters: k.a.b.e.a): UserNameProvider {
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        return SharedPrefsUserNameProvider(
            preferencesStore
        )
    }
}
