/*
 * Fetches the domains for the saved store. Both bearer tokens and the store id are read from
 * preferences on each call, so the next fetch uses whatever values are stored at that moment.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import io.reactivex.Single
import retrofit2.Response

class VirtuolInstructionRemoteDataSource(
    private val appSharedPreferences: PreferencesStore,
    private val storeApi: VirtuolStoreApi
) : VirtuolInstructionDataSource {

    override fun fetchDomains(): Single<Response<List<Store.Domain>>> {
        return storeApi.getStoreDomain(
            appSharedPreferences.oauthBearerToken,
            appSharedPreferences.apiBearerToken,
            appSharedPreferences.storeId
        )
    }
}
