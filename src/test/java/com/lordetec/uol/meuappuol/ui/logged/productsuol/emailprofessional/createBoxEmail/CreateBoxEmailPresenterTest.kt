/*
 * Exercises CreateBoxEmailPresenter against the backend, with a view that turns each callback into
 * a short label in `shown`. Tests then compare that list in order. The creation test checks the
 * outcome twice. It uses the labels from the creation presenter, then re-reads the domain's
 * mailboxes through EmailListPresenter and EmailListRepositoryImpl, which use the same session and
 * API client. The password test calls `validatePasswords` directly and compares its true results
 * with the error labels it left behind.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.email.settings.DomainEmail
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepositoryImpl
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateBoxEmailPresenterTest {
    /**
     * Built once per test instance, so each test starts with an empty list.
     */
    private val shown = mutableListOf<String>()
    private lateinit var session: PreferencesStore
    private lateinit var api: EmailProfessionalApi
    private lateinit var presenter: CreateBoxEmailPresenter

    @Before
    fun setUp() {
        Backend.start()
        session = PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            oauthBearerToken = "Bearer oauth-ana"
        }
        api = BackendApis.create(EmailProfessionalApi::class.java)
        presenter = CreateBoxEmailPresenter(TestSchedulers, CreateBoxEmailInteractorImpl(session, api))
        presenter.attachView(object : CreateBoxEmailView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showSuccess() { shown += "created" }
            override fun showGenericError() { shown += "generic" }
            override fun showEmptyNameError() { shown += "empty name" }
            override fun showEmptyEmailError() { shown += "empty email" }
            override fun showEmptyUsernameError() { shown += "empty username" }
            override fun showInvalidEmailError() { shown += "invalid email" }
            override fun showEmptyPasswordError() { shown += "empty password" }
            override fun showEmptyPasswordConfirmError() { shown += "empty confirm" }
            override fun showPasswordsMismatchError() { shown += "mismatch" }
            override fun showPasswordLengthError() { shown += "weak" }
            override fun showServerError(error: ServerError) { shown += error.msg }
        })
    }

    /**
     * Loads the mailbox addresses of "anasouza.example" and collects them in order. It relies on
     * `start()` calling `requestEmails` and on the load completing within that call under
     * TestSchedulers.
     */
    private fun mailboxes(): List<String> {
        val listed = mutableListOf<String>()
        EmailListPresenter(TestSchedulers, EmailListRepositoryImpl(session, api)).apply {
            attachView(object : EmailListView {
                override fun showDomains(domainList: List<DomainEmail>) { listed += domainList.map { it.email } }
                override fun showEmptyState() {}
                override fun showErrorMessage() {}
                override fun requestEmails() = loadEmails("anasouza.example")
                override fun showLoading() {}
                override fun hideLoading() {}
            })
        }.start()
        return listed
    }

    @Test
    fun aNewMailboxIsCreatedAndListed() {
        presenter.validateAndCreate("vendas", "Vendas", "Vendas2024", "Vendas2024", "anasouza.example")
        // The same request is sent again, so the second attempt hits the mailbox created by the
        // first one.
        presenter.validateAndCreate("vendas", "Vendas", "Vendas2024", "Vendas2024", "anasouza.example")

        // The first call reports success. The second passes the server's own message through
        // `showServerError`, and no validation label appears in between.
        assertEquals(listOf("created", "A caixa vendas@anasouza.example já existe"), shown)
        assertEquals(listOf("contato@anasouza.example", "vendas@anasouza.example"), mailboxes())
    }

    @Test
    fun passwordsNeedTwoKindsOfCharacterAndEightToSixteenLetters() {
        // A kind of character found only at the start counts too ("Abcdefgh", "1abcdefg").
        val accepted = listOf("abcdefgh", "Abc1", "Abcdefgh1234567890", "Abcdefgh", "1abcdefg")
            .filter { presenter.validatePasswords(it, it) }
        // Both inputs are valid on their own, so the only label expected from this call is the
        // mismatch.
        presenter.validatePasswords("Abcdefgh", "Abcdefgi")

        assertEquals(listOf("Abcdefgh", "1abcdefg"), accepted)
        // Rejected were "abcdefgh" (one kind), "Abc1" (4 characters) and "Abcdefgh1234567890" (18
        // characters), giving three "weak" labels. The unequal pair then adds "mismatch".
        assertEquals(listOf("weak", "weak", "weak", "mismatch"), shown)
    }
}
