package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol

import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import org.robolectric.RuntimeEnvironment

/** The seeded user signed in with a store selected and opened, and the store API on the backend. */
object StoreSession {
    val api: VirtuolStoreApi get() = BackendApis.create(VirtuolStoreApi::class.java)

    fun prefs(storeId: Long = 501): PreferencesStore =
        PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            oauthBearerToken = "Bearer oauth-ana"
            apiBearerToken = "Bearer api-token"
            this.storeId = storeId
            storeLoggedId = storeId
        }
}
