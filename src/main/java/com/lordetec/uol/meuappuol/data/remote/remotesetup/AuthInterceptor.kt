package com.lordetec.uol.meuappuol.data.remote.remotesetup

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Drops a blank Authorization header, so a call made before a token is stored goes out without
 * one instead of with an empty value.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.header("Authorization").isNullOrBlank()) {
            chain.proceed(request.newBuilder().removeHeader("Authorization").build())
        } else {
            chain.proceed(request)
        }
    }
}
