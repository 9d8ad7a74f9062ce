package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutClubPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import k.a.b.d.d_2
import k.a.b.e.b

// Resolves the data source by type from the container.
internal class AboutClubUolFactory(
    private val container: k.a.c.a.a
) : (k.a.b.e.a) -> AboutClubPresenter {
    /**
     * The parameter is unused; every call builds a fresh presenter.
     */
    override fun invoke(it: k.a.b.e.a): AboutClubPresenter {
        // The declared type on the val supplies the type argument for the lookup.
        val aboutDataSource: AboutDataSource =
            container.c().b().o(
                d_2(
                    "",
                    AboutDataSource::class,
                    null,
                    b.a()
                )
            )
        return AboutClubPresenter(aboutDataSource)
    }
}
