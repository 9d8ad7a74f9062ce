/*
 * Fetches virtual-store orders from the data source on the IO scheduler and renders the results on
 * the main scheduler through the attached view. Both lifecycle and view are lateinit, so lifecycle
 * must be set and attachView called before start or any fetch. start registers the presenter as a
 * lifecycle observer, so pausing cancels in-flight requests and destruction unregisters it.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.OrderStatus
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response

class VirtuolOrderPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: OrderDataSource
) : BasePresenter<Any>, LifecycleObserver {

    lateinit var lifecycle: Lifecycle
    /**
     * Set by attachView; fetches touch it as soon as they subscribe, so it must be attached first.
     */
    lateinit var view: OrderView

    /**
     * Holds in-flight requests; clear on pause cancels them but, unlike dispose, leaves the
     * container usable for later fetches.
     */
    private val disposables = CompositeDisposable()


    /**
     * Failure handler for both list fetches: it stops the spinner and shows a generic error.
     */
    private fun onError(e: Throwable) {
        view.hideLoading()
        view.showError()
    }

    /**
     * Single-order lookups treat any transport failure as not found rather than as a generic
     * error.
     */
    private fun onOrderError(e: Throwable) {
        view.hideLoading()
        view.showOrderNotFound()
    }

    /**
     * On success an empty body shows the empty state, and orders are shown only with an
     * X-Total-Count header. For example, a header of 42 and 10 orders gives showOrders(orders,
     * status, 42). A non-2xx response shows the error.
     */
    private fun onOrdersResult(response: Response<List<Order>>, apiStatusName: String) {
        view.hideLoading()
        if (response.isSuccessful) {
            val headers = response.headers()
            // Total number of orders reported by the API, used for paging
            val totalCount = headers.get("X-Total-Count")?.toInt()
            response.body()?.let { orders ->
                if (orders.isEmpty()) {
                    view.showEmptyState()
                } else {
                    totalCount?.let {
                        view.showOrders(orders, apiStatusName, totalCount)
                    }
                }
            }
        } else {
            view.showError()
        }

    }

    /**
     * Unlike onOrdersResult, an empty body or a non-2xx response only hides the loading indicator,
     * and nothing else is rendered.
     */
    private fun onFilteredResult(response: Response<List<Order>>, apiStatusName: String) {
        view.hideLoading()
        if (response.isSuccessful) {
            val headers = response.headers()
            val totalCount = headers.get("X-Total-Count")?.toInt()
            response.body()?.takeIf { it.isNotEmpty() }?.let { orders ->
                totalCount?.let {
                    view.showFilteredOrders(orders, apiStatusName, totalCount)
                }
            }
        }
    }

    /**
     * Only HTTP 200 counts as found; the order is shown as a one-item list with status "none" and
     * total 1, reusing the list path.
     */
    private fun onOrderResult(response: Response<Order>) {
        view.hideLoading()
        if (response.code() == 200) {
            response.body()?.let {
                view.showOrders(listOf(it), "none", 1)
            }
        } else {
            view.showOrderNotFound()
        }
    }

    /**
     * Each entry pairs a display label with the status name sent to the API; the "Status" header
     * row sends "none", which asks for orders of every status.
     */
    fun getOrderStatuses() = mutableListOf(
        OrderStatus("Status", "none"),
        OrderStatus("Aprovado", "APROVADO"),
        OrderStatus("Concluído", "CONCLUIDO"),
        OrderStatus("Cancelado", "CANCELADO"),
        OrderStatus("Despachado", "DESPACHADO"),
        OrderStatus("Novo", "NOVO"),
        OrderStatus("Tracking", "TRACKING"),
        OrderStatus("Em aprovação", "EMAPROVACAO")
    )

    /**
     * A null ID is ignored without any view call; otherwise the loading indicator shows when the
     * request subscribes.
     */
    fun searchOrder(orderId: String?) {
        orderId?.let {
            disposables.add(
                service.searchOrderById(orderId)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .doOnSubscribe { view.showLoading() }
                    .subscribe({ onOrderResult(it) }, { onOrderError(it) })
            )
        }
    }

    /**
     * The cast throws ClassCastException if the view does not implement OrderView.
     */
    override fun attachView(view: Any) {
        this.view = view as OrderView
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    /**
     * Cancels outstanding requests so their results never reach a paused view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposables.clear()
    }

    // Both dates must be set and must not be the date pickers' placeholder labels
    fun isValidDateRange(finalDateLabel: String?, initialDateLabel: String?): Boolean {
        return !finalDateLabel.isNullOrEmpty()
                && !initialDateLabel.isNullOrEmpty()
                && finalDateLabel != "Data de término"
                && initialDateLabel != "Data de início"
    }

    fun isValidStartDate(startDate: String?): Boolean {
        return !startDate.isNullOrEmpty() && startDate != "Data de início"
    }


    override fun start() {
        lifecycle.addObserver(this)
    }

    /**
     * The status name is passed through to the view with the results; "none" is the header option
     * from getOrderStatuses.
     */
    fun fetchOrders(
        initialDateIsoFormat: String,
        finalDateIsoFormat: String,
        apiStatusName: String,
        page: Int
    ) {
        disposables.add(
            service.getOrders(
                initialDateIsoFormat,
                finalDateIsoFormat,
                apiStatusName,
                page
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .subscribe({ onOrdersResult(it, apiStatusName) }, { onError(it) })
        )
    }

    /**
     * Sends the same request as fetchOrders, but success goes to showFilteredOrders through
     * onFilteredResult, while failures share onError.
     */
    fun filterOrders(
        initialDateIsoFormat: String,
        finalDateIsoFormat: String,
        apiStatus: String,
        page: Int
    ) {
        disposables.add(
            service.getOrders(
                initialDateIsoFormat,
                finalDateIsoFormat,
                apiStatus,
                page
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .subscribe({ onFilteredResult(it, apiStatus) }, { onError(it) })
        )
    }
}
