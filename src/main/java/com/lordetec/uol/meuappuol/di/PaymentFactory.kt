/*
 * Creates a PaymentInteractor on each invoke, passing it the UserDataHttpApi that the stored Koin
 * scope resolves.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class PaymentFactory(private val module: Scope) : Function1<DefinitionParameters,
		PaymentInteractor> {
	/**
	 * The DefinitionParameters argument is unused.
	 */
	override fun invoke(it: DefinitionParameters): PaymentInteractor {
		return PaymentInteractor(userDataHttpApi = module.get<UserDataHttpApi>())
	}
}
