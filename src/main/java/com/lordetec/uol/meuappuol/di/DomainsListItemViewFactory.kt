package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.j.e.FrozenPresenter

/**
 * Needs no container; ignores parameters and returns a new presenter each call.
 */
internal object DomainsListItemViewFactory :
    Function1<k.a.b.e.a, FrozenPresenter> {

    override fun invoke(parameters: k.a.b.e.a): FrozenPresenter = FrozenPresenter()
}
