/*
 * Reports errors. logError only writes the message to Timber, while logHttpError tags Crashlytics
 * with the failing request and status code, then records a non-fatal exception that carries the
 * same text.
 */
package com.lordetec.uol.meuappuol.analytics

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import okhttp3.Response

import timber.log.Timber

object ErrorReporter {
    fun logError(throwable: Throwable) {
        Timber.log(Log.ERROR, throwable.message)
    }

    fun logHttpError(response: Response?) {
        // Describes the failing request of the linked response as "<method> - <url>"
        val errorMsg: String = if (response?.networkResponse() != null) {
            val request = response.networkResponse()?.request()
            "${request?.method()} - ${request?.url()}"
        } else {
            "Endpoint vazio"
        }

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCustomKey(ErrorReporter::class.java.name, errorMsg)
        // With a null response statusCode is skipped, and errorMsg is "Endpoint vazio" whenever
        // there is no network response.
        if (response != null) {
            firebaseCrashlytics.setCustomKey("statusCode", response.code())
        }
        // The exception is built here only to carry errorMsg, so its stack trace points at this
        // method and not at the HTTP call.
        val ex = Exception(errorMsg)
        firebaseCrashlytics.log(errorMsg)
        firebaseCrashlytics.recordException(ex)
    }
}
