package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * AccountDataInteractor is constructed directly from the UserDataHttpApi lookup; no separate
 * implementation class is involved.
 */
internal class AccountDataFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		AccountDataInteractor> {
	override fun invoke(it: k.a.b.e.a): AccountDataInteractor {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return AccountDataInteractor(api = locatorFactory1
			.o(d_2("", UserDataHttpApi::class, null, parameters)) as
			UserDataHttpApi)
	}
}
