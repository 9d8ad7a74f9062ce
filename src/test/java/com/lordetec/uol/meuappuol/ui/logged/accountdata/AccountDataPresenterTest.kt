/*
 * Checks that the account-data presenter fetches the user from the test backend with both bearer
 * tokens and hands the view a DataUser holding the name and email. ViewCalls collects the view's
 * calls. The test waits on the main looper until any call is recorded, then reads the arguments of
 * the last showUserData.
 */
package com.lordetec.uol.meuappuol.ui.logged.accountdata

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountDataPresenterTest {

    @Test
    fun showsTheUsersNameAndEmail() {
        Backend.start()
        val view = ViewCalls()
        val presenter = AccountDataPresenter(AccountDataInteractor(BackendApis.create(UserDataHttpApi::class.java)))
        presenter.attachView(view.of(AccountDataView::class.java))

        presenter.fetchData("Bearer api-token", "Bearer oauth-ana")
        awaitMain { view.calls.isNotEmpty() }
        val user = view.last("showUserData")[0] as DataUser
        assertEquals("Ana Souza" to "ana@example.com", user.name to user.email)
    }
}
