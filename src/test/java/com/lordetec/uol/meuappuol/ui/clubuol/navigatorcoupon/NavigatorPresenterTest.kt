/*
 * Checks what the navigator presenter does when it is given one of partner 2's coupons. It calls
 * showCoupons with either all of the partner's coupons or only the chosen one. Unlike the other
 * presenters here, it takes its lifecycle and view through the constructor. Each fetch is read
 * from the last showCoupons call, destructured into coupons, modality and partner details.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.partner.model.PartnerCoupons
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigatorPresenterTest {

    @Test
    fun aChosenCouponOpensWithItsPartnersPlacesOrAloneForTheWeb() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        val api = BackendApis.create(ClubServiceApi::class.java)
        val view = ViewCalls()
        val presenter = NavigatorPresenter(TestSchedulers, CouponRepository(preferences, api),
            LifecycleRegistry(object : LifecycleOwner {
                override fun getLifecycle() = throw UnsupportedOperationException()
            }), view.of(CouponView::class.java))
        val coupons = api.getPartnerPlace(2, 1001).blockingFirst().body()!!

        // The last coupon of partner 2 is a web one, so it comes back alone with type "H" and the
        // partner's details.
        presenter.fetchPartnerCoupon(coupons.last())
        val (web, webType, details) = view.last("showCoupons")
        // The first coupon is printed, so all of partner 2's coupons come back, in the API's
        // order, with type "I".
        presenter.fetchPartnerCoupon(coupons.first())
        val (printed, printedType) = view.last("showCoupons")

        assertEquals(listOf(coupons.last().idtCoupon), (web as List<*>).map { (it as CouponResult).idtCoupon })
        assertEquals("H", webType)
        assertEquals("Cine Max", (details as PartnerCoupons).partner?.namPartner)
        assertEquals(coupons.map { it.idtCoupon }, (printed as List<*>).map { (it as CouponResult).idtCoupon })
        assertEquals("I", printedType)
    }
}
