/*
 * Checks the highlights presenter against the local backend: the home load, paged news and
 * category lists, opening a banner's coupons, and the favourite toggle. Before each test, setUp
 * starts the backend, sets user 1001 and attaches the ViewCalls proxy. Each assertion then reads
 * the arguments of the last recorded call to the named view method.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import backend.Backend
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.payment.response.banner.BannerBig
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HighlightsPresenterTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty call record.
     */
    private val view = ViewCalls()
    private lateinit var presenter: HighlightsPresenter

    @Before
    fun setUp() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        presenter = HighlightsPresenter(TestSchedulers,
            ClubRemoteRepository(preferences, BackendApis.create(ClubServiceApi::class.java)))
        presenter.attachView(view.of(HighlightsView::class.java))
    }

    /**
     * Throws ClassCastException if the first argument of the named call is not a CouponPage, and
     * NoSuchElementException if the method was never called.
     */
    private fun lastPage(name: String) = (view.last(name)[0] as CouponPage).results

    @Test
    fun homeShowsNewsBannersAndCategoriesAndPages() {
        presenter.loadHome()

        assertTrue(view.names().contains("showHome"))
        // The first news page carries 30 coupons; page 2, loaded below, carries 7.
        assertEquals(30, lastPage("showNews").size)
        @Suppress("UNCHECKED_CAST")
        val banners = view.last("showCategories")[0] as List<BannerBig>
        // couponCode holds a comma-separated list such as "101,102,103". This is the same string
        // loadPartnerCoupons takes in the banner test below.
        assertEquals(listOf("101,102,103", "114"), banners.map { it.couponCode })
        val categories = (view.last("showCategoryList")[0] as CategoryList).categories
        // Seven categories in the backend's order, with "todas" last.
        assertEquals(listOf("pra-voce", "lazer-e-viagem", "comer-e-beber", "servicos", "compras-online", "moda-e-bem-estar", "todas"),
            categories.map { it.desCategoryNormalized })

        presenter.loadNewsPage(2)
        assertEquals(7, lastPage("showNews").size)

        // Page 1 of a category holds 9 coupons, each of which must belong to that category.
        presenter.loadCategoryPage("comer-e-beber", 1)
        val food = lastPage("showCoupon")
        assertEquals(9, food.size)
        assertTrue(food.all { it.category?.desCategoryNormalized == "comer-e-beber" })
        // Page 2 of "pra-voce" holds 7 coupons.
        presenter.loadCategoryPage("pra-voce", 2)
        assertEquals(7, lastPage("showCoupon").size)
    }

    @Test
    fun noCouponToOpenLooksNothingUpAfterTheHome() {
        // With no coupon waiting to be opened, the home must load without any showLoading call.
        // The message lists the calls that were made.
        presenter.setCouponId(null)
        presenter.loadHome()

        assertTrue(view.names().contains("showHome"))
        assertTrue(view.names().toString(), "showLoading" !in view.names())
    }

    @Test
    fun bannerTapOpensTheBarcodeCouponWithThePartnersPlaces() {
        presenter.loadPartnerCoupons("101,102,103")

        // Destructures the first, second and fourth arguments of showPartnerCoupon and skips the
        // third.
        val (coupons, openType, _, details) = view.last("showPartnerCoupon")
        @Suppress("UNCHECKED_CAST")
        coupons as List<CouponResult>
        // "I" is the printed, barcode type; web coupons use "H" elsewhere in these tests.
        assertEquals("I", openType)
        assertEquals(listOf(101, 102, 103), coupons.take(3).map { it.idtCoupon })
        // getFullAddress joins street and number with a comma, then district and city with " - ".
        assertEquals("Av. Boa Viagem,1200 - Boa Viagem - Recife", coupons[0].getFullAddress())
        assertEquals("Bella Napoli", (details as com.lordetec.uol.meuappuol.partner.model.PartnerCoupons).partner?.nickName)
    }

    @Test
    fun heartAddsAndRemovesThePartnerFromFavourites() {
        // The screen's favourite tap calls addFavoriteCoupon and its unfavourite tap removeFavoriteCoupon.
        presenter.addFavoriteCoupon(1)
        // The flag is only visible on the coupons a page returns, so page 1 is reloaded after each
        // toggle.
        presenter.loadNewsPage(1)
        assertTrue(lastPage("showNews").filter { it.idtPartner == 1 }.all { it.isFavorite })

        presenter.removeFavoriteCoupon(1)
        presenter.loadNewsPage(1)
        assertTrue(lastPage("showNews").none { it.idtPartner == 1 && it.isFavorite })
        // Neither toggle may report an error to the view.
        assertTrue(view.names().none { it == "showFavoriteError" || it == "showSearchError" })
    }
}
