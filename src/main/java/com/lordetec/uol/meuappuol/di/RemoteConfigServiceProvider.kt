package com.lordetec.uol.meuappuol.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import k.a.b.d.d_2
import k.a.b.e.a
import k.a.b.e.b

/**
 * Builds a new RemoteConfigService on each call around the FirebaseRemoteConfig resolved from the
 * container; parametersDefinition is ignored.
 */
internal class RemoteConfigServiceProvider(private val container: k.a.c.a.a) :
	(a) -> RemoteConfigService {
	override fun invoke(parametersDefinition: a): RemoteConfigService {
		// Resolve the Firebase remote config instance registered in the container
		val firebaseRemoteConfig =
				container.c().b().o(d_2("", FirebaseRemoteConfig::class, null, b.a())) as FirebaseRemoteConfig
		return RemoteConfigService(firebaseRemoteConfig)
	}
}
