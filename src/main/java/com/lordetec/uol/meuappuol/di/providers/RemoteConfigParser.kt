/*
 * Turns the versionAlert JSON from remote config into a PopupMessage, or null when there is
 * nothing to show.
 */
package com.lordetec.uol.meuappuol.di.providers

import com.google.gson.Gson
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.popup.PopupMessage
import com.lordetec.uol.meuappuol.service.RemoteConfigService

object RemoteConfigParser {
    fun parseRemoteConfig(
            remoteConfigService: RemoteConfigService
    ): PopupMessage? {
        val versionAlert = remoteConfigService.versionAlert
        return try {
            val popupMessage = Gson().fromJson(versionAlert, PopupMessage::class.java)
            // The message is skipped when it lists this app version as excluded
            popupMessage?.takeUnless { it.dontShowForVersions.contains("1.1.3") }
        } catch (e: Exception) {
            // Any parse failure is reported here and yields null instead of propagating; a null
            // JSON value also parses to null.
            ErrorReporter.logError(e)
            null
        }
    }
}
