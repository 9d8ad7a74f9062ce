package com.lordetec.uol.meuappuol.ui.logged.menulogged

import com.lordetec.uol.meuappuol.data.contactus.BodyIdsNotifications
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody
import com.lordetec.uol.meuappuol.payment.response.banner.IdtPerson
import g.a.j_2
import retrofit2.q

/**
 * requestNotifications hands its result to the given presenter and returns nothing; the other
 * calls return a j_2 that the caller runs and consumes.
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
    ): j_2<q<i.d0>>

    fun checkUserHasClub(): j_2<q<Boolean>>

    fun fetchPerson(): j_2<q<IdtPerson>>

    fun deleteNotification(
        apiToken: String,
        listNotificationDelete: BodyIdsNotifications
    ): j_2<q<i.d0>>
}
