package com.lordetec.uol.meuappuol.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import k.a.b.e.a

internal object FirebaseRemoteConfigProvider : (a) -> FirebaseRemoteConfig {
	/**
	 * Returns the Firebase default-app singleton, so every resolution shares one instance.
	 */
	override fun invoke(parametersDefinition: a): FirebaseRemoteConfig =
			FirebaseRemoteConfig.getInstance()
}
