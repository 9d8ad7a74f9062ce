package com.lordetec.uol.meuappuol.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings live in one private preferences file. Every setter commits at once with apply(), and
 * getters fall back to the defaults shown when a key is absent.
 */
class PreferencesStore (private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("com.lordetec.uol.meuappuol.prefs", Context.MODE_PRIVATE)

    fun setStoreList(value: String)                { getEditor().putString("virtuol_store_list", value).apply() }
    fun setStoreLoggedDomain(value: String)        { getEditor().putString("virtuol_store_logged_domain", value).apply() }
    fun setStoreLoggedId(value: Long)              { getEditor().putLong("virtuol_store_logged_id", value).apply() }
    /**
     * Keys ending in getUserEmail() are kept per user, so the email must be stored first. Changing
     * it makes these values read and write under a different key.
     */
    fun setIntroductionAccepted(value: Boolean)    { getEditor().putBoolean("user_accepted_see_introduction" + getUserEmail(), value).apply() }
    fun setUserAvailable(value: Boolean)           { getEditor().putBoolean("user_avaliable" + getUserEmail(), value).apply() }
    fun setAccessCount(value: Int)                 { getEditor().putInt("count_number_access" + getUserEmail(), value).apply() }
    fun setUserEmail(value: String)                { getEditor().putString("user_email", value).apply() }
    fun setUserIdPerson(value: Int)                { getEditor().putInt("user_idtperson", value).apply() }
    fun setUserName(value: String)                 { getEditor().putString("user_name_", value).apply() }
    fun setUserStatus(value: Int)                  { getEditor().putInt("user_status", value).apply() }
    /**
     * Each call returns a new editor, so edits made on it count only once it is applied or
     * committed.
     */
    fun getEditor(): SharedPreferences.Editor      = prefs.edit()

    // Resets the logged-in user's tokens and profile data to their defaults.
    fun clearSession() {
        // Each step applies its own editor, so these resets are six separate writes, not one
        // atomic change. Keys suffixed with the email are left as they are.
        setOauthBearerToken("")
        setOauthToken("")
        setUserName("")
        setUserEmail("")
        // 2 matches the default that getUserStatus returns when no status has been stored.
        setUserStatus(2)
        setUserIdPerson(0)
    }

    fun getApiBearerToken(): String                = prefs.getString("oauth_api_bearer_token", "").toString()
    fun getMaxAttemptsShowRatingStore(): Int       = prefs.getInt("max_attempts_show_rating_store", 0)
    fun getOauthBearerToken(): String              = prefs.getString("oauth_bearer_token", "").toString()
    fun getOauthToken(): String                    = prefs.getString("oauth_token", "").toString()
    fun getOnboardingMyAccountAccess(): Boolean    = prefs.getBoolean("onboarding_my_account_access" + getUserEmail(), false)
    fun getStoreDomain(): String                   = prefs.getString("virtuol_store_domain", "").toString()
    fun getStoreId(): Long                         = prefs.getLong("virtuol_store_id", 0L)
    fun getStoreList(): String                     = prefs.getString("virtuol_store_list", "").toString()
    fun getStoreLoggedDomain(): String             = prefs.getString("virtuol_store_logged_domain", "").toString()
    fun getStoreLoggedId(): Long                   = prefs.getLong("virtuol_store_logged_id", 0L)
    fun getAccessCount(): Int                      = prefs.getInt("count_number_access" + getUserEmail(), 0)
    fun getUserEmail(): String                     = prefs.getString("user_email", "").toString()
    fun getUserIdPerson(): Int                     = prefs.getInt("user_idtperson", 0)
    fun getUserName(): String                      = prefs.getString("user_name_", "").toString()
    fun getUserStatus(): Int                       = prefs.getInt("user_status", 2)
    fun getPreferences(): SharedPreferences        = prefs

    fun setApiBearerToken(value: String)           { getEditor().putString("oauth_api_bearer_token", value).apply() }
    fun setMaxAttemptsShowRatingStore(value: Int)  { getEditor().putInt("max_attempts_show_rating_store", value).apply() }
    fun setFlagCountAccessMosaico(value: String)   { getEditor().putString("flag_count_access_mosaico" + getUserEmail(), value).apply() }
    fun setUserCountNewDays(value: Int)            { getEditor().putInt("user_count_new_days", value).apply() }
    fun setOauthBearerToken(value: String)         { getEditor().putString("oauth_bearer_token", value).apply() }
    fun setOauthToken(value: String)               { getEditor().putString("oauth_token", value).apply() }
    fun setOnboardingMyAccountAccess(value: Boolean) { getEditor().putBoolean("onboarding_my_account_access" + getUserEmail(), value).apply() }
    fun setStoreDomain(value: String)              { getEditor().putString("virtuol_store_domain", value).apply() }
    fun setStoreId(value: Long)                    { getEditor().putLong("virtuol_store_id", value).apply() }
}
