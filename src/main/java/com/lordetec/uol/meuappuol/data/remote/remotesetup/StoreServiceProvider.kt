package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in server's API (the OAuth token exchange); its address is the remote config key
 * oauth_url.
 */
object StoreServiceProvider {
    val service: ServiceInterface by lazy {
        Retrofit.Builder()
            .baseUrl(FirebaseRemoteConfig.getInstance().getString("oauth_url"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServiceInterface::class.java)
    }
}
