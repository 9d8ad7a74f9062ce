/*
 * Runs ProductsPresenter against the test backend, through ProductsInteractor and the generated
 * HTTP API, with TestSchedulers in place of the app's schedulers. The view stub closes the loop:
 * start() leads to showLoading, which calls fetchProducts, which ends in showProducts or
 * showError.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import backend.Backend
import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductsPresenterTest {

    @Before
    fun setUp() = Backend.start()

    @Test
    fun productsForSaleAreListed() {
        // Stays null if no callback ever runs. An error sets an empty list, so a failed assertion
        // tells "no answer" apart from "error".
        var names: List<String>? = null
        val presenter = ProductsPresenter(ProductsInteractor(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(object : ProductsView {
            override fun showLoading() = presenter.fetchProducts("Bearer api-token")
            override fun showProducts(products: List<ProductInfo>?) {
                // Keeps only products whose public field contains the business tag, in the
                // backend's order, and takes their names.
                names = products?.filter { it.public.contains("para_seu_negocio") }?.map { it.nameProducts }
            }
            override fun showError() { names = emptyList() }
        })

        presenter.start()

        // The check follows start() with no wait, so the whole fetch chain must have finished
        // inside start().
        assertEquals(listOf("Criador de Sites", "E-mail Profissional", "UOL Assistência Técnica"), names)
    }
}
