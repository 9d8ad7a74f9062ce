/*
 * Builds an AboutDataSource as an AboutDataSourceImpl, pulling an Android Context from the held
 * Koin scope. Each invoke call creates a new instance.
 */
package com.lordetec.uol.meuappuol.di

import android.content.Context
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class AboutClubFactory(private val module: Scope) : Function1<DefinitionParameters,
		AboutDataSource> {
	/**
	 * The DefinitionParameters argument is ignored.
	 */
	override fun invoke(it: DefinitionParameters): AboutDataSource {
		return AboutDataSourceImpl(context = module.get<Context>())
	}
}
