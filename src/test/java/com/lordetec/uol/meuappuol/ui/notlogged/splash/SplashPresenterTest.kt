/*
 * Drives the splash presenter straight through its interactor against the local backend and
 * compares the recorded view calls.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {

    @Test
    fun routesByLoginStateAndTermsStatus() {
        Backend.start()
        val view = ViewCalls()
        val presenter = SplashPresenter(SplashInteractorImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers, TestRemoteConfig.get())
        presenter.attachView(view.of(SplashView::class.java))

        // Recorded names are compared in order, so each call's answer must be recorded before the
        // next one. Valid tokens reach the menu, an empty OAuth token or a revoked API token gives
        // showError, and not logged in goes to login.
        presenter.handleLoginState(true, "Bearer api-token", "Bearer oauth-ana")
        presenter.handleLoginState(true, "Bearer api-token", "")
        presenter.handleLoginState(true, "Bearer revoked", "Bearer oauth-ana")
        presenter.handleLoginState(false, "", "")
        assertEquals(listOf("navigateToMenu", "showError", "showError", "navigateToLogin"), view.names())

        // Valid tokens pass true to navigateToMenuNotLogged, empty ones false.
        presenter.requestTermsStatus("Bearer api-token", "Bearer oauth-ana")
        assertEquals(listOf<Any>(true), view.last("navigateToMenuNotLogged"))
        presenter.requestTermsStatus("", "")
        assertEquals(listOf<Any>(false), view.last("navigateToMenuNotLogged"))
    }
}
