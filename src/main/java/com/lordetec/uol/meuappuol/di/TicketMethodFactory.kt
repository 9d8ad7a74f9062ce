/*
 * Exposes TicketProcessGenerateInteractorImpl under the TicketProcessGenerateInteractor type. It
 * creates one per invoke call from the UserDataHttpApi resolved in the held Koin scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractorImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class TicketMethodFactory(private val module: Scope) : Function1<DefinitionParameters, TicketProcessGenerateInteractor> {
	override fun invoke(it: DefinitionParameters): TicketProcessGenerateInteractor {
		// Koin throws if the scope has no UserDataHttpApi definition, and the DefinitionParameters
		// argument is never read.
		return TicketProcessGenerateInteractorImpl(userDataHttpApi = module.get<UserDataHttpApi>())
	}
}
