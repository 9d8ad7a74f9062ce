package com.lordetec.uol.meuappuol.di.providers

import com.lordetec.uol.meuappuol.data.remote.remotesetup.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    /**
     * Each call builds a separate client with its own settings; AppModule calls it once, inside a
     * single binding.
     */
    fun createHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        okHttpClientBuilder.apply {
            d(60, TimeUnit.SECONDS)
            e(60, TimeUnit.SECONDS)
            f(60, TimeUnit.SECONDS)
            a(httpLoggingInterceptor)
            a(AuthInterceptor())
        }
        return okHttpClientBuilder.build()
    }
}
