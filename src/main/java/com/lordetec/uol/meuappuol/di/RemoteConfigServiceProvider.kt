/*
 * Wraps the FirebaseRemoteConfig resolved from the scope in a RemoteConfigService, which the api
 * providers and the RateLimiter provider in turn read from the container.
 */
package com.lordetec.uol.meuappuol.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class RemoteConfigServiceProvider(private val container: Scope) :
	(DefinitionParameters) -> RemoteConfigService {
	override fun invoke(parametersDefinition: DefinitionParameters): RemoteConfigService {
		// Resolve the Firebase remote config instance registered in the container
		val firebaseRemoteConfig =
				container.get<FirebaseRemoteConfig>()
		return RemoteConfigService(firebaseRemoteConfig)
	}
}
