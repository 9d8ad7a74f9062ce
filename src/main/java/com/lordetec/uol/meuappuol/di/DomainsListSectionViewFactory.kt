/*
 * Stateless singleton returning a new ActivePresenter per call; the presenter takes no arguments,
 * so no scope is kept.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active.ActivePresenter
import org.koin.core.parameter.DefinitionParameters

internal object DomainsListSectionViewFactory :
    Function1<DefinitionParameters, ActivePresenter> {

    override fun invoke(parameters: DefinitionParameters) = ActivePresenter()
}
