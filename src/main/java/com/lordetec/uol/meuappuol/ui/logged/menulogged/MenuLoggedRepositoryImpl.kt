/*
 * Implements MenuLoggedRepository over two Retrofit APIs and a preferences store. The club calls
 * read the OAuth bearer token from preferences each time they are called, while the notification
 * calls take their tokens as arguments. requestNotifications enqueues an asynchronous call and
 * reports through MenuLoggedCallback to the presenter. The other calls return Observables that the
 * presenter subscribes to.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.contactus.BodyIdsNotifications
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.payment.response.banner.IdtPerson
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuLoggedRepositoryImpl(
    private var userDataHttpApi: UserDataHttpApi,
    private val clubServiceApi: ClubServiceApi,
    private val appSharedPreferences: PreferencesStore
) : MenuLoggedRepository {

    override fun saveClubId(clubId: Int) {
        // Stored as userIdPerson. MenuLoggedPresenter.onClubIdResponse calls this with the id of
        // the fetched person.
        appSharedPreferences.userIdPerson = clubId
    }

    override fun requestNotifications(
        menuLoggedPresenter: MenuLoggedPresenter,
        defaultIdTClubPerson: Int,
        oauthBearerToken: String
    ) =
        userDataHttpApi.requestNotifications(defaultIdTClubPerson, ServerToken(oauthBearerToken))
            .enqueue(MenuLoggedCallback(menuLoggedPresenter))

    override fun saveUserToken(
        apiToken: String,
        notificationBody: NotificationTokenBody
    ) = userDataHttpApi.saveUserTokenNotification(apiToken, notificationBody)

    /**
     * The token is read when the Observable is built, not at subscribe time, so a token changed in
     * between is not used.
     */
    override fun checkUserHasClub(): Observable<Response<Boolean>> =
        clubServiceApi.getUserHasClub(ServerToken(appSharedPreferences.oauthBearerToken))

    override fun fetchPerson(): Observable<Response<IdtPerson>> =
        clubServiceApi.getIDTPerson(ServerToken(appSharedPreferences.oauthBearerToken))

    override fun deleteNotification(
        apiToken: String,
        listNotificationDelete: BodyIdsNotifications
    ): Observable<Response<ResponseBody>> =
        userDataHttpApi.deleteNotification(apiToken, listNotificationDelete)

    /**
     * Maps the three outcomes of the notifications call to presenter calls: a transport failure to
     * showTokenSaveError, a 2xx reply to showNotificationList, and any other status, for example
     * 401, to showErrorCode with that code.
     */
    private class MenuLoggedCallback(private val presenter: MenuLoggedPresenter) :
        Callback<List<Notification>> {

        override fun onFailure(
            call: Call<List<Notification>>,
            t: Throwable
        ) {
            presenter.showTokenSaveError(t)
        }

        override fun onResponse(
            call: Call<List<Notification>>,
            response: Response<List<Notification>>
        ) {
            when {
                // The list from response.body() may be null and is forwarded as is.
                response.isSuccessful -> presenter.showNotificationList(response.body())
                else -> presenter.showErrorCode(response.code())
            }
        }
    }
}
