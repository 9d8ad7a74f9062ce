/*
 * Types a partial term and checks the city suggestions and partner results, then searches one
 * partner's coupons. No user id is set on the preferences in this test. Each check reads the last
 * call to the named view method.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.search

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.coupon.Discount
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponSearchPresenterTest {

    @Test
    fun suggestionsListCitiesAndPartnersAndAChosenPartnerListsItsCoupons() {
        Backend.start()
        val view = ViewCalls()
        val presenter = CouponSearchPresenter(TestSchedulers, CouponSearchRepository(
            PreferencesStore(RuntimeEnvironment.getApplication()), BackendApis.create(ClubServiceApi::class.java)))
        presenter.attachView(view.of(CouponSearchView::class.java))

        presenter.loadSuggestions("reci")

        // The fragment "reci" yields the single city "Recife".
        assertEquals(listOf("Recife"), view.last("showSuggestions")[0])
        @Suppress("UNCHECKED_CAST")
        val partners = view.last("showPartnerResults")[0] as List<Discount>
        // The titles are sorted, so the order the presenter passes them in does not matter.
        assertEquals(listOf("Café Grão Fino", "Cine Max", "Moda Viva", "Pizzaria Bella Napoli"), partners.map { it.title }.sorted())

        // The partner is searched by the idtCoupon of its Discount entry, not by its title.
        presenter.searchByCoupon(partners.first { it.title == "Cine Max" }.idtCoupon)

        val (coupons, title) = view.last("showCoupons")
        @Suppress("UNCHECKED_CAST")
        assertTrue((coupons as List<CouponResult>).isNotEmpty() && coupons.all { it.namPartner == "Cine Max" })
        // The second argument of showCoupons is the partner's name, used as the title.
        assertEquals("Cine Max", title)
        // Across both the suggestion load and the search, exactly one showLoading and one
        // hideLoading happen, in that order.
        assertEquals(listOf("showLoading", "hideLoading"), view.names().filter { it.endsWith("Loading") })
    }
}
