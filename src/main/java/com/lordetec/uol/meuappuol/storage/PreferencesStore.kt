/*
 * Wraps one private SharedPreferences file. Each setting is a property or setter that reads with a
 * default and writes through a new editor using apply(), which commits asynchronously.
 * clearSession resets the OAuth tokens and the profile fields. It leaves the store entries,
 * apiBearerToken, the rating counter and the email-suffixed entries stored as they are.
 */
package com.lordetec.uol.meuappuol.storage

import android.content.Context
import android.content.SharedPreferences

class PreferencesStore (private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("com.lordetec.uol.meuappuol.prefs", Context.MODE_PRIVATE)

    /**
     * Each getter returns its default when the key is absent, here an empty string.
     */
    var storeList: String
        get() = prefs.getString("virtuol_store_list", "").toString()
        set(value) { editor.putString("virtuol_store_list", value).apply() }
    var storeLoggedDomain: String
        get() = prefs.getString("virtuol_store_logged_domain", "").toString()
        set(value) { editor.putString("virtuol_store_logged_domain", value).apply() }
    /**
     * Returns 0L when no id has been saved, so a saved zero looks the same as unset.
     */
    var storeLoggedId: Long
        get() = prefs.getLong("virtuol_store_logged_id", 0L)
        set(value) { editor.putLong("virtuol_store_logged_id", value).apply() }
    /**
     * Keys ending in userEmail are kept per user, so the email must be stored first. Changing
     * it makes these values read and write under a different key.
     */
    fun setIntroductionAccepted(value: Boolean)    { editor.putBoolean("user_accepted_see_introduction" + userEmail, value).apply() }
    fun setUserAvailable(value: Boolean)           { editor.putBoolean("user_avaliable" + userEmail, value).apply() }
    /**
     * Example: accessCount += 1 reads this user's count, starting from 0 if none is stored, and
     * writes it back under the same suffixed key.
     */
    var accessCount: Int
        get() = prefs.getInt("count_number_access" + userEmail, 0)
        set(value) { editor.putInt("count_number_access" + userEmail, value).apply() }
    var userEmail: String
        get() = prefs.getString("user_email", "").toString()
        set(value) { editor.putString("user_email", value).apply() }
    var userIdPerson: Int
        get() = prefs.getInt("user_idtperson", 0)
        set(value) { editor.putInt("user_idtperson", value).apply() }
    var userName: String
        get() = prefs.getString("user_name_", "").toString()
        set(value) { editor.putString("user_name_", value).apply() }
    /**
     * The default is 2, the same value that clearSession writes back.
     */
    var userStatus: Int
        get() = prefs.getInt("user_status", 2)
        set(value) { editor.putInt("user_status", value).apply() }
    /**
     * A new Editor is created on each access, so each setter applies only its own single change.
     */
    val editor: SharedPreferences.Editor
        get() = prefs.edit()

    // Resets the logged-in user's tokens and profile data to their defaults.
    fun clearSession() {
        // Once userEmail is reset to an empty string, per-user keys resolve to their bare
        // prefixes, such as count_number_access with no suffix.
        oauthBearerToken = ""
        oauthToken = ""
        userName = ""
        userEmail = ""
        userStatus = 2
        userIdPerson = 0
    }

    var apiBearerToken: String
        get() = prefs.getString("oauth_api_bearer_token", "").toString()
        set(value) { editor.putString("oauth_api_bearer_token", value).apply() }
    /**
     * Reads as 0 until a value is first written.
     */
    var maxAttemptsShowRatingStore: Int
        get() = prefs.getInt("max_attempts_show_rating_store", 0)
        set(value) { editor.putInt("max_attempts_show_rating_store", value).apply() }
    var oauthBearerToken: String
        get() = prefs.getString("oauth_bearer_token", "").toString()
        set(value) { editor.putString("oauth_bearer_token", value).apply() }
    var oauthToken: String
        get() = prefs.getString("oauth_token", "").toString()
        set(value) { editor.putString("oauth_token", value).apply() }
    var onboardingMyAccountAccess: Boolean
        get() = prefs.getBoolean("onboarding_my_account_access" + userEmail, false)
        set(value) { editor.putBoolean("onboarding_my_account_access" + userEmail, value).apply() }
    var storeDomain: String
        get() = prefs.getString("virtuol_store_domain", "").toString()
        set(value) { editor.putString("virtuol_store_domain", value).apply() }
    var storeId: Long
        get() = prefs.getLong("virtuol_store_id", 0L)
        set(value) { editor.putLong("virtuol_store_id", value).apply() }
    /**
     * Exposes the same SharedPreferences instance that every accessor here reads from.
     */
    val preferences: SharedPreferences
        get() = prefs

    /**
     * A per-user flag stored as a String rather than a Boolean.
     */
    fun setFlagCountAccessMosaico(value: String)   { editor.putString("flag_count_access_mosaico" + userEmail, value).apply() }
    /**
     * This key has no userEmail suffix, so one value is shared by every user on the device.
     */
    fun setUserCountNewDays(value: Int)            { editor.putInt("user_count_new_days", value).apply() }
}
