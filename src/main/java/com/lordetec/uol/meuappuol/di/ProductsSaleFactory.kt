package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsInteractor
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * ProductsInteractor is constructed directly from the UserDataHttpApi lookup, so the entry type
 * and the instance class match.
 */
internal class ProductsSaleFactory(private val module: k.a.c.a.a) : Function1<k.a.b.e.a,
		ProductsInteractor> {
	override fun invoke(it: k.a.b.e.a): ProductsInteractor {
		val parameters = b.a()
		val locatorFactory1 = module.c().b()
		return ProductsInteractor(api = locatorFactory1
			.o(d_2("", UserDataHttpApi::class, null, parameters)) as
			UserDataHttpApi)
	}
}
