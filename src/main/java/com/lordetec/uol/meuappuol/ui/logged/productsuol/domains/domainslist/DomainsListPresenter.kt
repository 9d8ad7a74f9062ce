package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import g.a.r.b
import retrofit2.Response

class DomainsListPresenter (private val schedulerProvider: SchedulerProvider,
                            private val domainListIteractor: DomainsListInteractor
) : BasePresenter {

    //region Properties
    lateinit var view: DomainsListView

    private val disposables = b()
    //endregion

    fun dispose() {
        disposables.e()
    }

    //region Base Presenter Methods
    override fun start() {
        // Called on every resume, so each call adds a new request to the same container.
        loadDomains()
    }

    override fun attachView(view: Any) {
        this.view = view as DomainsListView
    }
    //endregion

    //region Pipelines
    private fun loadDomains() {
        // The value from getUserId goes into the email field of the token.
        val token = ServerToken(
            email = domainListIteractor.getUserId()
        )

        disposables.b(
            domainListIteractor.getDomains(domainListIteractor.getApiToken(), token)
                .z(schedulerProvider.getIoScheduler())
                .r(schedulerProvider.getMainScheduler())
                .j { view.showLoading() }
                .k { view.hideLoading() }
                .w(
                    { handleResponse(it) },{ handleError(it) }
                )
        )
    }
    //endregion

    //region Handlers
    fun handleResponse(response: Response<Domains>) {
        // A successful reply with a null body shows nothing; any non-2xx reply counts as no
        // domains and hides the tabs.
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
        // Failures come here instead of handleResponse and only show a toast; tabs and empty state
        // stay unchanged.
        view.showErrorMessage()
    }
    //endregion
}
