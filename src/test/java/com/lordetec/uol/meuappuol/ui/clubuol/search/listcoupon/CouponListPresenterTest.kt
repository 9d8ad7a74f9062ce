/*
 * Tests that the coupon list marks favourites from the user's stored favourites rather than from
 * the search result. search fetches results straight from the API. favouritesShown passes them,
 * paired with their term, to loadCoupons and reduces the shown coupons to their distinct
 * isFavorite values. So [true] means every coupon is a favourite and [false] means none is.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponListPresenterTest {
    private val view = ViewCalls()
    private val api = BackendApis.create(ClubServiceApi::class.java)
    private lateinit var presenter: CouponListPresenter

    @Before
    fun setUp() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        presenter = CouponListPresenter(TestSchedulers, CouponServiceImpl(preferences, api))
        presenter.attachView(view.of(ListCouponView::class.java))
    }

    /**
     * Each !! throws if the body, its discounts or their results are null.
     */
    private fun search(term: String) = ArrayList(api.searchCoupon(term).blockingFirst().body()!!.discounts!!.results!!)

    private fun favouritesShown(term: String): List<Boolean> {
        presenter.loadCoupons(search(term) to term)
        @Suppress("UNCHECKED_CAST")
        return (view.last("showCoupons")[0] as List<CouponResult>).map { it.isFavorite }.distinct()
    }

    @Test
    fun listShowsTheUsersFavouritePartnersAsFavourites() {
        // Loja Mix Online is a seeded favourite of the user; the search result itself carries no flag.
        assertEquals(listOf(true), favouritesShown("Loja Mix"))
        assertEquals(listOf(false), favouritesShown("Cine Max"))
        // The last load was for "Cine Max", so the term and the count of 4 coupons come from it.
        assertEquals("Cine Max", view.last("showSearchTerm")[0])
        assertEquals(4, view.last("showItemCount")[0])
    }

    @Test
    fun heartAddsAndRemovesTheFavourite() {
        // The list's favourite tap calls addFavorite and its unfavourite tap removeFavorite.
        presenter.addFavorite(2)
        // Adding 2 marks every Cine Max coupon, so 2 is that partner's id in the backend.
        assertEquals(listOf(true), favouritesShown("Cine Max"))
        presenter.removeFavorite(2)
        assertEquals(listOf(false), favouritesShown("Cine Max"))
    }
}
