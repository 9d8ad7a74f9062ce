/*
 * Drives the store details screen. start registers for lifecycle events, loads the store detail
 * and domain list together and shows the store name. Choosing a domain saves it and checks its
 * configuration, then its authentication; a 200 from both ends in resetSession and
 * showDomainsLoaded. Requests run on the io scheduler, deliver on the main scheduler and share one
 * CompositeDisposable that onStop clears. view and lifecycle must be set before start or any
 * request, or the lateinit access throws.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import retrofit2.Response

class VirtuolDetailsPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: VirtuolDetailsService
) : BasePresenter<Any>, LifecycleObserver {

    /**
     * clear() cancels pending requests but leaves the container usable, so requests started after
     * onStop are still tracked.
     */
    private val disposables = CompositeDisposable()

    lateinit var view: VirtuolDetailsView

    lateinit var lifecycle: Lifecycle

    private fun onDetailsFailure(e: Throwable?) {
        if (e != null) ErrorReporter.logError(e)
        view.hideLoading()
        view.showDetailsError()
    }

    private fun onVerifyAuthFailure(e: Throwable) {
        ErrorReporter.logError(e)
        view.hideLoading()
    }

    private fun logError(e: Throwable) {
        ErrorReporter.logError(e)
    }

    private fun onDetailsLoaded(pair: Pair<Response<Store.Detail>, Response<List<Store.Domain>>>) {
        view.hideLoading()
        // Both HTTP responses must succeed; one failing response shows the error even if the other
        // has a body.
        if (pair.first.isSuccessful && pair.second.isSuccessful) {
            // Primary domains move to the front; the sort is stable, so server order holds within
            // each group.
            val sortedDomains = pair.second.body()?.sortedWith(PrimaryDomainComparator())
            view.showDetails(pair.first.body(), sortedDomains)
        } else view.showDetailsError()
    }

    private fun onConfigVerified(response: Response<JsonObject>) {
        // Codes other than 200 and 404 are ignored.
        when (response.code()) {
            200 -> verifyConfiguration()
            404 -> view.showInvalidCredentials()
        }
    }

    private fun onAuthVerified(response: Response<Boolean>) {
        // Codes other than 200 and 502 give no feedback.
        when (response.code()) {
            200 -> {
                service.resetSession()
                view.showDomainsLoaded()
            }
            502 -> view.showAuthError()
        }
    }

    fun selectDomain(id: Long, domain: Store.Domain?) {
        val result = domain?.let {
            service.saveDomain(id, it.name)
            disposables.add(
                service.verifyConfigurationDone(id)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe(this::onConfigVerified, this::logError)
            )
        }
        // result is null only when domain is null; otherwise it holds the Boolean returned by add.
        if (result == null) view.showNoDomain()
    }

    fun verifyConfiguration() {
        disposables.add(
            service.verifyStoreAuthenticated()
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(this::onAuthVerified, this::onVerifyAuthFailure)
        )
    }

    override fun attachView(view: Any) {
        this.view = view as VirtuolDetailsView
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposables.clear()
    }

    fun showStoreName() {
        view.showStore(service.getStoreName())
    }

    override fun start() {
        lifecycle.addObserver(this)
        loadStoreDetail()
        showStoreName()
    }

    fun loadStoreDetail() {
        val details = service.getStoreDetail().subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
        disposables.add(
            Single.zip(
                details,
                service.getStoreDomains(),
                BiFunction { first, second -> Pair(first, second) })
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .subscribe(this::onDetailsLoaded, this::onDetailsFailure)
        )
        service.getStoreDetail()
    }

    // Orders primary domains before secondary ones.
    class PrimaryDomainComparator : Comparator<Store.Domain> {
        /**
         * For a primary o1 and a secondary o2, this compares false with true and returns a
         * negative number, so o1 sorts first.
         */
        override fun compare(o1: Store.Domain, o2: Store.Domain): Int =
            compareValues(!o1.primaryDomain, !o2.primaryDomain)
    }
}
