/*
 * Hands the container the FirebaseRemoteConfig from getInstance, the default app's shared
 * instance, ignoring the definition parameters.
 */
package com.lordetec.uol.meuappuol.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.DefinitionParameters

internal object FirebaseRemoteConfigProvider : (DefinitionParameters) -> FirebaseRemoteConfig {
	override fun invoke(parametersDefinition: DefinitionParameters): FirebaseRemoteConfig =
			FirebaseRemoteConfig.getInstance()
}
