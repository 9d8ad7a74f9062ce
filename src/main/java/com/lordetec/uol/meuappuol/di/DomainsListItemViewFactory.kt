/*
 * Stateless singleton producing a new FrozenPresenter on each call; with no constructor arguments
 * it needs no scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen.FrozenPresenter
import org.koin.core.parameter.DefinitionParameters

internal object DomainsListItemViewFactory :
    Function1<DefinitionParameters, FrozenPresenter> {

    override fun invoke(parameters: DefinitionParameters): FrozenPresenter = FrozenPresenter()
}
