/*
 * Creates an AboutClubPresenter on each call, wiring it to an AboutDataSource looked up in the
 * Koin scope held by the factory.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutClubPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Resolves the data source by type from the container.
internal class AboutClubUolFactory(
    private val container: Scope
) : (DefinitionParameters) -> AboutClubPresenter {
    override fun invoke(it: DefinitionParameters): AboutClubPresenter {
        // Any definition parameters are ignored. If the scope has no AboutDataSource registered,
        // the Koin lookup throws and no presenter is built.
        val aboutDataSource: AboutDataSource =
            container.get<AboutDataSource>()
        return AboutClubPresenter(aboutDataSource)
    }
}
