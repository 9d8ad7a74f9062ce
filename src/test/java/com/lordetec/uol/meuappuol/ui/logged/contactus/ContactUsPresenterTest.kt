/*
 * Drives the contact-us presenter through its repository against the test backend, with a
 * hand-written view that records only the calls each test watches. The first test uploads a file
 * and keeps the attachments map the view receives. It then sends the form twice: a too-short
 * message is refused with a prompt, and the next one is stored with the session's name split and
 * the product turned into a field value. The second test swaps in real schedulers to check which
 * thread the upload's loading indicator is hidden on.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus

import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactUsPresenterTest {

    @Before
    fun setUp() = Backend.start()

    @Test
    fun aMessageIsSentWithItsAttachments() {
        val session = PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            apiBearerToken = "Bearer api-token"
            userName = "Ana Maria Souza"
            userEmail = "ana@example.com"
        }
        val shown = mutableListOf<String>()
        // Filled by showAttachments once the upload succeeds; it must be set before submitForm
        // reads it.
        var attachments: Map<String, Any> = emptyMap()
        val presenter = ContactUsPresenter(TestSchedulers, ContactUsRepositoryImpl(session, BackendApis.create(ContactUsApi::class.java)))
        presenter.attachView(object : QuietView() {
            override fun showSendSuccess() { shown += "sent" }
            override fun showSendFailure() { shown += "failed" }
            override fun showAttachments(retMap: MutableMap<String, Any>) { attachments = retMap }
            override fun showAttachError() { shown += "attach error" }
            override fun showMessage(message: String) { shown += message }
        })
        val file = RequestBody.create(MediaType.parse("text/plain"), "Comprovante de pagamento")
        presenter.uploadFiles(mutableListOf(MultipartBody.Part.createFormData("files", "comprovante.txt", file)))

        // Nothing waits between these calls and the checks, so the checks rely on the work being
        // done when each call returns under TestSchedulers. The short message only yields the
        // prompt and nothing is sent.
        presenter.submitForm("Cobrança", "UOL Mail", "Informação", "Curto demais", attachments)
        presenter.submitForm("Cobrança", "UOL Segurança Digital", "Informação", "Paguei o boleto e ele ainda aparece em aberto.", attachments)

        assertEquals(listOf("Fale um pouco mais.", "sent"), shown)
        val mail = Backend.section("products").getAsJsonArray("contactMessages").single().asJsonObject
        // firstName is the first word of the session's userName, so "Ana Maria Souza" gives "Ana".
        // The product "UOL Segurança Digital" is sent with underscores for spaces and c for ç.
        assertEquals("Ana", mail["firstName"].asString)
        assertEquals("UOL_Seguranca_Digital", mail.getAsJsonObject("userData")["fldnProduto"].asString)
        assertEquals("upload-1", mail.getAsJsonObject("attachments")["comprovante.txt"].asString)
    }

    @Test
    fun theUploadDialogIsHiddenOnTheMainScheduler() {
        val session = PreferencesStore(RuntimeEnvironment.getApplication()).apply { apiBearerToken = "Bearer api-token" }
        // The main scheduler runs on one thread named main-scheduler, so the recorded thread name
        // shows which scheduler delivered hideUploadLoading.
        val main = Executors.newSingleThreadExecutor { Thread(it, "main-scheduler") }
        val schedulers = object : SchedulerProvider {
            override val ioScheduler = Schedulers.io()
            override val mainScheduler = Schedulers.from(main)
        }
        val hiddenOn = LinkedBlockingQueue<String>()
        val presenter = ContactUsPresenter(schedulers, ContactUsRepositoryImpl(session, BackendApis.create(ContactUsApi::class.java)))
        presenter.attachView(object : QuietView() {
            override fun hideUploadLoading() { hiddenOn += Thread.currentThread().name }
        })

        val file = RequestBody.create(MediaType.parse("text/plain"), "Comprovante de pagamento")
        presenter.uploadFiles(mutableListOf(MultipartBody.Part.createFormData("files", "comprovante.txt", file)))

        // poll waits up to ten seconds and returns null if nothing was recorded, which fails the
        // comparison.
        assertEquals("main-scheduler", hiddenOn.poll(10, TimeUnit.SECONDS))
        main.shutdown()
    }

    /**
     * Every ContactUsView method is a no-op here. Tests subclass it and override only the calls
     * they record.
     */
    private open class QuietView : ContactUsView {
        override fun showSendSuccess() {}
        override fun showSendFailure() {}
        override fun hideUploadLoading() {}
        override fun showAttachments(retMap: MutableMap<String, Any>) {}
        override fun showUploadLoading() {}
        override fun showAttachError() {}
        override fun showMessage(message: String) {}
        override fun showContactOptions(loadContactOptions: Triple<List<String>, List<String>, List<String>>) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showServerError() {}
        override fun hideServerError() {}
    }
}
