/*
 * Tests coupon generation for user 1001 against the local backend. It reads both the view's
 * openCouponDetails arguments and the backend's record of generated coupons. partnerCoupons
 * fetches a partner's coupons straight from the API, blocking on the first emission, so the
 * presenter gets the same list a screen would. generated lists the idtCoupon of each entry the
 * backend stored under "1001", in storage order, so a coupon generated twice appears twice.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate

import backend.Backend
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponGeneratePresenterImplTest {
    private val view = ViewCalls()
    private val api = BackendApis.create(ClubServiceApi::class.java)
    private lateinit var presenter: CouponGeneratePresenterImpl

    @Before
    fun setUp() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        presenter = CouponGeneratePresenterImpl(TestSchedulers, CouponRemoteSourceImpl(preferences, api))
        presenter.attachView(view.of(CouponGenerateView::class.java))
    }

    /**
     * body()!! fails the test with a NullPointerException if the response has no body.
     */
    private fun partnerCoupons(idtPartner: Int) = ArrayList(api.getPartnerPlace(idtPartner, 1001).blockingFirst().body()!!)

    private fun generated() = Backend.section("club").getAsJsonObject("generated").getAsJsonArray("1001")
        .map { it.asJsonObject.get("idtCoupon").asInt }

    @Test
    fun barcodeCouponIsGeneratedForThePlacePicked() {
        val coupons = partnerCoupons(1)
        presenter.showCouponNames(coupons)
        @Suppress("UNCHECKED_CAST")
        val places = view.last("setPlaces")[0] as List<String>
        // places[1] is the full address of the partner's second place, the one picked by spinner
        // position 2 below.
        assertEquals("Rua das Pernambucanas,45 - Casa Forte - Recife", places[1])

        // Spinner position 2 is the second place, its title taking position 0.
        presenter.generateCoupon(coupons, "I", 2)

        val coupon = view.last("openCouponDetails")[0] as Coupon
        // Exactly one coupon was recorded, and it belongs to the second place.
        assertEquals(listOf(coupons[1].idtCoupon), generated())
        // A printed coupon gets a 13-character barcode and no text code.
        assertEquals(13, coupon.barCode?.length)
        assertNull(coupon.couponCode)
    }

    @Test
    fun webCouponGetsANewCodeEachTimeAndKeepsThePartnersUrl() {
        // Keeps only the first web ("H") coupon of partner 3.
        val web = ArrayList(partnerCoupons(3).filter { it.indModality == "H" }.take(1))
        // The site URL is read from the first profile's discount, which must not be null.
        val url = web[0].profiles[0].discount!!

        presenter.generateCoupon(web, "H", 0, url)
        val first = view.last("openCouponDetails")
        presenter.generateCoupon(web, "H", 0, url)
        val second = view.last("openCouponDetails")

        // The second argument of openCouponDetails is the URL passed to generateCoupon.
        assertEquals(url, first[1])
        assertEquals("MIX10", (first[0] as Coupon).couponCode?.substringBefore("-"))
        // Same prefix "MIX10", but each generation gets a different code, and both generations are
        // stored.
        assertNotEquals((first[0] as Coupon).couponCode, (second[0] as Coupon).couponCode)
        assertEquals(listOf(web[0].idtCoupon, web[0].idtCoupon), generated())
    }
}
