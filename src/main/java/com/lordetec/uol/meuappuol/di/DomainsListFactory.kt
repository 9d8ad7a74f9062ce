package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Domains list module linkage
 */
internal class DomainsListFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> DomainsListInteractor {

    /**
     * UserDataHttpApi is looked up before PreferencesStore here, following the written argument
     * order.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): DomainsListInteractor {
        // Named arguments are evaluated as written, so reordering them changes the lookup order. A
        // wrong type makes either cast throw.
        return DomainsListInteractorImpl(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi,
            preferencesStore = container.c().b().o(
                d_2(
                    "", PreferencesStore::class, null, b.a()
                )
            ) as PreferencesStore
        )

    }
}
