/*
 * Checks that the account statement presenter, wired to a repository over the backend's user-data
 * API, sends the view one latest bill per account and reports a request failure for an unknown
 * user. The view is a ViewRecorder, and each assertion reads the recorded calls as soon as the
 * presenter call returns; args throws if the expected call was never made.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountStatementPresenterTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun `the statement shows each account's latest bill, and an unknown user the request failure`() {
        val screen = ViewRecorder(AccountStatementView::class.java)
        val presenter = AccountStatementPresenter(AccountStatementRepositoryImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(screen.view)

        presenter.loadStatement("Bearer api-token", "oauth-ana")
        @Suppress("UNCHECKED_CAST")
        val bills = screen.args("showStatements")[0] as List<AccountStatement>
        // The same month appears twice because the bills come from different accounts, in the
        // order the presenter delivered them.
        assertEquals(listOf("01/2025", "12/2024", "01/2025"), bills.map { it.mothYear })
        assertEquals(listOf("Cartão", "Boleto", "Débito Conta Corrente"), bills.map { it.paymentMethod })

        presenter.loadStatement("Bearer api-token", "not-a-user")
        // Only the last call is checked, because the first load's calls stay in the same recorder.
        assertEquals("showRequestFailure", screen.names().last())
    }
}
