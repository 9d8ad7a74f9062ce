/*
 * Creates an AccountDataInteractor on each invoke, wiring in the UserDataHttpApi that the
 * factory's stored Koin scope resolves.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class AccountDataInteractorFactory(private val module: Scope) : Function1<DefinitionParameters,
		AccountDataInteractor> {
	override fun invoke(it: DefinitionParameters): AccountDataInteractor {
		// Koin throws if the scope has no UserDataHttpApi definition.
		return AccountDataInteractor(userDataHttpApi = module.get<UserDataHttpApi>())
	}
}
