/*
 * Drives the logged-in menu screen: it calls MenuLoggedRepository, runs each Observable on the io
 * scheduler, takes results on the main scheduler and turns them into MenuLoggedView calls.
 * attachView must run before any method that touches view, since view is lateinit and cast from
 * Any. start loads the club person and stores its id, while the other loads are started by the
 * screen. The Rx requests share one CompositeDisposable that disposeRequests ends, while
 * loadNotifications goes through a Retrofit callback outside it.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.payment.model.NotificationToken
import com.lordetec.uol.meuappuol.data.contactus.BodyIdsNotifications
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.payment.response.banner.IdtPerson
import com.lordetec.uol.meuappuol.mapping.PushRegistrationMapper
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class MenuLoggedPresenter(
    val menuLoggedIterator: MenuLoggedRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {

    /**
     * RxJava disposes anything added after dispose at once, so requests started after
     * disposeRequests deliver no results.
     */
    private val compositeDisposable = CompositeDisposable()

    lateinit var view: MenuLoggedView

    fun showErrorCode(errorCode: Int) {
        view.showErrorCode(errorCode)
    }

    fun loadNotifications(
        defaultIdTClubPerson: Int,
        oauthBearerToken: String
    ) {
        // The result comes back through showNotificationList, showErrorCode or showTokenSaveError
        // from the repository's callback. This call is not held in compositeDisposable, so
        // disposeRequests does not cancel it.
        menuLoggedIterator.requestNotifications(
            this,
            defaultIdTClubPerson,
            oauthBearerToken
        )
    }

    fun logError(throwable: Throwable) {
        ErrorReporter.logError(throwable)
    }

    fun showError() {
        view.showError()
    }

    fun logErrorAndShowError(throwable: Throwable) {
        view.hideMenuLoading()
        ErrorReporter.logError(throwable)
        view.showRequestError()
    }

    fun showTokenSaveError(t: Throwable) {
        view.showRequestError()
    }

    fun logTokenSaved() {
        ToastUtils.log(MenuLoggedPresenter::class.java.simpleName, "Token Salvo com Sucesso.")
    }

    fun logSaveTokenFailure() {
        ToastUtils.log(MenuLoggedPresenter::class.java.simpleName, "Falha ao salvar token")
    }

    fun notifyTokenSaved() {
        view.onNotificationsDeleted()
    }

    fun showNotificationList(notificationList: List<Notification>?) {
        view.showNotifications(notificationList)
    }

    override fun attachView(view: Any) {
        // A view that is not a MenuLoggedView throws ClassCastException here.
        this.view = view as MenuLoggedView
    }

    override fun start() {
        loadClubPerson()
    }

    fun deleteNotifications(apitoken: String, listNotificationDelete: List<String>) {
        compositeDisposable.add(
            menuLoggedIterator.deleteNotification(apitoken,
                BodyIdsNotifications(listNotificationDelete))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    // A 2xx reply tells the view onNotificationsDeleted. A non-2xx reply and a
                    // transport error both end in showError.
                    if (it.isSuccessful) {
                        notifyTokenSaved()
                    } else {
                        showError()
                    }
                }, {
                    showError()
                })
        )
    }

    fun disposeRequests() {
        compositeDisposable.dispose()
    }

    fun loadNumbers(numbersMap: Map<Int, String>) {

        // An empty map shows the empty-notifications state instead of the numbers.
        if (numbersMap.isEmpty()) {
            view.showEmptyNotifications()
        } else {
            view.showNumbers(numbersMap)
        }
    }

    private fun loadClubPerson() {
        compositeDisposable.add(
            menuLoggedIterator.fetchPerson()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    onClubIdResponse(it)
                }, {
                    // A failed fetch is only logged, and the view gets no call.
                    logError(it)
                })
        )
    }

    fun loadUserHasClub() {
        compositeDisposable.add(
            menuLoggedIterator.checkUserHasClub()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    onUserHasClubResponse(it)
                }, {
                    // Transport errors hide the loading state and show the request error. HTTP
                    // errors go on to onUserHasClubResponse.
                    logErrorAndShowError(it)
                })
        )
    }

    fun saveUserTokenNotification(apiTokenAccess: String, oauthBearerToken: String, deviceToken: String?) {
        // A null deviceToken sends nothing.
        deviceToken?.let {
            val notificationTokenBody =
                PushRegistrationMapper.toPushRegistration(NotificationToken(oauthBearerToken, deviceToken))

            compositeDisposable.add(
                menuLoggedIterator.saveUserToken(apiTokenAccess, notificationTokenBody)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribe({
                        // Only a transport error reaches the view. A 2xx or non-2xx reply is just
                        // logged.
                        if (it.isSuccessful) {
                            logTokenSaved()
                        } else {
                            logSaveTokenFailure()
                        }
                    }, {
                        showError()
                    })
            )
        }
    }

    fun onClubIdResponse(response: Response<IdtPerson>) {
        when (response.isSuccessful) {
            true -> {
                // Nothing is saved when the body or its userIdtPerson is null.
                response.body()?.let { idtPerson ->
                    idtPerson.userIdtPerson?.let {
                        menuLoggedIterator.saveClubId(idtPerson.userIdtPerson!!.id)
                    }
                }
            }
            else -> ErrorReporter.logHttpError(response.raw())
        }
    }

    fun onUserHasClubResponse(response: Response<Boolean>) {
        view.hideMenuLoading()

        // After loading is hidden, a successful true shows the club view, false shows the delete
        // error, and a null body shows nothing more. A non-2xx reply is only logged.
        when (response.isSuccessful) {
            true -> response.body()?.let { hasClub ->
                when (hasClub) {
                    true -> view.showUserHasClub()
                    else -> view.showDeleteError()
                }
            }
            else -> ErrorReporter.logHttpError(response.raw())
        }
    }

    fun openNotification(notificationUrl: String) {

        // The id is the piece between the first and second "-", so "news-42-x" gives "42". A URL
        // with no "-" throws here, before any request starts.
        val id = extractNotificationId(notificationUrl)

        compositeDisposable.add(
            menuLoggedIterator.checkUserHasClub()
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { view.showMenuLoading() }
                .observeOn(schedulerProvider.mainScheduler)
                .map { it.body() }
                .subscribe({
                    handleNotificationDeleted(it, id)
                }, {
                    logErrorAndShowError(it)

                })
        )
    }

    private fun handleNotificationDeleted(
        notificationDeleted: Boolean?,
        notificationId: String
    ) {
        view.hideMenuLoading()

        notificationDeleted?.let {
            when (notificationDeleted) {
                // True shows the notification as deleted with the extracted id, and false shows
                // the delete error.
                true -> view.showNotificationDeleted(notificationId)
                else -> view.showDeleteError()
            }
        }
    }

    // The id is the part of the URL that follows the first "-".
    private fun extractNotificationId(notificationUrl: String) =
        notificationUrl.split("-")[1]

}
