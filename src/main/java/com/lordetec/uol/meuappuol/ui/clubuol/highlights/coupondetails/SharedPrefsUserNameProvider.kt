package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import com.lordetec.uol.meuappuol.storage.PreferencesStore

/**
 * Returns the user name from PreferencesStore, read again on every call and never cached.
 */
class SharedPrefsUserNameProvider(private val appSharedPreferences: PreferencesStore) : UserNameProvider {

    override fun getUserName(): String {
        return appSharedPreferences.userName
    }
}
