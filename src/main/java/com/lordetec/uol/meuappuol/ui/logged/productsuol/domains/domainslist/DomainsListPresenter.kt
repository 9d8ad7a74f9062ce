/*
 * Loads the user's domains through the interactor's Observable and routes the outcome to a
 * DomainsListView. The view must be set, directly or through attachView, before start, because the
 * pipeline touches it on subscribe. The request runs on the io scheduler and results arrive on the
 * main scheduler. Each start adds one subscription to the shared CompositeDisposable, which
 * dispose empties.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class DomainsListPresenter (private val schedulerProvider: SchedulerProvider,
                            private val domainListIteractor: DomainsListInteractor
) : BasePresenter<Any> {

    //region Properties
    lateinit var view: DomainsListView

    private val disposables = CompositeDisposable()
    //endregion

    fun dispose() {
        // clear, unlike dispose, leaves the container usable, so a later start can still add a
        // subscription.
        disposables.clear()
    }

    //region Base Presenter Methods
    override fun start() {
        loadDomains()
    }

    override fun attachView(view: Any) {
        this.view = view as DomainsListView
    }
    //endregion

    //region Pipelines
    private fun loadDomains() {
        // The value from getUserId (the OAuth token) goes into the access_token of the token.
        val token = ServerToken(
            domainListIteractor.getUserId()
        )

        disposables.add(
            domainListIteractor.getDomains(domainListIteractor.getApiToken(), token)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { handleResponse(it) },{ handleError(it) }
                )
        )
    }
    //endregion

    //region Handlers
    fun handleResponse(response: Response<Domains>) {
        // A successful response with a null body shows nothing. Any non-2xx status, such as 404,
        // hides the tabs and shows the empty state rather than an error.
        if (response.isSuccessful) {
            response.body()?.let {
                view.showDomains(it)
            }
        }
        else {
            view.hideTabLayout()
            view.showEmptyState()
        }
    }

    fun handleError(t: Throwable) {
        view.showErrorMessage()
    }
    //endregion
}
