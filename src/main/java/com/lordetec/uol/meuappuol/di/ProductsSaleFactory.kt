/*
 * Builds a ProductsInteractor on each invoke call, handing the scope's UserDataHttpApi in as its
 * productsDataHttp argument.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ProductsSaleFactory(private val module: Scope) : Function1<DefinitionParameters,
		ProductsInteractor> {
	/**
	 * DefinitionParameters are ignored here.
	 */
	override fun invoke(it: DefinitionParameters): ProductsInteractor {
		return ProductsInteractor(productsDataHttp = module.get<UserDataHttpApi>())
	}
}
