package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Builds a new SiteCreatorInteractorImpl on every invoke and never reads the argument it.
 */
internal class SiteCreatorDefinition(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> SiteCreatorInteractor {
    /**
     * The as cast throws ClassCastException if the value o returns is not a UserDataHttpApi.
     */
    override fun invoke(it: k.a.b.e.a): SiteCreatorInteractor =
        SiteCreatorInteractorImpl(
            container
                .c()
                .b()
                .o(
                    d_2(
                        "",
                        UserDataHttpApi::class,
                        null,
                        b.a()
                    )
                ) as UserDataHttpApi
        )
}
