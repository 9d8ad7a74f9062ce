package com.lordetec.uol.meuappuol.ui.clubuol

import com.lordetec.uol.meuappuol.testing.signIn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.awaitMain
import android.content.Intent
import android.widget.EditText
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
            userIdPerson = user.get("idtPerson").asInt
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun Activity.shown() = texts(window.decorView)


    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        this is TextView && this.text.contains(text) -> this
        else -> null
    }

    /** Taps the clickable view (or its nearest clickable ancestor) showing the text. */
    private fun Activity.tap(text: String): View {
        awaitMain { window.decorView.withText(text) != null }
        var v: View = window.decorView.withText(text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        return v
    }

    private fun Activity.started(): Intent {
        var next: Intent? = null
        awaitMain { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The club menu with its highlights scrolled to the first coupon. */
    private fun menu() = Robolectric.buildActivity(ClubMenuActivity::class.java).setup().get().also { menu ->
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_home)
        awaitMain { (list.adapter?.itemCount ?: 0) > 3 }
        list.scrollToPosition(3)
    }

    private fun favorites() = synchronized(Backend) { Backend.section("club").getAsJsonObject("favorites").getAsJsonArray("1001")?.map { it.asInt } }

    @Test
    fun c1_highlightsCouponTapOpensTheCoupon() {
        val menu = menu()
        menu.tap("Pizzaria Bella Napoli")
        val next = menu.started()
        assertEquals(CouponGenerateActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun c2_heartFavouritesThePartner() {
        val menu = menu()
        awaitMain { menu.window.decorView.withText("Pizzaria Bella Napoli") != null }
        var card: View = menu.window.decorView.withText("Pizzaria Bella Napoli")!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.findViewById<View>(R.id.ic_heart).performClick()
        awaitMain { favorites()!!.contains(1) }
    }

    @Test
    fun c3_searchOpensTheCouponList() {
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("searchTitle", "O que você procura?")).setup().get()
        search.findViewById<EditText>(R.id.aut_name_partner).setText("Pizzaria")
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
        val details = launch(generate.started())
        assertTrue(details.shown().any { it.startsWith("DOCE-1001") })
        assertTrue(details.shown().contains("Ana Souza"))
    }

    @Test
    fun c5_favouritePartnerOpensItsCoupons() {
        val menu = menu()
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.favorites
        menu.tap("Loja Mix Online")
        val coupons = launch(menu.started())
        awaitMain { coupons.shown().any { it.contains("Loja Mix Online") } }
    }

    @Test
    fun c6_moreOpensTheClubFaq() {
        val menu = menu()
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.my_uol
        awaitMain { menu.findViewById<View>(R.id.constraint_about_uol_club)?.isShown == true }
        menu.findViewById<View>(R.id.constraint_about_uol_club).performClick()
        val about = launch(menu.started())
        awaitMain { about.shown().containsAll(listOf("Sobre o Clube", "O que é o Clube?")) }
    }

    @Test
    fun c7_hireTheClubOpensTheSalesPage() {
        val menu = menu()
        menu.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_club, HireClubFragment()).commitNow()
        menu.findViewById<View>(R.id.btn_hire_club).performClick()
        assertEquals("https://assine.portal.example/lp/clube/", menu.started().dataString)
    }
}
