/*
 * Drives the club screens under Robolectric, signed in as the seeded user ana with the backend
 * replacement running. Helpers find views by their visible text, tap them, wait on the main looper
 * for the activity they start and launch it with that intent, so each test follows the screens a
 * user would. Assertions read the texts shown, the intents started and the favorites the backend
 * stores.
 */
package com.lordetec.uol.meuappuol.ui.clubuol

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.testing.withRequestLog
import android.content.Intent
import android.widget.EditText
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Spinner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.io.ByteArrayOutputStream
import java.time.Duration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ui.clubuol.hire.HireClubFragment
import com.lordetec.uol.meuappuol.ui.clubuol.search.SearchActivity
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGenerateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClubScreensTest {

    @Before
    fun signIn() {
        Backend.start()
        val user = Backend.users().first { it.get("login").asString == "ana" }
        signIn("ana").apply {
            // The session is also given the seeded user's idtPerson, which signIn leaves unset.
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view's subtree is skipped whole, since isShown is false for every view under a
        // hidden parent.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun Activity.shown() = texts(window.decorView)


    private fun View.withText(text: String): View? = when {
        !isShown -> null
        // The search runs depth first, and the first shown TextView containing the text wins, so a
        // part such as "Lavagem completa" matches a longer label.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        this is TextView && this.text.contains(text) -> this
        else -> null
    }

    /** Taps the clickable view (or its nearest clickable ancestor) showing the text. */
    private fun Activity.tap(text: String): View {
        // The text may appear only after the screen loads, so it is awaited before the lookup.
        awaitMain { window.decorView.withText(text) != null }
        var v: View = window.decorView.withText(text)!!
        // Climbs parents until one has a click listener, so tapping a label inside a card clicks
        // the card.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        return v
    }

    private fun Activity.started(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept inside the
        // condition; a second call would get null.
        awaitMain { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * The class named in the intent is built with that intent, so its extras reach the new screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The club menu with its highlights scrolled to the first coupon. */
    private fun menu() = Robolectric.buildActivity(ClubMenuActivity::class.java).setup().get().also { menu ->
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_home)
        // Rows exist as views only once they are laid out, so the list is scrolled to position 3
        // only after more than three items are in.
        awaitMain { (list.adapter?.itemCount ?: 0) > 3 }
        list.scrollToPosition(3)
    }

    /** The heart on the card that shows the text, once its art has loaded. */
    private fun Activity.heart(text: String): LottieAnimationView {
        awaitMain { window.decorView.withText(text) != null }
        var card: View = window.decorView.withText(text)!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        // The heart is handed back only once its Lottie composition is set.
        return card.findViewById<LottieAnimationView>(R.id.ic_heart).also { awaitMain { it.composition != null } }
    }

    /** More → "Serviços": the highlights once the category's and the news page's answers are in (the loading gone), scrolled to the end. */
    private fun services() = menu().also { menu ->
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.my_uol
        // Waits for the category list of the my_uol tab before tapping a category.
        awaitMain { menu.findViewById<View>(R.id.recycler_view_more_categories)?.isShown == true }
        menu.tap("Serviços")
        awaitMain { menu.findViewById<RecyclerView>(R.id.recycler_home)?.adapter != null }
        val list = menu.findViewById<RecyclerView>(R.id.recycler_home)
        // The fourth adapter of the ConcatAdapter is the one awaited to hold five coupons.
        val coupons = (list.adapter as ConcatAdapter).adapters[3]
        awaitMain { !menu.findViewById<View>(R.id.progressBar).isShown && coupons.itemCount == 5 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
    }

    /** The search screen with the term typed. */
    private fun search(term: String) = Robolectric.buildActivity(SearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("searchTitle", "O que você procura?")).setup().get().also {
        it.findViewById<EditText>(R.id.aut_name_partner).setText(term)
    }

    /**
     * Reads user 1001's favorite ids from the backend under the same lock the test takes where it
     * changes them. Returns null when that user has no favorites array.
     */
    private fun favorites() = synchronized(Backend) { Backend.section("club").getAsJsonObject("favorites").getAsJsonArray("1001")?.map { it.asInt } }

    @Test
    fun c1_highlightsCouponTapOpensTheCoupon() {
        val menu = menu()
        menu.tap("Pizzaria Bella Napoli")
        val next = menu.started()
        // The started intent is only checked here, not launched.
        assertEquals(CouponGenerateActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun c2_heartFavouritesThePartnerAndASecondTapRemovesIt() {
        val heart = menu().heart("Pizzaria Bella Napoli")
        heart.performClick()
        // The first tap adds partner 1 to the backend's favorites.
        awaitMain { favorites()!!.contains(1) }
        // The clock is moved two seconds so that any work the first tap posted with a delay of up
        // to that length runs before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        heart.performClick()
        // The second tap takes the partner out again.
        awaitMain { !favorites()!!.contains(1) }
    }

    @Test
    fun c3_searchOpensTheCouponList() {
        val search = search("Pizzaria")
        // Picking the "Recife" result starts the coupon list, which must show the city, the count
        // "5 itens" and a partner.
        search.tap("Recife")
        val list = launch(search.started())
        awaitMain { list.shown().containsAll(listOf("Recife", "5 itens", "Café Grão Fino")) }
    }

    @Test
    fun c4_generateACouponShowsItsDetails() {
        val menu = menu()
        menu.tap("Pizzaria Bella Napoli")
        val generate = launch(menu.started())
        awaitMain { generate.shown().contains("Gerar cupom") }
        generate.findViewById<View>(R.id.btn_generate_coupon).performClick()
        // The details screen is launched from the intent that the generate screen started after
        // the button click.
        val details = launch(generate.started())
        // The generated code is matched by its prefix only.
        assertTrue(details.shown().any { it.startsWith("DOCE-1001") })
        assertTrue(details.shown().contains("Ana Souza"))
    }

    @Test
    fun c5_favouritePartnerOpensItsCoupons() {
        val menu = menu()
        // The favorites tab lists the seeded favorite partner, and tapping it opens that partner's
        // coupons.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.favorites
        menu.tap("Loja Mix Online")
        val coupons = launch(menu.started())
        awaitMain { coupons.shown().any { it.contains("Loja Mix Online") } }
    }

    @Test
    fun c6_moreOpensTheClubFaq() {
        val menu = menu()
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.my_uol
        // The about card is awaited until the my_uol tab has shown it.
        awaitMain { menu.findViewById<View>(R.id.constraint_about_uol_club)?.isShown == true }
        menu.findViewById<View>(R.id.constraint_about_uol_club).performClick()
        val about = launch(menu.started())
        awaitMain { about.shown().containsAll(listOf("Sobre o Clube", "O que é o Clube?")) }
    }

    @Test
    fun c7_hireTheClubOpensTheSalesPage() {
        val menu = menu()
        // The hire fragment is put into the club's nav host directly, and commitNow makes its
        // button findable on the next line.
        menu.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_club, HireClubFragment()).commitNow()
        menu.findViewById<View>(R.id.btn_hire_club).performClick()
        // The button starts an intent whose data is the sales page address.
        assertEquals("https://assine.portal.example/lp/clube/", menu.started().dataString)
    }

    @Test
    fun c8_filledHeartOfAFavouritePartnerRemovesIt() {
        val menu = menu()
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.favorites
        // The partner is already a favorite in the seed, so its heart starts filled and one tap
        // empties the list.
        menu.heart("Loja Mix Online").performClick()
        awaitMain { favorites()!!.isEmpty() }
    }

    @Test
    fun c9_moreCategoryListsOnlyItsCoupons() {
        val menu = services()
        awaitMain { menu.shown().containsAll(listOf("Lava Rápido Brilho", "Lavagem completa por R$ 39,90")) }
        // Partners of other categories, such as the pizzeria and the cinema, must not be shown.
        assertTrue(menu.shown().none { it.startsWith("Pizzaria") || it.startsWith("Cine Max") })
    }

    @Test
    fun c10_downloadSavesTheCouponOnceTheUserGrantsIt() {
        val menu = services()
        menu.tap("Lavagem completa")
        val generate = launch(menu.started())
        // A place is picked once the spinner holds more than its first entry, and then the
        // generate button is awaited until it is enabled.
        awaitMain { generate.findViewById<Spinner>(R.id.spinner_places).count > 1 }
        generate.findViewById<Spinner>(R.id.spinner_places).setSelection(1)
        awaitMain { generate.findViewById<View>(R.id.btn_generate_coupon).isEnabled }
        generate.tap("Gerar cupom")
        val details = launch(generate.started())
        val png = ByteArrayOutputStream()
        // The content resolver hands out this stream for that image URI, so the saved PNG lands in
        // it.
        shadowOf(details.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), png)
        details.tap("Baixar cupom")
        // The system denies at once a permission the manifest doesn't declare; the user grants the others.
        val asked = shadowOf(details).lastRequestedPermission
        val declared = details.packageManager.getPackageInfo(details.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        // The coupon counts as saved once bytes have reached the registered stream.
        assertTrue(png.size() > 0)
    }

    @Test
    fun c11_searchListHeartRemovesAFavouriteAndAddsItBack() {
        // Partner 1 is appended to user 1001's favorites before the search, after the seeded 3.
        synchronized(Backend) { Backend.section("club").getAsJsonObject("favorites").getAsJsonArray("1001").add(1) }
        val search = search("Pizzaria")
        search.tap("Pizzaria Bella Napoli")
        val list = launch(search.started()).findViewById<RecyclerView>(R.id.recycler_list_coupon)
        fun heart() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<LottieAnimationView>(R.id.ic_heart)
        awaitMain { list.findViewHolderForAdapterPosition(0) != null && heart().composition != null }
        heart().performClick()
        // Removing the favorite leaves only partner 3.
        awaitMain { favorites() == listOf(3) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        heart().performClick()
        // Adding it back appends partner 1 after 3.
        awaitMain { favorites() == listOf(3, 1) }
    }

    @Test
    fun c12_moreCategoryAsksItsNextPageOnScrolling() = withRequestLog { log ->
        val list = services().findViewById<RecyclerView>(R.id.recycler_home)
        list.scrollToPosition(0)
        // Each poll advances the clock by 20 ms until the list is at its top.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); !list.canScrollVertically(-1) }
        // a slow drag to the list's end, with the scroll event that each step sends
        val scrolled = android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
        // The list moves in one-pixel steps, and after each step the tree's scroll-changed
        // dispatch is invoked by reflection, since that method is not public.
        while (list.canScrollVertically(1)) { list.scrollBy(0, 1); scrolled.invoke(list.viewTreeObserver) }
        // The next page's request, with offset 30, is looked for in the app's request log.
        awaitMain { "coupon/find?desCategory=servicos&offset=30" in log() }
    }
}
