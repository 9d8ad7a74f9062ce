/*
 * Runs the product-details presenter against the test backend and an in-memory Room database, with
 * a view that feeds the presenter's callbacks back into it. The chain runs start, showLoading,
 * loadProducts, showProducts, onProductsChecked. With no stored UOL Play, the app is offered and
 * added, and the stored list then containing it gives "already offered". The test then asks twice
 * for the security panel URL and checks the exact sequence of view calls and the single stored
 * product.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import androidx.room.Room
import backend.Backend
import com.lordetec.uol.meuappuol.data.local.AppDatabase
import com.lordetec.uol.meuappuol.data.local.Product2
import com.lordetec.uol.meuappuol.data.local.repository.ProductRepositoryImpl
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailsProductPresenterTest {

    @Test
    fun detailsOfferTheMissingAppOnceAndOpenTheSecurityPanel() {
        Backend.start()
        // Being in memory, the product table starts empty on each run and is discarded on close.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val interactor = DetailsProductIteractor(BackendApis.create(UserDataHttpApi::class.java), ProductRepositoryImpl(database.productDao()))
        // The same interactor fills both constructor arguments.
        val presenter = DetailsProductPresenter(interactor, interactor)
        val shown = mutableListOf<String>()
        presenter.attachView(object : DetailsProductView {
            // As DetailsProductActivity: binds the product, then loads the stored products.
            override fun showLoading() = presenter.loadProducts()
            // Recording hideLoading under this label means any call would appear in the final list
            // and fail the equality check.
            override fun hideLoading() { shown += "security error" }
            override fun showProducts(products: List<Product2>) =
                presenter.onProductsChecked("https://play.google.com/store/apps/details?id=br.uol.play", true, "UOL Play", products)
            override fun showUrl(url: String?) { shown += "open $url" }
            override fun showProductAlreadyRegistered() { shown += "already offered" }
            override fun showProductNotFound() { shown += "not found" }
            override fun showOpenInGoogleApp() {
                shown += "offer app"
                presenter.addProduct("UOL Play")
            }
        })

        presenter.start()
        awaitMain { "already offered" in shown }
        // The first call's id list contains 1469, so the panel URL built with 7001 is shown. The
        // second call's list lacks 1469, and the expected list shows it adds no view call at all.
        presenter.requestUrlIfListed(listOf(1469), "Bearer oauth-ana", 7001, 1469)
        presenter.requestUrlIfListed(listOf(1902), "Bearer oauth-ana", 7002, 1469)
        awaitMain { shown.any { it.startsWith("open") } }

        assertEquals(listOf("offer app", "already offered", "open https://security.example/painel/7001"), shown)
        assertEquals(listOf("UOL Play"), database.productDao().getProducts().blockingFirst().map { it.name })
        presenter.stop()
        database.close()
    }
}
