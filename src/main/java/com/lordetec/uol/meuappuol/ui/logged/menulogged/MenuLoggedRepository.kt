package com.lordetec.uol.meuappuol.ui.logged.menulogged

import com.lordetec.uol.meuappuol.data.contactus.BodyIdsNotifications
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody
import com.lordetec.uol.meuappuol.payment.response.banner.IdtPerson
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * requestNotifications hands its result to the given presenter and returns nothing; the other
 * calls return an Observable that the caller runs and consumes.
 */
interface MenuLoggedRepository {

    fun saveClubId(clubId: Int)

    fun requestNotifications(
        menuLoggedPresenter: MenuLoggedPresenter,
        defaultIdTClubPerson: Int,
        oauthBearerToken: String
    )

    fun saveUserToken(
        apiToken: String,
        notificationBody: NotificationTokenBody
    ): Observable<Response<ResponseBody>>

    fun checkUserHasClub(): Observable<Response<Boolean>>

    fun fetchPerson(): Observable<Response<IdtPerson>>

    fun deleteNotification(
        apiToken: String,
        listNotificationDelete: BodyIdsNotifications
    ): Observable<Response<ResponseBody>>
}
