package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentInteractor
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * PaymentInteractor is built directly around the UserDataHttpApi lookup, so the entry type and the
 * instance class match.
 */
internal class PaymentFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		PaymentInteractor> {
	override fun invoke(it: k.a.b.e.a): PaymentInteractor {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return PaymentInteractor(api = locatorFactory1
			.o(d_2("", UserDataHttpApi::class, null, parameters)) as
			UserDataHttpApi)
	}
}
