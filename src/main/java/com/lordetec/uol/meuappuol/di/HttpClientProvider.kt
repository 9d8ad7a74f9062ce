package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.di.providers.HttpClientFactory
import i.x
import k.a.b.d.d_2
import k.a.b.e.a
import k.a.b.e.b

/**
 * Passes the interceptor resolved from the container to HttpClientFactory; parametersDefinition is
 * ignored.
 */
internal class HttpClientProvider(private val container: k.a.c.a.a) : (a) -> x {
	override fun invoke(parametersDefinition: a): x {
		// Resolve the interceptor registered in the container
		val interceptor =
				container.c().b().o(d_2("", i.h0.a::class, null, b.a())) as i.h0.a
		return HttpClientFactory.createHttpClient(interceptor)
	}
}
