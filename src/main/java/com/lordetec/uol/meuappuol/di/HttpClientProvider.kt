/*
 * Builds the OkHttpClient by passing the HttpLoggingInterceptor resolved from the scope to
 * HttpClientFactory, so an interceptor definition must be resolvable first. The definition
 * parameters are unused.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.di.providers.HttpClientFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class HttpClientProvider(private val container: Scope) : (DefinitionParameters) -> OkHttpClient {
	override fun invoke(parametersDefinition: DefinitionParameters): OkHttpClient {
		// Resolve the interceptor registered in the container
		val interceptor =
				container.get<HttpLoggingInterceptor>()
		return HttpClientFactory.createHttpClient(interceptor)
	}
}
