package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.j.d.ActivePresenter

/**
 * Holds no state; each call ignores parameters and builds a new presenter.
 */
internal object DomainsListSectionViewFactory :
    Function1<k.a.b.e.a, ActivePresenter> {

    override fun invoke(parameters: k.a.b.e.a) = ActivePresenter()
}
