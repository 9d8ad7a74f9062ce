/*
 * Supplies an HttpLoggingInterceptor set to level NONE, so it logs no request or response.
 */
package com.lordetec.uol.meuappuol.di.providers

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorFactory {
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
