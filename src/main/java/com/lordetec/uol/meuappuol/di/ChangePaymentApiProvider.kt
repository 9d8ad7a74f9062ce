/*
 * Builds the Retrofit proxy for ChangePaymentApi from two dependencies in the Koin scope: the
 * shared OkHttpClient and the base URL held by RemoteConfigService. The lookup fails if either is
 * not registered when invoke runs.
 */
package com.lordetec.uol.meuappuol.di

import com.google.gson.GsonBuilder
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal class ChangePaymentApiProvider(private val container: Scope) : (DefinitionParameters) -> ChangePaymentApi {
    override fun invoke(parametersDefinition: DefinitionParameters): ChangePaymentApi {
        // Both the HTTP client and the base URL source are resolved from the container
        val okHttpClient =
            container.get<OkHttpClient>()

        // The URL is read only when the proxy is built, so a later remote config change does not
        // reach a proxy already created; Retrofit also rejects a URL whose path lacks a trailing
        // slash.
        val baseUrl =
            (container.get<RemoteConfigService>())
                .apiUrl

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .build()
            .create(
                ChangePaymentApi::class.java
            )
    }
}
