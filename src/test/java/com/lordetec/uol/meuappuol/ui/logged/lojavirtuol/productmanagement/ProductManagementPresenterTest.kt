/*
 * Walks ProductManagementPresenter through paging, searching and clicking products, all against
 * the backend via ProductServiceImpl. The pages the view receives are collected in products. That
 * list sizes the second page request and supplies the products clicked later. events keeps one
 * line per callback, so the whole sequence is compared at once. A last check confirms that the two
 * pages did not overlap.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.StoreSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductManagementPresenterTest {
    private val events = mutableListOf<String>()
    /**
     * Every product from showPageResults, across pages, in arrival order.
     */
    private val products = mutableListOf<Product>()

    private val view = object : ProductManagementView {
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun showSearchProgress() = Unit
        override fun hideSearchProgress() = Unit
        override fun showPageResults(products: List<Product>, total: Int) {
            // The qualified this is needed because the parameter has the same name as the test's
            // list.
            this@ProductManagementPresenterTest.products += products
            events += "page ${products.size} of $total"
        }
        override fun showSearchResults(products: List<Product>) { events += "found ${products.map { it.name }}" }
        override fun showPageError() { events += "page error" }
        override fun showSearchError() { events += "search error" }
        override fun showEmptyState() { events += "nothing found" }
        override fun openProductEdit(product: Product) { events += "edit ${product.name}" }
        override fun openProductVariations(product: Product) { events += "variations ${product.name}" }
    }

    @Before
    fun setUp() = Backend.start()

    @Test
    fun `products are paged and searched, and a product opens its variations or its edition`() {
        val presenter = ProductManagementPresenter(TestSchedulers, ProductServiceImpl(StoreSession.prefs(), StoreSession.api))
        presenter.attachView(view)

        presenter.loadProductsPage(0)
        // The screen asks for the position after the products it shows.
        presenter.loadProductsPage(products.size + 1)
        presenter.searchProducts("caneca")
        // A search with no match goes to the empty state instead of search results with an empty
        // list.
        presenter.searchProducts("bicicleta")
        // A product with an active variation opens its variations; one without opens the edit
        // screen.
        presenter.onProductClick(products.first { it.activeVariation })
        presenter.onProductClick(products.first { !it.activeVariation })
        assertEquals(listOf(
            "page 10 of 12", "page 2 of 12", "found [Caneca de Cerâmica]", "nothing found",
            "variations Camiseta Básica", "edit Caneca de Cerâmica"
        ), events)
        // 12 distinct ids across 10 and 2 means the second page repeated none of the first.
        assertEquals(12, products.map { it.idProduct }.distinct().size)
    }
}
