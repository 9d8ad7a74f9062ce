/*
 * Drives the online-store screens under Robolectric as ana against the test backend, the way a
 * user moves through them. It covers the store list, store login and activation instructions, and
 * a configured store's plan, dashboard, orders, products and exit tabs. Helpers find shown text in
 * the view tree and tap its nearest clickable ancestor. They also wait on the main looper until
 * texts appear and capture each started intent to launch the next screen by hand. Results are read
 * both from the screens and from the backend's store records, which the screens change through
 * their requests.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.testing.withRequestLog
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolLoggedBaseActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolStoreMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.orderdetail.OrderDetailsActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductEditActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The online-store screens driven as the user goes through them, signed in as ana. */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        Backend.start()
        RuntimeEnvironment.setQualifiers("+h2000dp") // a tall screen: every row of the lists laid out
        signIn("ana")
    }

    /**
     * setup() takes the activity up to resumed; the default intent just names the type and carries
     * no extras.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Collects the non-blank texts of shown TextViews, depth first; a hidden view hides its whole
     * subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    /** The shown view holding exactly this text, or the item of a list holding it. */
    private fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        // Children are searched in order and the first match wins, so with repeated text the
        // earliest one in the tree is returned.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the nearest view holding the text that reacts to taps. */
    private fun tap(root: View, text: String) {
        // Fails with the shown texts when the text is missing. Otherwise it climbs parents until
        // it reaches a view with a click listener, so a tap on a row's label reaches the row
        // itself.
        var view = find(root, text) ?: error("no '$text' in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * awaitMain's IllegalStateException on timeout is replaced by an error naming the missing
     * texts and what was shown instead.
     */
    private fun Activity.await(vararg shown: String) =
        try { awaitMain { texts().containsAll(shown.toList()) } } catch (e: IllegalStateException) { error("not shown ${shown.toList()} in ${texts()}") }

    /** The store list, as "my products" opens it. */
    private fun storeList() = launch(VirtuolStoreMainActivity::class.java,
        Intent(app, VirtuolStoreMainActivity::class.java).putExtra("status", "A"))
            .apply { await("lojadaana.example", "anaacessorios.example", "anadecor.example") }

    private fun started(activity: Activity): Intent {
        // Waits for a start without taking it, then takes it, so each returned intent leaves the
        // shadow's queue.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The configured store opened from the list: its pages, on the plan. */
    private fun openedStore(): VirtuolLoggedBaseActivity {
        val list = storeList()
        tap(list.window.decorView, "lojadaana.example")
        // Robolectric only records started activities, so the captured intent is launched by hand.
        // Seeing the plan name marks the store pages as loaded.
        return launch(VirtuolLoggedBaseActivity::class.java, started(list)).apply { await("Loja Plus") }
    }

    /** The shown page paused and resumed, as when another screen covered it and went. */
    private fun androidx.fragment.app.FragmentActivity.pageComesBack() {
        // The shown page is the single child of the primary navigation fragment. Capping it at
        // STARTED pauses it and raising it to RESUMED resumes it, each committed at once. A second
        // of looper time then lets any reload run.
        val page = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        for (state in listOf(androidx.lifecycle.Lifecycle.State.STARTED, androidx.lifecycle.Lifecycle.State.RESUMED))
            page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /**
     * Reads the backend's stored record for a store id; first throws if no store has that id.
     */
    private fun store(id: Int) = Backend.section("store").getAsJsonArray("stores").map { it.asJsonObject }.first { it["id"].asInt == id }

    @Test
    fun `S1 store list shows the stores and opens a configured store's pages`() {
        val activity = launch(VirtuolStoreMainActivity::class.java,
            Intent(app, VirtuolStoreMainActivity::class.java).putExtra("status", "A"))
        // The list shows all five entries, including one reading "Loja cancelada".
        activity.await("lojadaana.example", "anaacessorios.example", "anadecor.example", "anaantiga.example", "Loja cancelada")
        tap(activity.window.decorView, "lojadaana.example")
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VirtuolLoggedBaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `S1 the store list keeps its stores when the screen comes back from another one`() {
        val list = storeList()
        list.pageComesBack()
        // A layout pass is requested so the list redraws from whatever data it holds after the
        // resume.
        list.findViewById<View>(R.id.recyler_stores).requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.await("lojadaana.example", "anaacessorios.example", "anadecor.example", "anaantiga.example")
    }

    @Test
    fun `S2 store login with the panel's new password updates the credentials and opens the store`() {
        val list = storeList()
        tap(list.window.decorView, "anaacessorios.example")
        list.await("Login")
        // The progress bar is found through the confirm button's parent, so it is the login form's
        // own bar.
        val progress = (list.findViewById<View>(R.id.button_confirm).parent as View).findViewById<View>(R.id.progressBar)
        awaitMain { progress.visibility != View.VISIBLE } // idle once the store's details are in
        list.findViewById<TextView>(R.id.text_field_user).setText("ana.acessorios")
        list.findViewById<TextView>(R.id.text_field_password).setText("nova-senha")
        list.findViewById<View>(R.id.button_confirm).performClick()
        assertEquals(VirtuolLoggedBaseActivity::class.java.name, started(list).component?.className)
        // The backend record for store 502 now holds the typed password, and the progress bar ends
        // invisible rather than gone.
        assertEquals("nova-senha", store(502)["credentials"].asJsonObject["password"].asString)
        assertEquals(View.INVISIBLE, progress.visibility)
    }

    @Test
    fun `S2b the store login's activation link opens the instructions`() {
        val list = storeList()
        tap(list.window.decorView, "anaacessorios.example")
        list.await("Login")
        tap(list.window.decorView, "Como ativar minha loja")
        list.await("Instrução de ativação", "anaacessorios.example")
    }

    @Test
    fun `S3 plan and details show the store and switch to another store`() {
        val store = openedStore()
        // The plan page lists the store's plan, email and address along with other stores. Tapping
        // the unconfigured one switches to its activation instructions.
        store.await("Loja Plus", "ana@example.com", "www.lojadaana.example", "anadecor.example")
        tap(store.window.decorView, "anadecor.example")
        store.await("Instrução de ativação")
    }

    @Test
    fun `S4 dashboard shows the period's best sellers and order totals`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.virtuolDashboardFragment
        store.await("Relatório", "Caneca de Cerâmica", "6 vendidos", "R$ 167.01 - Ticket médio", "R$ 418.00 - Total cancelado")
    }

    @Test
    fun `S5 orders are searched by id and open their details`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.virtuolOrderFragment
        store.await("Pedidos", "Pedido #5001", "Pedido #5005")
        // Searching waits until the orders' own progress bar, found next to the list, is no longer
        // shown.
        val spinner = (store.findViewById<View>(R.id.recycler_orders).parent as View).findViewById<View>(R.id.progressBar)
        try { awaitMain { !spinner.isShown } } catch (e: IllegalStateException) { error("the orders' spinner stays") }
        val search = store.findViewById<TextView>(R.id.search_orders)
        search.setText("5001")
        // The search is triggered through the editor's search action. It counts as done once order
        // 5002 leaves the list, and the failure label carries the texts then shown.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        try { awaitMain { "Pedido #5002" !in store.texts() } } catch (e: IllegalStateException) { error("S5b " + store.texts()) }
        // Only order 5001 remains, so its "Ver detalhes" is the one tapped; the details screen
        // must show its customer, item and total.
        tap(store.findViewById(R.id.recycler_orders), "Ver detalhes")
        val details = started(store)
        assertEquals(OrderDetailsActivity::class.java.name, details.component?.className)
        launch(OrderDetailsActivity::class.java, details).await("Pedido #5001", "Bruno Lima", "Caneca de Cerâmica", "R$94.80")
    }

    @Test
    fun `S5 a chosen period shows its dates on the period line, a start date alone is not confirmed`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.virtuolOrderFragment
        store.await("Pedidos", "Pedido #5001")
        // Each date field opens a picker whose positive button confirms its preset date. After the
        // start date alone, the confirm button must still be disabled.
        for (id in listOf(R.id.linearLayout_initial_date, R.id.linearLayout_final_date)) {
            store.findViewById<View>(id).performClick()
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { !picker.isShowing }
            if (id == R.id.linearLayout_initial_date) assertFalse(store.findViewById<View>(R.id.button_confirm).isEnabled)
        }
        store.findViewById<View>(R.id.button_confirm).performClick()
        val day = store.findViewById<TextView>(R.id.textView_initial_date).text
        // Both pickers confirm the same preset day, so the period line reads that day twice joined
        // by " - ".
        assertEquals("$day - $day", store.findViewById<TextView>(R.id.text_view_period_interval).text.toString())
    }

    @Test
    fun `S6 a product's variation is edited and saved`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.productManagementFragment
        store.await("Produtos", "Camiseta Básica", "Caneca de Cerâmica")
        tap(store.findViewById(R.id.recycler_view_products), "Ver variações")
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The variations open in a dialog; its window's view tree holds the product name, the
        // sizes and an item count.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sheet).containsAll(listOf("Camiseta Básica", "P", "M", "G", "8 itens")))
        // Child 1 of the variations list is the second variation, matching productGrid index 1
        // checked below.
        tap(sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_variations).getChildAt(1), "Editar")
        val edit = started(store)
        assertEquals(ProductEditActivity::class.java.name, edit.component?.className)
        val editing = launch(ProductEditActivity::class.java, edit)
        editing.await("Editar dados", "Camiseta Básica")
        editing.findViewById<TextView>(R.id.text_field_product_stock).setText("20")
        editing.findViewById<TextView>(R.id.text_field_product_price).append("1") // 59,90 typed on to 599,01
        editing.findViewById<View>(R.id.button_confirm).performClick()
        // The save is detected by the product's lastDateUpdate moving off its seeded value. The
        // second grid entry must then hold the new stock and price, while pricePromotion keeps
        // 49.9.
        awaitMain { store(501)["products"].asJsonArray[0].asJsonObject["lastDateUpdate"].asString != "2024-01-10T09:00:00" }
        val saved = store(501)["products"].asJsonArray[0].asJsonObject["productGrid"].asJsonArray[1].asJsonObject
        assertEquals(listOf(20, 599.01, 49.9), listOf(saved["stock"]?.asInt, saved["price"]?.asDouble, saved["pricePromotion"]?.asDouble))
    }

    @Test
    fun `S6 a product search stays when the screen comes back from another one`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.productManagementFragment
        store.await("Produtos", "Camiseta Básica", "Caneca de Cerâmica")
        val search = store.findViewById<TextView>(R.id.search_products)
        search.text = "Caneca"
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The search filters the loaded list, and after the page comes back the same filter must
        // still hide Camiseta Básica.
        awaitMain { "Camiseta Básica" !in store.texts() }
        store.pageComesBack()
        store.await("Caneca de Cerâmica")
        assertTrue("Camiseta Básica" !in store.texts())
    }

    /**
     * log() returns the request lines recorded during the block, one per line.
     */
    @Test
    fun `S6b products load the first page once and the rest on scrolling`() = withRequestLog { log ->
        RuntimeEnvironment.setQualifiers("+h4000dp") // all twelve rows laid out
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.productManagementFragment
        store.await("Produtos", "Camiseta Básica")
        val list = store.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_products)
        val inserted = mutableListOf<Pair<Int, Int>>()
        // The observer is registered after the first page is shown, so only later insertions are
        // recorded.
        list.adapter!!.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // the scroll event a drag to the list's end sends
        android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(list.viewTreeObserver)
        // All twelve backend products must show in backend order once scrolling has loaded the
        // rest. The second page adds its two rows at position 10, so 10 + 2 = 12.
        val names = store(501)["products"].asJsonArray.map { it.asJsonObject["name"].asString }
        store.await(*names.toTypedArray())
        assertEquals(names, texts(list).filter { it in names })
        // Exactly one request for page 0 shows the first page is not fetched again when the next
        // page loads.
        assertEquals(1, log().lines().count { "--> GET" in it && it.endsWith("produtos?page=0") })
        assertEquals(listOf(10 to 2), inserted) // the second page's rows come in as new rows
    }

    @Test
    fun `S7 a store without configuration shows the instructions and their steps`() {
        val list = storeList()
        tap(list.window.decorView, "anadecor.example")
        list.await("Instrução de ativação", "anadecor.example")
        // The steps appear only after the see-instruction button is pressed.
        list.findViewById<View>(R.id.button_see_instruction).performClick()
        list.await("Acesse sua conta Acme no painel administrativo da loja")
    }

    @Test
    fun `S8 leaving the store section returns to the logged menu`() {
        val store = openedStore()
        store.binding.bottomNavigation.selectedItemId = R.id.virtuolFinishFragment
        val menu = started(store)
        assertEquals(MenuLoggedActivity::class.java.name, menu.component?.className)
        // The intent must carry FLAG_ACTIVITY_CLEAR_TOP, so an existing logged menu is brought
        // back with the store screens above it closed.
        assertTrue(menu.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
