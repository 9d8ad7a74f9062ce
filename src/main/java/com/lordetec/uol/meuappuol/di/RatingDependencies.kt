package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.common.rating.RatingPresenter

// Factory definition: builds the presenter with dependencies resolved from the module
internal class RatingDependencies(private val container: k.a.c.a.a) :
    Function1<k.a.b.e.a, RatingPresenter> {
    /**
     * Returns a fresh presenter on every invocation; this factory keeps no instance.
     */
    override fun invoke(it: k.a.b.e.a): RatingPresenter {
        return RatingPresenter(container.get(), container.get())
    }
}
