/*
 * Loads the store's domains once the view starts it and reports the outcome to the view. Progress
 * shows during the call, then the first primary domain is shown, or the card is hidden on error or
 * when there is none. It observes the host lifecycle, so a stop cancels an in-flight request and
 * the next start repeats it. A request that already finished is not repeated.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class VirtuolInstructionPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: VirtuolInstructionDataSource
) : BasePresenter<VirtuolInstructionView>, LifecycleObserver {

    private val disposables = CompositeDisposable()

    private var loading = false
    private var refetchOnStart = false

    lateinit var view: VirtuolInstructionView
    lateinit var lifecycle: Lifecycle

    override fun attachView(view: VirtuolInstructionView) {
        this.view = view
    }

    private fun handleError(throwable: Throwable) {
        ErrorReporter.logError(throwable)
        view.hideDomainCard()
    }

    // Shows the first primary domain, or hides the card when there is none
    private fun handleDomains(result: Response<List<Store.Domain>>) {
        // A null body or a list with no primary entry hides the card; for [a (not primary), b
        // (primary), c (primary)] only b is shown.
        result.body()?.filter { it.primaryDomain }?.firstOrNull()?.let { domain ->
            view.showDomain(domain)
        } ?: run { view.hideDomainCard() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // loading must be read before clear(), since disposing runs doFinally and resets it to
        // false.
        refetchOnStart = loading
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (refetchOnStart) {
            refetchOnStart = false
            loadDomains()
        }
    }

    override fun start() {
        lifecycle.addObserver(this)
        // Clears any leftover flag before loading, so the next ON_START does not load a second
        // time.
        refetchOnStart = false
        loadDomains()
    }

    private fun loadDomains() {
        disposables.add(
            service.fetchDomains()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { loading = true; view.showProgress() }
                .doFinally { loading = false; view.hideProgress() }
                .subscribe({ handleDomains(it) }, { handleError(it) })
        )
    }
}
