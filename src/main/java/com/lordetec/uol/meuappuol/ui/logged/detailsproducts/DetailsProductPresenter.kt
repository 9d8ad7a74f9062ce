/*
 * Coordinates the product details screen by reading stored products for the view through RxJava,
 * saving new ones and requesting a product URL over HTTP. It turns each outcome into a view call.
 * attachView must run before start or any callback, because view is lateinit and every reporting
 * method reads it. stop drops pending subscriptions and empties the stored products.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.local.Product2
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.text.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DetailsProductPresenter(
    private val detailsProductHttp: DetailsProductHttp,
    private val detailsProductDatabase: DetailsProductDatabase
) : BasePresenter<Any> {

    private val disposables = CompositeDisposable()
    lateinit var view: DetailsProductView

    /**
     * Casts to DetailsProductView, so attaching any other type throws ClassCastException.
     */
    override fun attachView(view: Any) {
        this.view = view as DetailsProductView
    }

    fun stop() {
        // Uses clear rather than dispose, so the same CompositeDisposable can take new
        // subscriptions from a later loadProducts.
        disposables.clear()
        detailsProductDatabase.clearProducts()
    }

    override fun start() {
        // The view's showLoading binds the product and then calls loadProducts, so start does
        // not load a second time.
        // Loading is hidden only on the URL error and failure callbacks below.
        view.showLoading()
    }

    fun loadProducts() {
        // Reads on the io scheduler and delivers on the main thread. Errors are only logged, so
        // the view gets no call.
        disposables.add(
            detailsProductDatabase.getProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { products ->
                        view.showProducts(products)
                    },
                    {
                        ToastUtils.log(DetailsProductPresenter::class.java.simpleName, "Error get VisibleViews")
                    })
        )
    }

    fun addProduct(productName: String) {
        detailsProductDatabase.saveProduct(Product2(
            null, productName
        ))
    }

    fun onUrlRequestError(code: Int) {
        view.hideLoading()
    }

    fun onUrlFailure(t: Throwable) {
        view.hideLoading()
    }

    fun onUrlReceived(url: String?) {
        view.showUrl(url)
    }

    fun requestUrlIfListed(
        listIdProduto: List<Int>,
        oauthBearerToken: String,
        position: Int,
        productId: Int
    ) {
        // Only ids in the list trigger a request. For the list [3, 7] and id 5, nothing is sent
        // and the view gets no call.
        if (productId in listIdProduto) {
            detailsProductHttp.requestUrl(
                this,
                oauthBearerToken,
                productId,
                position
            )
        }
    }

    fun onProductsChecked(
        urlAppGoogle: String,
        returnCheckName: Boolean,
        nomeProduto: String,
        products: List<Product2>?
    ) {
        // If the name check passed, a stored product with the same name shows the
        // already-registered message. Otherwise the Google app prompt appears only when
        // urlAppGoogle is non-empty, and nothing happens when it is empty. A failed check shows
        // not-found.
        if (returnCheckName) {
            val productFound = products?.find { it.name == nomeProduto }
            if (productFound != null) {
                view.showProductAlreadyRegistered()
            } else {
                if (urlAppGoogle.isNotEmpty()) {
                    view.showOpenInGoogleApp()
                }
            }
        } else {
            view.showProductNotFound()
        }
    }
}
