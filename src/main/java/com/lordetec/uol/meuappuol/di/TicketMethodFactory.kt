package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractorImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Each call builds a TicketProcessGenerateInteractorImpl around the UserDataHttpApi found through
 * module.
 */
internal class TicketMethodFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a, TicketProcessGenerateInteractor> {
	override fun invoke(it: k.a.b.e.a): TicketProcessGenerateInteractor {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		// The cast throws ClassCastException if the lookup returns another type.
		return TicketProcessGenerateInteractorImpl(api = locatorFactory1
			.o(d_2("", UserDataHttpApi::class, null, parameters)) as
			UserDataHttpApi)
	}
}
