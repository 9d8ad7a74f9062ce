package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.help.HelpPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class HelpDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, HelpPresenter> {
    override fun invoke(it: k.a.b.e.a): HelpPresenter {
        // One get() call, whose type is inferred from the constructor parameter.
        return HelpPresenter(container.get())
    }
}
