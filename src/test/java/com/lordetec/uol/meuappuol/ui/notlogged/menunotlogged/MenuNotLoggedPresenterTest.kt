/*
 * Runs the not-logged menu presenter against the local backend. start() has to hand ApiCredentials
 * to the view, and their token, paired with Ana's OAuth token, has to fetch her user data from the
 * API. After that, an empty token result adds no view call, while Ana's OAuth token ends with
 * showLoggedMenu.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuNotLoggedPresenterTest {

    @Test
    fun startGetsAnApiTokenThatTheApiAcceptsAndAStoredLoginGoesOn() {
        Backend.start()
        val api = BackendApis.create(UserDataHttpApi::class.java)
        val view = ViewCalls()
        val presenter = MenuNotLoggedPresenter(MenuNotLoggedInteractor(api, TestRemoteConfig.get()))
        presenter.setView(view.of(MenuNotLoggedView::class.java))

        presenter.start()
        // The credentials arrive asynchronously, so the test waits until showUserData is recorded
        // before reading its first argument.
        awaitMain { "showUserData" in view.names() }
        val credentials = view.last("showUserData")[0] as ApiCredentials
        val user = api.findDataUserTest("${credentials.token_type} ${credentials.access_token}", ServerToken("Bearer oauth-ana")).blockingFirst()
        assertEquals("Ana Souza", user.body()!!.name)

        presenter.onTokenResult("")
        assertEquals(listOf("showInitialState", "showUserData"), view.names())
        presenter.onTokenResult("oauth-ana")
        assertEquals("showLoggedMenu", view.names().last())
    }
}
