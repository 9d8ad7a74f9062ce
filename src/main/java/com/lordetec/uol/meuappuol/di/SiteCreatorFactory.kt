package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorPresenter
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the interactor by type from the container.
internal class SiteCreatorFactory(
        private val container: k.a.c.a.a
) : (k.a.b.e.a) -> SiteCreatorPresenter {
    /**
     * The parameter is unused; each call yields a new presenter.
     */
    override fun invoke(it: k.a.b.e.a): SiteCreatorPresenter {
        // With no declared val type, the type argument must be spelled out here.
        val interactor = container.c().b().o<SiteCreatorInteractor>(
                d_2(
                        "",
                        SiteCreatorInteractor::class,
                        null,
                        b.a()
                )
        )
        return SiteCreatorPresenter(interactor)
    }
}
