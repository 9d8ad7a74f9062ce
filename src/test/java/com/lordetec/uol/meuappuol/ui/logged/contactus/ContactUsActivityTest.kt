/*
 * Drives the contact-us screen as a signed-in user, with a file returned through a simulated
 * document picker, and checks what reaches the test backend. signedInContactScreen seeds the
 * backend and the stored session before the activity exists. The picker's reply is fed back
 * through the activity's shadow as the result of the intent the screen started for result. The
 * first test fills reason, subject, product and message and then reads the stored contact message.
 * The second checks that a file name without an extension is still uploaded.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import backend.Backend
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    @Test
    fun aMessageWithAPickedFileReachesTheBackend() {
        // Here the document is prepared before the screen is built, while the second test prepares
        // it after the add tap. Either order works because only its URI is handed back in the
        // result.
        val picked = pickableDocument("comprovante.txt", "Comprovante de pagamento")
        val screen = signedInContactScreen()

        screen.findViewById<View>(R.id.linear_layout_add_more_archive).performClick()
        // The result answers the very intent the add tap started for result, carrying the document
        // URI as its data.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        awaitMain { screen.findViewById<View>(R.id.recyclerView_itens_upload).isShown }
        // Spinner positions index into the options the screen has loaded, and these three choices
        // yield the subject checked below.
        screen.findViewById<Spinner>(R.id.spinner_reason).setSelection(1)
        screen.findViewById<Spinner>(R.id.spinner_subject).setSelection(1)
        screen.findViewById<Spinner>(R.id.spinner_product).setSelection(3)
        screen.findViewById<EditText>(R.id.edit_text_message).setText("Paguei o boleto e ele ainda aparece em aberto.")
        screen.findViewById<View>(R.id.button_send_mail).performClick()

        awaitMain { screen.findViewById<View>(R.id.ll_contact_layout_response).isShown }
        val mail = Backend.section("products").getAsJsonArray("contactMessages").single().asJsonObject
        assertEquals("UOL Mail/Cobrança/Informação", mail["subject"].asString)
        // The mail's JSON is the failure message, and the picked file is keyed by its name in the
        // attachments object.
        assertEquals(mail.toString(), "upload-1", mail.getAsJsonObject("attachments")["comprovante.txt"]?.asString)
    }

    @Test
    fun aPickedFileWithoutAnExtensionIsUploaded() {
        val screen = signedInContactScreen()

        screen.findViewById<View>(R.id.linear_layout_add_more_archive).performClick()
        val picked = pickableDocument("comprovante", "Comprovante de pagamento")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))

        awaitMain { screen.findViewById<View>(R.id.recyclerView_itens_upload).isShown }
        val upload = Backend.section("products").getAsJsonArray("uploads").single().asJsonObject
        assertEquals("comprovante", upload["name"].asString)
    }

    private fun signedInContactScreen(): ContactUsActivity {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val user = Backend.users().first { it.get("login").asString == "ana" }
        PreferencesStore(app).apply {
            // The session is filled from ana's backend record, so the screen sends under her
            // token, name and email.
            apiBearerToken = "Bearer api-token"; oauthToken = user.get("oauthToken").asString
            userEmail = user.get("email").asString; userName = user.get("name").asString
        }
        // The storage permission is granted before setup() runs the activity through its
        // lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
    }

    /** A file in Downloads, offered as the system's document picker returns it. */
    private fun pickableDocument(name: String, content: String): Uri {
        val app = RuntimeEnvironment.getApplication()
        // Writes the file into the app's external Downloads folder, creating the folder first if
        // needed.
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).apply { parentFile?.mkdirs(); writeText(content) }
        val authority = "com.android.externalstorage.documents"
        val provider = ComponentName("com.android.externalstorage", "ExternalStorageProvider")
        // Registering a provider for the external-storage documents authority, with an intent
        // filter for the DocumentsContract provider interface, lets the built URI be handled as a
        // document URI. The document id is "primary:" followed by the file name.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            this.authority = authority; packageName = provider.packageName; this.name = provider.className
        })
        shadowOf(app.packageManager).addIntentFilterForProvider(provider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        return DocumentsContract.buildDocumentUri(authority, "primary:$name")
    }
}
