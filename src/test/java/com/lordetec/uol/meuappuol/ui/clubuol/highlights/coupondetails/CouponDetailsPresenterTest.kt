/*
 * Chains two presenters. The coupon-generate presenter turns partner 4's coupons into a Coupon
 * passed to its view's openCouponDetails, and each such Coupon is handed to the details
 * presenter's showCoupon. The three cases are a printed ("I") coupon, a web ("H") coupon with a
 * code and a web one without. Each case yields a single distinct details-view call, so the details
 * view's full call list is asserted in order. That list starts with the showUserName call that
 * follows start, carrying the name stored in the preferences.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGeneratePresenterImpl
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGenerateView
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSourceImpl
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponDetailsPresenterTest {

    @Test
    fun detailsShowTheBarcodeOrTheWebCodeOrTheSiteButton() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        preferences.userName = "Ana Souza"
        val api = BackendApis.create(ClubServiceApi::class.java)
        val generate = ViewCalls()
        val generator = CouponGeneratePresenterImpl(TestSchedulers, CouponRemoteSourceImpl(preferences, api))
        generator.attachView(generate.of(CouponGenerateView::class.java))
        val view = ViewCalls()
        // The user name reaches the details presenter through the same preferences that hold "Ana
        // Souza".
        val presenter = CouponDetailsPresenter(SharedPrefsUserNameProvider(preferences))
        presenter.attachView(view.of(CouponDetailsView::class.java))
        presenter.start()
        // Moda Viva: a printed coupon at one place, a web one with a code and a web one without.
        val coupons = ArrayList(api.getPartnerPlace(4, 1001).blockingFirst().body()!!)

        // With the full list, spinner position 1 picks the first place, because position 0 is the
        // spinner's title.
        generator.generateCoupon(coupons, "I", 1)
        presenter.showCoupon(generate.last("openCouponDetails")[0] as Coupon)
        // Only the second coupon is passed, at index 0 and with the partner's site URL.
        generator.generateCoupon(arrayListOf(coupons[1]), "H", 0, "https://www.modaviva.com.br/clube")
        presenter.showCoupon(generate.last("openCouponDetails")[0] as Coupon)
        generator.generateCoupon(arrayListOf(coupons[2]), "H", 0, "https://www.modaviva.com.br/clube")
        presenter.showCoupon(generate.last("openCouponDetails")[0] as Coupon)

        // An exact list: the user name, then one view call per coupon, in the order the coupons
        // were shown.
        assertEquals(listOf("showUserName", "showBarcode", "showCouponCode", "showBrowserButton"), view.names())
        assertEquals("Ana Souza", view.last("showUserName")[0])
        // Only the prefix before the first hyphen is fixed, because the rest of the code differs
        // on each generation.
        assertEquals("VIVA10", (view.last("showCouponCode")[0] as String).substringBefore("-"))
    }
}
