/*
 * Provides the HttpLoggingInterceptor by delegating to LoggingInterceptorFactory;
 * HttpClientProvider pulls this type from the scope to build its OkHttpClient.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.di.providers.LoggingInterceptorFactory
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters

internal object InterceptorProvider : (DefinitionParameters) -> HttpLoggingInterceptor {
	override fun invoke(parametersDefinition: DefinitionParameters): HttpLoggingInterceptor =
			LoggingInterceptorFactory.createLoggingInterceptor()
}
