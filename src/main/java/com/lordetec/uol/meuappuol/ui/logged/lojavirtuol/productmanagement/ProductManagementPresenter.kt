/*
 * Loads products for the management screen, page by page or by search text, and passes each
 * outcome to a ProductManagementView. Requests run on the I/O scheduler and report on the main
 * one, with progress shown on subscribe and hidden when they end. The view must be attached and
 * the lifecycle set before start(), which registers the presenter so that pause or stop clears
 * running requests.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class ProductManagementPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: ProductService) : BasePresenter<Any>, LifecycleObserver {

    lateinit var view: ProductManagementView
    lateinit var lifecycle: Lifecycle
    /**
     * Holds every running request; clear() disposes them but leaves the container usable for later
     * loads.
     */
    private val disposables = CompositeDisposable()

    fun loadProductsPage(page: Int) {
        with(disposables) {
            add(
                service.getProducts(page)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribe(
                        { handlePageResponse(it) },
                        { showPageError(it) }
                    )
            )
        }
    }

    fun searchProducts(search: String) {
        with(disposables) {
            add(
                service.searchProducts(search)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .doOnSubscribe { view.showSearchProgress() }
                    .doFinally { view.hideSearchProgress() }
                    .subscribe(
                        { handleSearchResponse(it) },
                        { showSearchError(it) }
                    )
            )
        }
    }

    /**
     * activeVariation picks the destination: true opens the variations list, as the list row shows
     * the variation layout for it, false the edit screen.
     */
    fun onProductClick(product: Product) {
        if (product.activeVariation)
            view.openProductVariations(product)
        else
            view.openProductEdit(product)
    }

    /**
     * Results show only for a successful response that has a numeric X-Total-Count header and a
     * body; for example 20 products with header 57 give showPageResults(products, 57). A missing
     * header or body shows neither results nor an error.
     */
    private fun handlePageResponse(response: Response<List<Product>>) {
        view.hideProgress()
        if (response.isSuccessful) {
            val headersTotalCount = response.headers()["X-Total-Count"]
            headersTotalCount?.toInt()?.let { total ->
                response.body()?.let { products ->
                    view.showPageResults(products, total)
                }
            }
        } else
            view.showPageError()
    }

    private fun handleSearchResponse(response: Response<List<Product>>) {
        view.hideSearchProgress()
        view.hideProgress()
        if (response.isSuccessful) {
            val products = response.body()
            // A null body counts the same as an empty list and shows the empty state.
            if (products.isNullOrEmpty())
                view.showEmptyState()
            else
                view.showSearchResults(products)
        } else
            view.showSearchError()
    }

    private fun showPageError(throwable: Throwable) {
        view.hideProgress()
        view.showPageError()
    }

    /**
     * Search progress is hidden by doFinally in searchProducts, so this only shows the error.
     */
    private fun showSearchError(throwable: Throwable) {
        view.showSearchError()
    }

    override fun attachView(view: Any) {
        // Throws ClassCastException unless the object implements ProductManagementView.
        this.view = view as ProductManagementView
    }

    override fun start() {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The observer is removed on the first pause, so later lifecycle events reach this
        // presenter only after start() runs again.
        lifecycle.removeObserver(this)
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        lifecycle.removeObserver(this)
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }
}
