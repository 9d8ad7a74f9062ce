/*
 * Parses a coupon page from JSON with Gson and checks the address built for each result. It also
 * checks that a result keeps its fields through a Parcel.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.club.news

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponPageTest {

    private val json = """{"currentPage":1,"total":2,"results":[
        {"idtCoupon":7,"idtPartner":3,"desTitle":"10% off","namPartner":"Loja","namPartnerNormalized":"loja",
         "desAddress":"Rua A","numAddress":"10","desCity":"SP","indModality":"O","imagesCard":[],"profiles":[]},
        {"idtCoupon":8,"idtPartner":3,"desTitle":"Frete","namPartner":"Loja","namPartnerNormalized":"loja",
         "indModality":"I","imagesCard":[],"profiles":[]}]}"""

    @Test
    fun pageMapsResultsAndAddressesAndSurvivesAParcel() {
        val page = Gson().fromJson(json, CouponPage::class.java)

        assertEquals(2, page.results.size)
        assertEquals("Rua A,10 - SP", page.results[0].getFullAddress())
        // The second result has no address, number or city fields, and its address is null.
        assertNull(page.results[1].getFullAddress())

        val parcel = Parcel.obtain()
        page.results[0].writeToParcel(parcel, 0)
        // Reading starts at the parcel's current position, which sits after the written data until
        // it is reset to 0.
        parcel.setDataPosition(0)
        val copy = CouponResult.CREATOR.createFromParcel(parcel)
        assertEquals(7, copy.idtCoupon)
        assertEquals("Rua A,10 - SP", copy.getFullAddress())
    }
}
