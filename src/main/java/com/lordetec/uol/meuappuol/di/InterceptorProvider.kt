package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.di.providers.LoggingInterceptorFactory
import k.a.b.e.a

internal object InterceptorProvider : (a) -> i.h0.a {
	/**
	 * Delegates creation to LoggingInterceptorFactory; parametersDefinition is ignored.
	 */
	override fun invoke(parametersDefinition: a): i.h0.a =
			LoggingInterceptorFactory.createLoggingInterceptor()
}
