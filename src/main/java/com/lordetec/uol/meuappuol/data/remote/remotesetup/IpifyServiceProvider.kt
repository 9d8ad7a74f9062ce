package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The public IP lookup service; its address is the remote config key ip_lookup_url.
 */
object IpifyServiceProvider {
    val service: ServiceInterface by lazy {
        Retrofit.Builder()
            .baseUrl(FirebaseRemoteConfig.getInstance().getString("ip_lookup_url"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServiceInterface::class.java)
    }
}
