/*
 * Exercises LoginStorePresenter with the real login repository in two phases. The first updates
 * the saved credentials of store 502; the second registers credentials for 503. Both phases share
 * one prefs object, so the storeId set between them chooses the store the submits act on, and
 * storeLoggedId shows whether a login took effect. Afterwards the test asks the store API
 * directly, by HTTP status, whether configuration exists for 503 and 504.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import backend.Backend
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginStorePresenterTest {
    private val events = mutableListOf<String>()

    /**
     * Both web callbacks record the same text, so the expected lists cannot tell them apart;
     * neither appears in this test.
     */
    private val view = object : VirtuolLoginView {
        override fun onStoreIdVerified(storeId: Long) { events += "web $storeId" }
        override fun onStoreConfigured(storeId: Long) { events += "web $storeId" }
        override fun showInvalidCredentialsError() { events += "invalid credentials" }
        override fun clearFieldErrors() = Unit
        override fun showProgress() = Unit
        override fun showEmptyFieldErrors() { events += "empty fields" }
        override fun hideProgress() = Unit
        override fun navigateToInstructions() { events += "instructions" }
        override fun showStatusError() { events += "status error" }
        override fun navigateToDetails() { events += "details" }
        override fun showInvalidPasswordError() { events += "invalid password" }
        // Records its argument, so the expected "store id 9002" matches the number passed to
        // submitLogin.
        override fun setLoginStatus(status: Int) { events += "store id $status" }
        override fun hideStoreIdInput() = Unit
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `credentials are updated or registered, then checked against the store panel`() {
        // storeLoggedId is cleared, so the 502 checked later must have been written by the login.
        val prefs = StoreSession.prefs(502).apply { storeLoggedId = 0 }
        val presenter = LoginStorePresenter(TestSchedulers, StoreLoginRepositoryImpl(prefs, StoreSession.api))
        presenter.attachView(view)

        // 502 was configured with a password since changed: the current one replaces it.
        presenter.handleStartState(isPasswordInvalid = false, isPasswordEnabled = true)
        presenter.submitLogin("ana.acessorios", "nova-senha", null, 9002)
        // This single start-and-submit pair yields an invalid-password event and then navigation
        // to details. The storeLoggedId check confirms the login took effect.
        assertEquals(listOf("store id 9002", "invalid password", "details"), events)
        assertEquals(502L, prefs.storeLoggedId)

        // 503 has none yet: they are registered, and a wrong password is refused.
        events.clear()
        prefs.storeId = 503
        // An empty password yields only the empty-fields event. The non-empty wrong password then
        // yields invalid password.
        presenter.submitLogin("ana.decor", "", "9003", -1)
        presenter.submitLogin("ana.decor", "errada", "9003", -1)
        assertEquals(listOf("empty fields", "invalid password"), events)
        // Configuration is checked by status code: 504 answers 404. 503 answers 200 after the
        // submits above, even though its password was refused.
        assertEquals(404, StoreSession.api.verifyIfConfigurationHasDone(504).blockingGet().code())
        assertEquals(200, StoreSession.api.verifyIfConfigurationHasDone(503).blockingGet().code())
    }
}
