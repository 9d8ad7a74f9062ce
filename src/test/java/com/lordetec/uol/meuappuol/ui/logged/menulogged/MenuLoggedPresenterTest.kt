/*
 * Tests MenuLoggedPresenter against the backend, with a view built by ViewCalls so each call on it
 * is recorded by name and arguments. presenterFor writes the given token into the shared session
 * before building the repository. Each presenter therefore works for the backend user that token
 * names. The notifications helper clears the record, loads, waits, and returns the argument of the
 * latest showNotifications call. In the second test, start() stores userIdPerson before that
 * helper reads it back from the session.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuLoggedPresenterTest {
    private val screen = ViewCalls()
    /**
     * One session shared by every presenter built in a test, so each presenterFor call replaces
     * the token it holds.
     */
    private val session = PreferencesStore(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = Backend.start()

    private fun presenterFor(oauthBearerToken: String): MenuLoggedPresenter {
        session.oauthBearerToken = oauthBearerToken
        val repository = MenuLoggedRepositoryImpl(BackendApis.create(UserDataHttpApi::class.java), BackendApis.create(ClubServiceApi::class.java), session)
        return MenuLoggedPresenter(repository, TestSchedulers).also { it.attachView(screen.of(MenuLoggedView::class.java)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun MenuLoggedPresenter.notifications(): List<Notification> {
        screen.calls.clear()
        loadNotifications(session.userIdPerson, session.oauthBearerToken)
        // Waits with awaitMain until any view call is recorded, then takes the first argument of
        // the last showNotifications.
        awaitMain { screen.calls.isNotEmpty() }
        return screen.last("showNotifications")[0] as List<Notification>
    }

    @Test
    fun clubTabLeadsMembersToTheClubMenuAndOthersToHireClub() {
        // The first token leads to showUserHasClub and the second to showDeleteError, each after
        // hideMenuLoading.
        presenterFor("Bearer oauth-ana").loadUserHasClub()
        assertEquals(listOf("hideMenuLoading", "showUserHasClub"), screen.names())
        screen.calls.clear()
        presenterFor("Bearer oauth-bruno").loadUserHasClub()
        assertEquals(listOf("hideMenuLoading", "showDeleteError"), screen.names())
    }

    @Test
    fun startSavesTheClubIdThenSelectedNotificationsAreDeleted() {
        val presenter = presenterFor("Bearer oauth-ana")
        presenter.start()
        // start() stores the user id 1001 in the session; the notifications helper later passes it
        // back to the presenter.
        assertEquals(1001, session.userIdPerson)
        presenter.saveUserTokenNotification("Bearer api-token", session.oauthBearerToken, "device-1")
        // The push token is checked on the backend's first seeded user.
        assertEquals("device-1", Backend.users()[0].getAsJsonArray("pushTokens")[0].asString)

        val first = presenter.notifications()[0]
        screen.calls.clear()
        // An empty selection map gives showEmptyNotifications and a map with one selected id gives
        // showNumbers.
        presenter.loadNumbers(emptyMap())
        presenter.loadNumbers(mapOf(0 to first.idUser))
        assertEquals(listOf("showEmptyNotifications", "showNumbers"), screen.names())
        presenter.deleteNotifications("Bearer api-token", listOf(first.idUser))
        assertEquals("onNotificationsDeleted", screen.names().last())
        // After the first notification is deleted, a fresh load returns only the remaining one.
        assertEquals(listOf("Novos cupons no clube"), presenter.notifications().map { it.title })
    }
}
