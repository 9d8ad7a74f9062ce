package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppPresenter

/**
 * One shared instance that ignores its parameter and keeps no state.
 */
internal object FreeAppFactory : (k.a.b.e.a) -> FreeAppPresenter {
    override fun invoke(it: k.a.b.e.a) = FreeAppPresenter()
}
