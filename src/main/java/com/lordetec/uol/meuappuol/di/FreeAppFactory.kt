/*
 * A singleton factory that returns a new FreeAppPresenter on every call, taking no dependencies
 * and ignoring any definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppPresenter
import org.koin.core.parameter.DefinitionParameters

internal object FreeAppFactory : (DefinitionParameters) -> FreeAppPresenter {
    override fun invoke(it: DefinitionParameters) = FreeAppPresenter()
}
