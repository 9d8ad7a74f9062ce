/*
 * Produces the ContactUsApi Retrofit proxy; the HTTP client and api URL come from the Koin scope,
 * while serialization uses a lenient Gson and calls are adapted to RxJava2.
 */
package com.lordetec.uol.meuappuol.di

import com.google.gson.GsonBuilder
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ContactUsApiProvider(private val container: Scope) : (DefinitionParameters) -> ContactUsApi {

	override fun invoke(parametersDefinition: DefinitionParameters): ContactUsApi {
		// Both the HTTP client and the base URL source are resolved from the container
		val okHttpClient =
			container.get<OkHttpClient>()

		val baseUrl =
			(container.get<RemoteConfigService>())
				.apiUrl

		// baseUrl throws IllegalArgumentException for a URL it cannot parse, so a bad apiUrl value
		// surfaces here as a failure to resolve ContactUsApi.
		return Retrofit.Builder()
			.baseUrl(baseUrl)
			.client(okHttpClient)
			.addCallAdapterFactory(
				RxJava2CallAdapterFactory.create()
			)
			.addConverterFactory(
				GsonConverterFactory.create(
					GsonBuilder().setLenient().create()
				)
			)
			.build()
			.create(
				ContactUsApi::class.java
			)
	}

}
