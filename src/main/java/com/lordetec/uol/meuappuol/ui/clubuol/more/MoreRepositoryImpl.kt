package com.lordetec.uol.meuappuol.ui.clubuol.more

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import io.reactivex.Observable
import retrofit2.Response

/**
 * Both values are read from PreferencesStore on every access. Each read of categoryMenu builds a
 * new API Observable for the stored person id, so a retry issues a fresh request. userName is
 * narrowed to a non-null String.
 */
class MoreRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val clubServiceApi: ClubServiceApi,
) : MoreRepository {

    override val userName: String
        get() = appSharedPreferences.userName

    override val categoryMenu: Observable<Response<CategoryList>>
        get() = clubServiceApi.getCategoryMenu(appSharedPreferences.userIdPerson)
}
