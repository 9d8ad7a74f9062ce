/*
 * Builds the OkHttpClient with 60-second connect, read and write timeouts and two application
 * interceptors.
 */
package com.lordetec.uol.meuappuol.di.providers

import com.lordetec.uol.meuappuol.data.remote.remotesetup.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    fun createHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        okHttpClientBuilder.apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            // Interceptors run in the order they are added, so the logging interceptor sees each
            // request before AuthInterceptor handles it.
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(AuthInterceptor())
        }
        return okHttpClientBuilder.build()
    }
}
