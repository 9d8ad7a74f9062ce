/*
 * Loads a domain's professional email list through the repository on the IO scheduler and hands
 * the outcome to the view on the main scheduler. attachView must run before start or loadEmails,
 * because view is lateinit and the cast fails for anything not an EmailListView. start does not
 * load anything itself; it only calls the view's requestEmails. Each subscription is kept in a
 * CompositeDisposable.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import com.lordetec.uol.meuappuol.email.settings.EmailProfessional
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class EmailListPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val emailListIteractor: EmailListRepository
) : BasePresenter<Any> {

    lateinit var view: EmailListView
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun loadEmails(domainName: String) {
        disposables.add(emailListIteractor.getAllEmails(domainName)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.hideLoading() }
            .subscribe({
                handleResponse(it)
            }) {
                handleError(it)
            })
    }

    override fun attachView(view: Any) {
        this.view = view as EmailListView
    }

    override fun start() {
        view.requestEmails()
    }

    /**
     * A successful response whose body, list holder and list are all non-null shows the list, or
     * the empty state when the list is empty; any other response shows the error message.
     */
    fun handleResponse(response: Response<EmailProfessional>) {
        if (response.isSuccessful) {
            // The elvis applies to the whole chain, so a null body or a null list holder or list
            // makes the chain null and leads to the error message.
            response.body()?.let {
                it.domainEmailList?.let{ item->
                    item.domainEmail?.let{ emailList->
                        if(emailList.isNotEmpty())
                            view.showDomains(emailList)
                        else view.showEmptyState()
                    }
                }
            } ?: view.showErrorMessage()
        } else view.showErrorMessage()
    }

    /**
     * Every failure, whatever its type, ends in the same error message.
     */
    fun handleError(throwable: Throwable) { view.showErrorMessage() }
}
