/*
 * Drives several shared screens under Robolectric against the local test backend: rating, products
 * for sale, the web page containers, help, about and free apps. Before each test the backend is
 * started and a user is signed in. Each test then launches an activity through the reified launch
 * helper and clicks its views. It checks the outcome in the backend's stored JSON, in the latest
 * dialog, or in the intent Robolectric recorded as the next started activity. The texts helper
 * flattens visible text so list content can be matched without knowing the row layouts, and
 * awaitMain polls until asynchronous results are in.
 */
package com.lordetec.uol.meuappuol.ui.common

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import backend.Backend
import com.google.android.material.textfield.TextInputEditText
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.common.about.AboutActivity
import com.lordetec.uol.meuappuol.ui.common.about.PrivacyPolicyActivity
import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppActivity
import com.lordetec.uol.meuappuol.ui.common.help.HelpActivity
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductContainerActivity
import com.lordetec.uol.meuappuol.ui.common.rating.RatingActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    /**
     * A getter rather than a stored value, so every access returns the application of the test
     * environment that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The backend has to be running before the sign-in, and before any screen that a test
        // launches afterwards.
        Backend.start()
        signIn("ana")
    }

    /**
     * The reified type parameter lets a caller write launch<X>(). setClass forces the intent's
     * component to A and keeps any extras already put on it. That is why a bare Intent() with
     * extras, or an intent Robolectric recorded, can be passed in. setup() takes the activity
     * through create, start and resume so that its views are laid out and clickable.
     */
    private inline fun <reified A : Activity> launch(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()

    /**
     * Depth-first, in child index order. isShown is false when the view or any ancestor is hidden,
     * so a hidden subtree adds nothing. Buttons are TextViews, so their labels count too. For
     * example, a visible layout holding TextView "A" and a gone TextView "B" yields ["A"]. Unlike
     * the financial tests' version, blank texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun lowRatingSendsTheWrittenFeedback() {
        val screen = launch<RatingActivity>()
        // Two stars puts the screen on the written-feedback path that this test exercises.
        screen.findViewById<RatingBar>(R.id.rating_evaluetion).rating = 2f
        // The same button is clicked twice, once here and again after the feedback is typed. The
        // wait below requires exactly one stored rating, so this first click must not store one.
        screen.findViewById<View>(R.id.btn_evaluetion).performClick()
        screen.findViewById<TextInputEditText>(R.id.text_user_feedback).setText("O app fecha ao abrir o boleto.")
        screen.findViewById<View>(R.id.btn_evaluetion).performClick()

        // The rating is sent asynchronously, so the size check is repeated until it holds before
        // the entry is read.
        awaitMain { Backend.section("products").getAsJsonArray("ratings").size() == 1 }
        val rating = Backend.section("products").getAsJsonArray("ratings")[0].asJsonObject
        assertEquals("O app fecha ao abrir o boleto.", rating["mensagem"].asString)
        // The success title is checked only after the stored rating. The dialog may appear a
        // little later, hence the second wait.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_title_dialog)?.text == app.getString(R.string.rating_title_dialog_success) }
    }

    @Test
    fun productsForSaleListsTheBackendsOffersAndOpensOne() {
        val screen = launch<ProductContainerActivity>()
        // The offer name showing up anywhere in the visible text means the list has loaded from
        // the backend.
        awaitMain { "UOL Play" in texts(screen.window.decorView) }
        // Child 0 is the first row laid out. Clicking it must start the web view container with
        // that offer's url extra.
        val row = (screen.findViewById<ViewGroup>(R.id.recycler_foryou)).getChildAt(0)
        row.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewContainerActivity::class.java.name, next.component?.className)
        assertEquals("https://products.example/play", next.getStringExtra("url"))
    }

    @Test
    fun webPageContainersLoadPagesAndDialOnlyTelLinks() {
        // The page address arrives in the "url" extra.
        val screen = launch<WebViewContainerActivity>(Intent().putExtra("url", "https://support.example/ajuda"))
        val web = screen.findViewById<WebView>(R.id.webview_container)
        // lastLoadedUrl shows that the activity loaded the extra directly on start.
        assertEquals("https://support.example/ajuda", shadowOf(web).lastLoadedUrl)
        // The installed WebViewClient is called directly, as it would be when a link in the page
        // is followed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:08007232255")
        val dial = shadowOf(screen).nextStartedActivity
        // A tel: link becomes an ACTION_DIAL intent that carries the same URI unchanged.
        assertEquals(Intent.ACTION_DIAL to "tel:08007232255", dial.action to dial.dataString)
        // This https address contains "tel" in its host but has a different scheme. It must load
        // in the same web view, so the choice rests on the scheme and not on a substring.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://hotel.example/reservas")
        assertEquals("https://hotel.example/reservas", shadowOf(web).lastLoadedUrl)

        // The product web page activity uses its own layout and web view id, but reads the same
        // "url" extra.
        val product = launch<WebViewActivity>(Intent().putExtra("url", "https://products.example/play"))
        assertEquals("https://products.example/play", shadowOf(product.findViewById<WebView>(R.id.webview_activity)).lastLoadedUrl)
    }

    @Test
    fun helpOpensTheFaqPage() {
        // isChat false selects the non-chat mode of the help screen.
        val screen = launch<HelpActivity>(Intent().putExtra("isChat", false))
        screen.findViewById<View>(R.id.exibir_btn_pf).performClick()
        // The first click opens the section; this one opens the FAQ. The expected address is the
        // one HelpPresenterTest expects for the "pergPF" entry.
        screen.findViewById<View>(R.id.btn_perguntas).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewContainerActivity::class.java.name, next.component?.className)
        assertEquals("https://support.example/ajuda", next.getStringExtra("url"))
    }

    @Test
    fun aboutOpensThePrivacyPolicy() {
        val screen = launch<AboutActivity>()
        screen.findViewById<View>(R.id.linearLayoutPolitics).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, next.component?.className)
        // The recorded intent is launched as is. Launch re-sets its class, so the screen the about
        // page started is the one that is checked.
        val policy = launch<PrivacyPolicyActivity>(next)
        assertEquals(app.getString(R.string.privacy_policy_name), policy.findViewById<TextView>(R.id.titleWebView).text.toString())
    }

    @Test
    fun freeAppsSendsToTheStorePageOfAMissingApp() {
        val screen = launch<FreeAppActivity>()
        // The logged-in heading confirms that the screen treats the session from setUp as signed
        // in.
        assertTrue(app.getString(R.string.apps_free_uol_logged) in texts(screen.window.decorView))
        screen.findViewById<View>(R.id.layout_uol_noticias).performClick()

        // No such package is installed in Robolectric's package manager, so the click opens the
        // store details URI for that app id instead of the app.
        assertEquals("market://details?id=br.uol.noticias", shadowOf(screen).nextStartedActivity.dataString)
    }
}
