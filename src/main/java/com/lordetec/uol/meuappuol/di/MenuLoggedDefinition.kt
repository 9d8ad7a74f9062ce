package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves each dependency from the container's registry, in order, and builds the instance.
internal class MenuLoggedDefinition(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> MenuLoggedRepositoryImpl {

    /**
     * The declared result is the concrete MenuLoggedRepositoryImpl rather than an interface, so
     * callers receive that type directly.
     */
    override fun invoke(parameters: k.a.b.e.a): MenuLoggedRepositoryImpl {
        val userDataParameters = b.a()
        val userDataHttpApi = container.c().b()
            .o(d_2("", UserDataHttpApi::class, null, userDataParameters)) as UserDataHttpApi
        val clubParameters = b.a()
        val clubServiceApi = container.c().b()
            .o(d_2("", ClubServiceApi::class, null, clubParameters)) as ClubServiceApi
        val preferencesParameters = b.a()
        val preferencesStore = container.c().b()
            .o(d_2("", PreferencesStore::class, null, preferencesParameters)) as PreferencesStore
        // Here the lookup order and the argument order match. All three types differ, so a reorder
        // that swaps them will not compile.
        return MenuLoggedRepositoryImpl(
            userDataHttpApi,
            clubServiceApi,
            preferencesStore
        )
    }
}
