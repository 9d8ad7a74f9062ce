/*
 * Loads the store dashboard: fetchDashboard runs the top-products and top-orders requests on the
 * IO scheduler and zips both replies into a pair. On the main thread it passes each part to its
 * handler, which drives the attached DashboardView. attachView and lifecycle must be set first;
 * start then registers this presenter as a lifecycle observer, so ON_STOP clears pending requests
 * and ON_DESTROY unregisters it. Loading shows on subscribe and hides when the stream ends.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Period
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import retrofit2.Response
import java.util.Comparator

class VirtuolDashboardPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: DashboardService
) : BasePresenter<DashboardView>, LifecycleObserver {
    /**
     * Set by attachView; reading it before that throws, so attachView must come before
     * fetchDashboard.
     */
    lateinit var view: DashboardView
    lateinit var lifecycle: Lifecycle

    private val disposables: CompositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    /**
     * clear disposes running requests but leaves the container usable, so a later fetchDashboard
     * still works; disposal also triggers doFinally, which hides the loading state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposables.clear()
    }

    override fun attachView(view: DashboardView) {
        this.view = view
    }

    override fun start() {
        lifecycle.addObserver(this)
    }

    /**
     * If either request fails outright, zip drops the other and only onResponsesError runs; a
     * non-2xx HTTP reply is not a failure here and reaches the handlers as an unsuccessful
     * Response.
     */
    fun fetchDashboard(startDate: String, finalDate: String, days: Int) {

        // Both requests run in parallel and are handled together once both have answered
        disposables.add(
            Single.zip(
                service.getTopProducts(
                    startDate,
                    finalDate,
                    days
                ).subscribeOn(schedulerProvider.ioScheduler),
                service.getTopOrders(
                    startDate,
                    finalDate,
                    days
                ).subscribeOn(schedulerProvider.ioScheduler),
                BiFunction { productsResponse, ordersResponse -> combineResponses(productsResponse, ordersResponse) }
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { onRequestSubscribe(it) }
                .doFinally { onRequestFinally() }
                .subscribe({ onResponsesSuccess(it) }, { onResponsesError(it) })
        )
    }

    private fun onResponsesError(throwable: Throwable) = handleError(throwable)

    private fun combineResponses(
        productsResponse: Response<List<TopProduct>>,
        ordersResponse: Response<TopOrder>
    ): Pair<Response<List<TopProduct>>, Response<TopOrder>> =
        Pair<Response<List<TopProduct>>, Response<TopOrder>>(productsResponse, ordersResponse)

    /**
     * Orders are handled before products; each checks its own response, so one can succeed while
     * the other shows an error.
     */
    private fun onResponsesSuccess(pair: Pair<Response<List<TopProduct>>, Response<TopOrder>>) {
        handleTopOrderResponse(pair.second)
        handleTopProductsResponse(pair.first)
    }

    private fun handleError(error: Throwable) {
        view.hideLoading()
        view.showTopProductsError()
        view.showError()
    }

    /**
     * An empty list counts as an error, while a successful reply with a null body shows nothing at
     * all; non-empty lists are shown sorted by TopProductComparator.
     */
    private fun handleTopProductsResponse(productsResponse: Response<List<TopProduct>>) {
        if (productsResponse.isSuccessful) {
            productsResponse.body()?.let {
                when (it.isNotEmpty()) {
                    true -> {
                        view.showTopProducts(it.sortedWith(TopProductComparator()))
                    }
                    else -> view.showTopProductsError()
                }


            }

        } else {
            view.showTopProductsError()
        }
    }

    /**
     * An unsuccessful reply calls the general showError; a null body shows nothing.
     */
    private fun handleTopOrderResponse(orderResponse: Response<TopOrder>) {
        if (orderResponse.isSuccessful) {
            orderResponse.body()?.let { it ->
                view.showTopOrder(it)

            }
        } else {
            view.showError()
        }
    }

    private fun onRequestSubscribe(d: Disposable) {
        view.showLoading()

    }

    private fun onRequestFinally() {
        view.hideLoading()

    }

    /**
     * The first entry, a header label carrying 120 days, is the row PeriodAdapter draws without an
     * icon and disables; the rest are real choices.
     */
    val periods: List<Period>
        get() =
            listOf(Period("Período", 120),
                Period("Últimos 3 dias", 3),
                Period("Últimos 7 dias", 7),
                Period("Últimos 15 dias", 15),
                Period("Últimos 30 dias", 30),
                Period("Últimos 45 dias", 45),
                Period("Últimos 60 dias", 60),
                Period("Últimos 90 dias", 90),
                Period("Últimos 120 dias", 120))

    /**
     * Sorts by soldTotal, largest first; compareValues ranks null below any value, so null totals
     * go last, e.g. 5, null, 12 becomes 12, 5, null.
     */
    class TopProductComparator: Comparator<TopProduct> {
        override fun compare(first: TopProduct, second: TopProduct): Int =
            compareValues(second.soldTotal, first.soldTotal)
    }
}
