/*
 * Drives the favourite-partner presenter end to end against the local backend started by
 * Backend.start, with a ViewCalls proxy standing in for the screen so that its calls can be read
 * back afterwards. A favourite is added while the lifecycle registry is still in its initial
 * state, and only then is the registry moved to STARTED and the list read from the last
 * showFavoritePartners call. A removal, a coupon load and a direct read of the backend's stored
 * favourites follow. The repository gets user 1001 from the preferences, which is also the key the
 * final assertion looks up.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartner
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
class FavoritePartnerPresenterTest {
    /** Held here: the registry keeps its owner only weakly, and refuses state changes once it is collected. */
    private val owner = object : LifecycleOwner {
        // The registry only needs an owner to exist; getLifecycle throws instead of returning
        // anything.
        override fun getLifecycle() = throw UnsupportedOperationException()
    }

    @Test
    fun favouritePartnersLoadOnStartAndOpenTheirCoupons() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        // The backend stores this user's favourites under the key "1001", which the last assertion
        // reads.
        preferences.userIdPerson = 1001
        val view = ViewCalls()
        val presenter = FavoritePartnerPresenter(TestSchedulers,
            FavoritePartnerRepositoryImpl(preferences, BackendApis.create(ClubServiceApi::class.java)))
        val lifecycle = LifecycleRegistry(owner)
        presenter.attachView(view.of(FavoritePartnerView::class.java))
        presenter.lifecycle = lifecycle
        presenter.start()

        // The favourite is added before the state change below, so the list read afterwards must
        // already include partner 7.
        presenter.addFavorite(7)
        lifecycle.currentState = Lifecycle.State.STARTED

        @Suppress("UNCHECKED_CAST")
        val partners = view.last("showFavoritePartners")[0] as List<FavoritePartner>
        assertEquals(listOf("Loja Mix Online", "Hotel Mar Azul"), partners.map { it.namPartner })

        // Together with the final assertion, this shows the backend is left holding only partner 7
        // for user 1001.
        presenter.removeFavorite(3)
        presenter.loadCoupons(7)
        @Suppress("UNCHECKED_CAST")
        val coupons = view.last("showCoupons")[0] as List<CouponResult>
        // Partner 7 was added above, so every coupon loaded for it must be flagged as a favourite,
        // and the list must not be empty.
        assertTrue(coupons.isNotEmpty() && coupons.all { it.idtPartner == 7 && it.isFavorite })
        assertEquals(listOf(7), Backend.section("club").getAsJsonObject("favorites").getAsJsonArray("1001").map { it.asInt })
    }
}
