/*
 * Runs the product screens as a signed-in user against the in-process backend, with Retrofit
 * switched to its on-device platform for each test and restored afterwards. Each test launches a
 * screen, taps through it, and waits on the main looper for the next started intent, a text or a
 * toast. It then checks the target class, the extras or the backend data. The private helpers do
 * the waiting and searching: `waitStarted` consumes started intents, `waitText` and `texts` look
 * only at visible TextViews, and `tapItem` climbs from a matched text up to its RecyclerView row
 * before clicking.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.Gson
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.RetrofitPlatform
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductActivity
import com.lordetec.uol.meuappuol.ui.logged.myproducts.UserProductsFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainshome.DomainHomeActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist.EmailDomainListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvehome.SolveHomeActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.SolvePagerActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.solvedetails.SolveDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The products screens (jobs P1-P6) driven as a signed-in user (ana) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProductsScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Later tests get the Retrofit platform they had. */
    @After
    fun restoreRetrofit() = RetrofitPlatform.restore()

    /**
     * Order matters: the Retrofit platform is switched before the backend starts and before
     * `signIn`, so every call made after this uses that platform.
     */
    @Before
    fun signIn() {
        RetrofitPlatform.onDevice()
        Backend.start()
        signIn("ana")
    }

    /**
     * Hosts `UserProductsFragment` in a bare FragmentActivity. `commitNow` attaches it at once, so
     * its views exist when this method returns.
     */
    private fun myProducts(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, UserProductsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // device uptime past the click interval
        return host
    }

    @Test
    fun myProducts_openProduct_startsItsDetails() {
        val host = myProducts()
        tapItem(host, "UOL Segurança Digital")
        val details = waitStarted(host)
        assertEquals(DetailsProductActivity::class.java.name, details.component?.className)
        assertEquals("UOL Segurança Digital", (details.getSerializableExtra("product") as ProductsDetails).nomeProduto)
    }

    /** Domains, e-mail and assistance open their own screen alone: no details fetch, screen or error after it. */
    @Test
    fun myProducts_specialProducts_startOnlyTheirScreen() {
        val host = myProducts()
        // Each special product is tapped in turn on the same host, so every pass must leave the
        // started-intent queue empty for the next one.
        for ((name, screen) in listOf("Domínios" to DomainHomeActivity::class.java,
                "E-mail Profissional" to EmailDomainListActivity::class.java, "UOL Resolve" to SolveHomeActivity::class.java)) {
            tapItem(host, name)
            assertEquals(screen.name, waitStarted(host).component?.className)
            // Gives any extra toast or second screen up to a second to show up. The timeout is
            // swallowed, because nothing arriving is the outcome expected here.
            runCatching { awaitMain(1_000) { ShadowToast.getTextOfLatestToast() != null || shadowOf(host).peekNextStartedActivity() != null } }
            // Pairing both checks in one assert shows either a stray toast or a stray screen in a
            // single failure message. `nextStartedActivity` also consumes the intent it returns.
            assertEquals(null to null, ShadowToast.getTextOfLatestToast() to shadowOf(host).nextStartedActivity)
        }
    }

    @Test
    fun productDetails_access_opensDigitalSecurityPanel() {
        // The product is built from the backend's own details entry "501", so the screen receives
        // the same data the backend would serve.
        val product = Gson().fromJson(Backend.section("products").getAsJsonObject("details")["501"], ProductsDetails::class.java)
        val details = launch<DetailsProductActivity>(Intent(app, DetailsProductActivity::class.java)
            .putExtra("product", product).putExtra("status", "A").putExtra("id", 7001).putExtra("idInscription", 1469))
        details.findViewById<View>(R.id.acess_app_product).performClick()
        val page = waitStarted(details)
        assertEquals(WebViewContainerActivity::class.java.name, page.component?.className)
        assertEquals("https://security.example/painel/7001", page.getStringExtra("url"))
    }

    @Test
    fun domains_myDomains_listsActiveDomains_andEmptyStateWhenNoneLeft() {
        val home = launch<DomainHomeActivity>(Intent(app, DomainHomeActivity::class.java))
        home.findViewById<View>(R.id.btn_my_domains).performClick()
        // The intent captured from the home screen is passed to a new controller. The controller
        // is kept so the test can pause and resume the screen later.
        val screen = Robolectric.buildActivity(DomainsListActivity::class.java, waitStarted(home)).setup()
        // The tabs take the list only once their views exist; on the loopback the first answer can
        // come sooner, so the test returns to the screen (each resume reloads) once they do.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); screen.get().supportFragmentManager.fragments.let { it.size == 2 && it.all { f -> f.view != null } } }
        screen.pause().resume()
        val list = screen.get()
        waitText(list, "anasouza.example")
        assertTrue(texts(list.window.decorView).contains("lojadaana.example"))
        // With none left the reload shows the empty state alone, the tabs and the pager hidden.
        synchronized(Backend) { Backend.section("products").getAsJsonObject("domains").remove("1001") }
        screen.pause().resume()
        waitText(list, "Você ainda não tem nenhum\ndomínio contratado.")
        // `texts` skips hidden views, so no ".example" name means the tabs and pager are not
        // shown, even if their views still hold the old names.
        assertTrue(texts(list.window.decorView).none { it.endsWith(".example") })
    }

    @Test
    fun professionalEmail_createsMailboxOnChosenDomain() {
        val domains = launch<EmailDomainListActivity>(Intent(app, EmailDomainListActivity::class.java))
        tapItem(domains, "anasouza.example")
        val emails = launch<EmailListActivity>(waitStarted(domains))
        waitText(emails, "contato@anasouza.example")
        emails.findViewById<View>(R.id.btn_create_email).performClick()
        val create = launch<CreateBoxEmailActivity>(waitStarted(emails))
        create.findViewById<EditText>(R.id.edit_email_domain).setText("vendas")
        create.findViewById<EditText>(R.id.edit_name).setText("Vendas")
        create.findViewById<EditText>(R.id.edit_password_one).setText("Senha1234")
        create.findViewById<EditText>(R.id.edit_password_two).setText("Senha1234")
        create.findViewById<View>(R.id.btn_create_box_email).performClick()
        // The same JSON array object is read on every poll, so the check passes only if the
        // backend adds the new mailbox to this array in place.
        val boxes = Backend.section("products").getAsJsonObject("mailboxes").getAsJsonObject("1001").getAsJsonArray("anasouza.example")
        awaitMain { boxes.any { it.asJsonObject["email"].asString == "vendas@anasouza.example" } }
        waitTextIn(ShadowDialog.getLatestDialog().window!!.decorView, "E-mail criado com sucesso!")
        // the taps go out as events, the creation as its one result, no error from the typing
        val events = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("send event") }
        // The event list is passed as the failure message, so a failing run prints every event
        // that was logged.
        assertTrue(events.toString(), events.containsAll(listOf("send event to firebase itemName[criar_caixa_email]", "send event to firebase itemName[caixa_email_criada]")))
        assertTrue(events.toString(), events.none { "erro_criar_caixa" in it })
    }

    /** The server refuses the list (ana's frozen domain has no mailboxes: 404); the user is told so. */
    @Test
    fun professionalEmail_refusedList_showsError() {
        launch<EmailListActivity>(Intent(app, EmailListActivity::class.java).putExtra("domainName", "anaantiga.example"))
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Erro a comunicar com o servidor, tente novamente.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun siteCreator_editSite_opensEditor() {
        val sites = launch<SiteCreatorActivity>(Intent(app, SiteCreatorActivity::class.java))
        // `tapItem` returns the row for the site. Its options icon is then clicked inside that
        // row, which opens the dialog read below.
        tapItem(sites, "Ana Souza Fotografia").findViewById<View>(R.id.image_options).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.text_edit_site).performClick()
        val page = waitStarted(sites)
        assertEquals(WebViewContainerActivity::class.java.name, page.component?.className)
        assertEquals("https://sites.example/editor/9001", page.getStringExtra("url"))
    }

    @Test
    fun assistance_carKeyCard_showsItsDetails() {
        val home = launch<SolveHomeActivity>(Intent(app, SolveHomeActivity::class.java))
        home.findViewById<View>(R.id.card_car).performClick()
        val pager = launch<SolvePagerActivity>(waitStarted(home))
        pager.findViewById<View>(R.id.card_key).performClick()
        val details = launch<SolveDetailsActivity>(waitStarted(pager))
        waitText(details, "Chaveiro")
        // The details list must hold exactly as many rows as the `car_key` string array has
        // entries.
        assertEquals(app.resources.getStringArray(R.array.car_key).size,
            details.findViewById<RecyclerView>(R.id.recycler_solve).adapter!!.itemCount)
    }

    /**
     * The activity class is loaded from the intent's component name, so the intent must be
     * explicit. `setup` takes the activity through create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Polls until the activity has started something and returns that intent. Because the intent
     * is taken off the queue, calling this twice needs two started activities.
     */
    private fun waitStarted(activity: Activity): Intent {
        var next: Intent? = null
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    private fun waitText(activity: Activity, text: String) = waitTextIn(activity.window.decorView, text)

    /**
     * Each poll advances the main looper by 20 ms, so posted work and delayed callbacks can run
     * before the visible texts are checked for an exact match.
     */
    private fun waitTextIn(root: View, text: String) = awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(root).contains(text)
    }

    /** Taps the list item (a RecyclerView child) that shows [text], and returns it. */
    private fun tapItem(activity: Activity, text: String): View {
        waitText(activity, text)
        // `findText` searches hidden views too. The upward walk stops at the view whose parent is
        // the RecyclerView, which is the row. If the matched text has no RecyclerView above it,
        // the walk reaches a parent that is not a View and the cast throws.
        var view: View = findText(activity.window.decorView, text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view.also { it.performClick() }
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * `text`. Unlike `texts`, it ignores visibility.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * `isShown` is false when the view or any ancestor is not visible, so a hidden container drops
     * its whole subtree. For example, hiding the pager removes every domain name from the result.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
