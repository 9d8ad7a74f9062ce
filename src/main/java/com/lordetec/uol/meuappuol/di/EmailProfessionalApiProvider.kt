package com.lordetec.uol.meuappuol.di

import com.google.gson.GsonBuilder
import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import i.x
import k.a.b.d.d_2
import k.a.b.e.a
import k.a.b.e.b
import retrofit2.adapter.rxjava2.g_2
import retrofit2.r

/**
 * Creates an EmailProfessionalApi each time it is invoked; parametersDefinition is not used.
 */
internal class EmailProfessionalApiProvider(private val container: k.a.c.a.a) : (a) -> EmailProfessionalApi {

	override fun invoke(parametersDefinition: a): EmailProfessionalApi {
		// Both the HTTP client and the base URL source are resolved from the container
		val okHttpClient =
			container.c().b().o(d_2("", x::class, null, b.a())) as x

		val baseUrl =
			(container.c().b().o(d_2("", RemoteConfigService::class, null, b.a())) as RemoteConfigService)
				.apiUrl

		// Lenient Gson accepts JSON with minor syntax deviations, such as unquoted names, instead
		// of rejecting the response.
		return r.b()
			.c(baseUrl)
			.g(okHttpClient)
			.a(
				g_2.d()
			)
			.b(
				retrofit2.u.a.a.g(
					GsonBuilder().setLenient().create()
				)
			)
			.e()
			.b(
				EmailProfessionalApi::class.java
			)
	}

}
