/*
 * Loads products for a ProductsView. fetchProducts runs the interactor's request on the IO
 * scheduler and handles the result on the main scheduler: a successful body goes to showProducts,
 * while an HTTP error or a thrown error goes to showError. attachView must run before start or
 * before any result arrives, since view is lateinit.
 */
package com.lordetec.uol.meuappuol.ui.common.productssale

import com.lordetec.uol.meuappuol.data.contactus.ProductInfo
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class ProductsPresenter(
    private val productsInteractor: ProductsInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<ProductsView> {

    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: ProductsView

    /**
     * clear disposes pending requests but keeps the composite usable for later fetches.
     */
    fun clearSubscriptions() {
        disposables.clear()
    }

    fun fetchProducts(apiToken: String) {

        disposables.add(
            productsInteractor
                .requestProducts(this, apiToken)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { response -> handleResponse(response) },
                    { error -> handleError(error) })
        )
    }

    override fun attachView(baseView: ProductsView) {
        view = baseView
    }

    private fun handleResponse(response: Response<List<ProductInfo>>?) {
        if (response != null) {
            if (response.isSuccessful) {
                // A successful response with a null body calls neither showProducts nor showError.
                response.body()?.let { result -> handleProducts(result) }
            } else {
                view.showError()
            }
        }
    }

    fun handleError(t: Throwable) {

        view.showError()
    }

    fun handleProducts(listProducts: List<ProductInfo>) {
        view.showProducts(listProducts)
    }

    override fun start() {
        view.showLoading()
    }
}
