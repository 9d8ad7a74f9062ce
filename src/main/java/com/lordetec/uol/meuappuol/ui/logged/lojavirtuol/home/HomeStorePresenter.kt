/*
 * Drives the virtual-store home screen. start() registers the presenter as a lifecycle observer
 * and requests the store list. It keeps the stores whose status matches one of three values, then
 * fetches each kept store's domains and passes every store with a successful domain response to
 * the view. Selecting a store saves its domain and queries its configuration status, and a 200
 * there chains into the session check, which can route to the login screens. All requests share
 * one CompositeDisposable, which is cleared on ON_STOP, and the lateinit view and lifecycle must
 * be assigned before start() or any loader runs.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.net.HttpURLConnection

class HomeStorePresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: VirtuolHomeRepository
) : BasePresenter<VirtuolHomeView>, LifecycleObserver {

    /**
     * The Fragment who attach this Presenter
     */
    lateinit var view: VirtuolHomeView

    /**
     * VirtuolHomeFragment assigns view directly instead, but either way it must be set before any
     * request callback touches view.
     */
    override fun attachView(view: VirtuolHomeView) {
        this.view = view
    }

    /**
     * The Fragment Lifecycle to control the lifecycle.
     */
    lateinit var lifecycle: Lifecycle

    /**
     * Collections to cache disposables when this request will send a RxJava stream.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stores loaded so far, saved through the service
     */
    private val stores: MutableList<Store> = ArrayList()

    /**
     * Let's load the stores from the application
     */
    fun loadStores() {
        // doOnSubscribe fires when the request is subscribed, so the progress bar (revealed by the
        // fragment's showStores) appears before the call goes out. Failures go to onStoresError.
        disposables.add(
            service.getStores()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showStores() }
                .subscribe(
                    { onStoresResponse(it) },
                    { onStoresError(it) }
                )
        )
    }

    /**
     * Saves the domain of the selected store and checks its configuration status.
     * Without a domain the domain instructions are shown.
     */
    fun updateStoreDomain(id: Long, domain: Store.Domain?) {
        // A store without a domain never reaches the network: the user is routed to the domain
        // instructions instead.
        when (domain) {
            null -> {
                view.navigateToInstructions()
            }
            else -> {
                // The domain name is saved before the status request starts and whatever its
                // outcome, so a failed check still leaves it stored.
                service.saveStoreDomain(id, domain.name)

                // The result goes to onCheckResponse, while failures are only reported.
                // doOnTerminate hides the progress bar after either outcome.
                disposables.add(
                    service.getConfigurationStatus(id)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .doOnSubscribe { view.showStores() }
                        .doOnTerminate { view.hideProgress() }
                        .subscribe(
                            { onCheckResponse(it) },
                            { onError(it) }
                        )
                )
            }
        }
    }

    /**
     * Check for Stores sessions
     */
    fun checkStoreStatus() {
        // onToggleResponse decides by HTTP code, and onStoreError reports the error and hides the
        // progress bar.
        disposables.add(
            service.isStoreAuthenticated()
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { view.showStores() }
                .doOnTerminate { view.hideProgress() }
                .subscribe(
                    { onToggleResponse(it) },
                    { onStoreError(it) }
                )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Undoes start()'s addObserver, so the destroyed lifecycle stops referencing this
        // presenter.
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // clear() disposes every running request but keeps the composite usable, so a later
        // loadStores() can add to it again.
        disposables.clear()
    }

    /**
     * Loads the domains of every store with a DEFAULT, SUCCESS or "block disabled" status,
     * or shows the empty stores state when there is none.
     */
    private fun onStoresResponse(response: Response<List<Store>>) {
        view.hideProgress()

        when (response.isSuccessful) {
            true -> {
                // Statuses are compared ignoring case. For example, a body with statuses
                // "success", "PENDING" and "Block Disabled" keeps the first and last. A null body
                // yields null, not an empty list.
                val stores = response.body()?.filter {
                    it.status.value.equals("DEFAULT", ignoreCase = true) ||
                            it.status.value.equals("SUCCESS", ignoreCase = true) ||
                            it.status.value.equals("block disabled", ignoreCase = true)
                }

                when (stores) {
                    null -> {
                        // A successful response with a null body ends in the error layout.
                        view.navigateToDomainInstructions()
                    }
                    else -> {
                        when (stores.isNotEmpty()) {
                            true -> {
                                // One domain request per kept store, all running in parallel. Each
                                // one that finishes hides the progress bar, so the bar can vanish
                                // while others are still running, and rows appear in completion
                                // order, not list order.
                                for (store in stores) {
                                    disposables.add(
                                        service.getStoreDomains(store.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(schedulerProvider.mainScheduler)
                                            .doOnSubscribe { view.showStores() }
                                            .doOnTerminate { view.hideProgress() }
                                            .subscribe(
                                                { onDomainLoaded(store, it) },
                                                { onDomainSaveError(it) }
                                            )
                                    )
                                }
                            }
                            // No store passed the filter; in the fragment, showProgress shows the
                            // empty-stores layout.
                            false -> view.showProgress()
                        }
                    }
                }
            }
            false -> {
                // For a non-2xx response, hide the progress bar and show the error layout.
                view.hideProgress()
                view.navigateToDomainInstructions()
            }
        }
    }

    /**
     * Sets the primary domain of the loaded store, saves the stores and shows the store
     */
    private fun onDomainLoaded(store: Store, response: Response<List<Store.Domain>>) {
        view.hideProgress()
        when (response.isSuccessful) {
            true -> {
                // Takes the first domain flagged primaryDomain, or null when none is flagged or
                // the body is null.
                store.domain = response.body()?.filter { it.primaryDomain }?.getOrNull(0)
                // The field accumulates across responses, so each save writes every store added
                // since construction.
                stores.add(store)
                saveStores(stores)

                view.openStore(store)
            }
            // A failed domain response drops the store: it is neither saved nor shown, and only
            // the progress bar is hidden.
            false -> {

            }
        }
    }

    /**
     * Let's save the stores through the service.
     */
    private fun saveStores(stores: List<Store>) {
        service.saveStores(stores)
    }

    private fun onStoresError(e: Throwable) {
        // A network failure of the list request ends in the same error layout as a non-2xx
        // response.
        ErrorReporter.logError(e)

        view.hideProgress()
        view.navigateToDomainInstructions()
    }

    private fun onDomainSaveError(e: Throwable) {
        ErrorReporter.logError(e)
        view.hideProgress()
    }

    /**
     * Reports the error.
     */
    private fun onError(e: Throwable) {
        ErrorReporter.logError(e)
    }

    private fun onStoreError(e: Throwable) {
        ErrorReporter.logError(e)
        view.hideProgress()
    }

    /**
     * Let's handle all the features response so we can show the correct next step
     */
    private fun onCheckResponse(response: Response<JsonObject>) {
        // A 200 moves on to the session check and a 404 leads to the instructions home; any other
        // code is ignored.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                checkStoreStatus()
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
                view.showEmptyState()
            }
        }
    }

    private fun onToggleResponse(response: Response<Boolean>) {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // Clears the saved store session before leaving for the logged base activity.
                service.resetStoreSession()
                view.navigateToLogin()
            }
            // A 502 reply sends the user to the login screen through showInvalidCredentials; other
            // codes do nothing.
            502 -> {
                view.showInvalidCredentials()
            }
        }
    }

    /**
     * Observes the lifecycle and loads the stores
     */
    override fun start() {
        // Registering lets ON_STOP clear the requests and ON_DESTROY unregister, so lifecycle must
        // already be assigned.
        lifecycle.addObserver(this)

        loadStores()
    }

}
