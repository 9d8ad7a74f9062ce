package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import k.a.b.d.d_2
import k.a.b.e.a
import k.a.b.e.b

/**
 * Provides a RateLimiter built around the RemoteConfigService from the container, creating a new
 * one on each call.
 */
internal class ConfigRepositoryProvider(private val container: k.a.c.a.a) : (a) -> RateLimiter {
	override fun invoke(parametersDefinition: a): RateLimiter {
		// Resolve the remote config service registered in the container
		val remoteConfigService =
				container.c().b().o(d_2("", RemoteConfigService::class, null, b.a())) as RemoteConfigService
		return RateLimiter(remoteConfigService)
	}
}
