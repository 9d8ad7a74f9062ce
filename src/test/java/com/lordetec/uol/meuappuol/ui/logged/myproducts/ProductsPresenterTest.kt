/*
 * Tests how ProductsPresenter opens the user's products, against the backend through
 * UserProductsInteractor and a test remote config. The anonymous view records each callback in
 * shown and keeps the latest product list in products. Its showLoading calls loadProducts at once,
 * so the start() in setUp ends with products filled and an "audience" entry first in shown. The
 * open helper looks a product up by id in that list and passes the token, last update,
 * recommendations flag and opened flag to openProduct. Each test varies only those arguments.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedProducts
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.enums.AudienceType
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProductsPresenterTest {
    /**
     * One line per callback, in call order; both tests compare the whole list.
     */
    private val shown = mutableListOf<String>()
    private var products = emptyList<ProductMosaico>()
    private lateinit var presenter: ProductsPresenter

    @Before
    fun setUp() {
        Backend.start()
        presenter = ProductsPresenter(UserProductsInteractor(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers, TestRemoteConfig.get())
        presenter.attachView(object : ProductsView {
            override val token = "Bearer api-token"
            override fun showProducts(products: List<ProductMosaico>, typeOfAudience: Int) {
                this@ProductsPresenterTest.products = products
                shown += "audience $typeOfAudience"
            }
            override fun showError() { shown += "error" }
            override fun showNoProducts() { shown += "no products" }
            override fun setSelectedIndex(index: Int) { shown += "opened $index" }
            override fun showRecommendations(recommendedList: List<RecommendedProducts>?, formatDate: String?, id: Long) {
                shown += "recommended ${recommendedList?.map { it.nome }} for $id"
            }
            override fun showProduct(product: ProductMosaico) { shown += "children ${product.productsChildren.map { it.name }}" }
            override fun showProductDetails(response: ProductsDetails, hasUpdate: String, mAbstractProduct: ProductMosaico) {
                shown += "details ${response.nomeProduto} $hasUpdate"
            }
            // Loading is chained from the presenter's own showLoading call, with this view's token
            // and a fixed oauth token.
            override fun showLoading() = presenter.loadProducts(token, "Bearer oauth-ana")
            override fun showDetailsError() { shown += "details error" }
            override fun showProductId(id: Long) { shown += "recommendations off for $id" }
        })
        presenter.start()
    }

    /**
     * first throws if the id is missing, so every id used must be among the loaded products.
     */
    private fun open(id: Long, lastUpdate: String? = null, recommendationsOff: Boolean = false, opened: Boolean = true) =
        presenter.openProduct("Bearer api-token", products.first { it.id == id }, lastUpdate, recommendationsOff, opened)

    @Test
    fun aProductOpensByItsKind() {
        // 506 shows its children and 507 its details. 502, with opened set to false, goes first to
        // setSelectedIndex with 1902 and then to its details.
        open(506)
        open(507)
        open(502, opened = false)

        // Seven products are loaded, and the audience matches the YOUBUSINESS value.
        assertEquals(7, products.size)
        assertEquals(listOf("audience ${AudienceType.YOUBUSINESS.value}", "children [UOL Play, UOL Leia+]",
            "details UOL Mail P", "opened 1902", "details Criador de Sites A"), shown)
    }

    /** The flags go under idProductInscription, the key UserProductsFragment reads them back by. */
    @Test
    fun recommendationsShowOnTheSecondOpenUntilTurnedOff() {
        // Formats today in the same day, unpadded month and year pattern as the fixed "01/1/2020"
        // below.
        val today = SimpleDateFormat("dd/M/yyyy", Locale.getDefault()).format(Date())
        // All opens use the same product, 501, which reports 1469: the first with opened set to
        // false, then with no last update, with today, and with an old date. After
        // refreshDetails(true), 502 is opened.
        open(501, opened = false)
        open(501)
        open(501, lastUpdate = today)
        open(501, lastUpdate = "01/1/2020")
        presenter.refreshDetails(true)
        open(502)

        // Recommendations for 1469 appear twice among the detail lines, then showProductId reports
        // them off for 1469. Opening 502 ends with its details.
        assertEquals(listOf("audience 3", "opened 1469", "details UOL Segurança Digital A",
            "recommended [Antivírus PC, Backup] for 1469", "details UOL Segurança Digital A",
            "recommended [Antivírus PC, Backup] for 1469", "details UOL Segurança Digital A",
            "recommendations off for 1469", "details Criador de Sites A"), shown)
    }
}
