/*
 * Supplies a RateLimiter built around the RemoteConfigService resolved from the same scope, so
 * that service must be resolvable whenever this definition is requested.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ConfigRepositoryProvider(private val container: Scope) : (DefinitionParameters) -> RateLimiter {
	override fun invoke(parametersDefinition: DefinitionParameters): RateLimiter {
		// Resolve the remote config service registered in the container
		val remoteConfigService =
				container.get<RemoteConfigService>()
		return RateLimiter(remoteConfigService)
	}
}
