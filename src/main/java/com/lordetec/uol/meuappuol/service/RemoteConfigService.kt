/*
 * Typed view over FirebaseRemoteConfig. Each property reads its key at every access, so callers
 * always see the currently active values and nothing is cached here. The properties cover the API
 * and OAuth settings, notification channel names, contact texts, the Pix feature flag and Pix rate
 * settings.
 */
package com.lordetec.uol.meuappuol.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigService(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    val apiUrl: String
        get() = firebaseRemoteConfig.getString("api_url")

    val oAuthClientId: String
        get() = firebaseRemoteConfig.getString("oauth_client_id")

    val oAuthSecretKey: String
        get() = firebaseRemoteConfig.getString("oauth_secret_key")

    val versionAlert: String
        get() = firebaseRemoteConfig.getString("version_alert")

    val notificationChannelAll: String
        get() = firebaseRemoteConfig.getString("notification_channel_all")

    val notificationChannelYou: String
        get() = firebaseRemoteConfig.getString("notification_channel_you")

    val notificationChannelBusiness: String
        get() = firebaseRemoteConfig.getString("notification_channel_your_business")

    val contactUsText: String
        get() = firebaseRemoteConfig.getString("contact_us_text")

    val contactUsLink: String
        get() = firebaseRemoteConfig.getString("contact_us_link")

    /**
     * Read with getBoolean, so this key gates Pix as a boolean flag.
     */
    val isPixEnabled
        get() = firebaseRemoteConfig.getBoolean("feature_pix_enabled")

    val pixExpiredValueText: String
        get() = firebaseRemoteConfig.getString("pix_expired_value_text")

    val ratePixQuittanceConsultTime
        get() = firebaseRemoteConfig.getLong("rate_pix_quittance_consult_time")

    /**
     * RateLimiter reads this once, at construction. A value of 0 there means no limit, and a
     * change made later only affects new limiters.
     */
    val ratePixProcessConsultLimit
        get() = firebaseRemoteConfig.getLong("rate_pix_process_consult_limit")

}
