/*
 * Drives a store login screen: it checks the typed fields, asks the service whether a
 * configuration exists, then either updates or registers the credentials, and finally checks
 * authentication before navigating to details. Every request runs on the IO scheduler and reports
 * back on the main scheduler, and each subscription goes into one CompositeDisposable that is
 * cleared at ON_STOP. Both view and lifecycle are lateinit, so attachView and the lifecycle
 * assignment must come before submitLogin, the fetch methods or start. handleStartState,
 * checkStoreStatus and fetchStoreById each read store details or configuration to pick which view
 * state to show.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.contactus.Credentials
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

@SuppressWarnings("TooManyFunctions")
class LoginStorePresenter constructor(
  private val schedulerProvider: SchedulerProvider,
  val service: StoreLoginRepository
) : BasePresenter<Any>, LifecycleObserver {

  /**
   * clear() disposes the current subscriptions but keeps the container usable, so requests made
   * after the screen returns from ON_STOP still get tracked.
   */
  private val disposables = CompositeDisposable()
  /**
   * Assigned only by attachView through a cast, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: VirtuolLoginView
  /**
   * Must be set before start, which registers this presenter on it.
   */
  lateinit var lifecycle: Lifecycle

  fun submitLogin(user: String, password: String, externalStoreId: String?, storeId: Int) {
    // Without a selected store (-1) the typed external store id is required
    if (storeId == -1) {
      // For example, storeId -1 with user "a", password "b" and externalStoreId null shows the
      // field errors, while externalStoreId "123" logs in with "123".
      if (user.isNotEmpty() && password.isNotEmpty() &&
        !externalStoreId.isNullOrEmpty()
      ) {
        login(user, password, externalStoreId)
      } else {
        view.showEmptyFieldErrors()
      }
    } else {
      if (user.isNotEmpty() && password.isNotEmpty()) {
        // The selected id is sent as text, so storeId 42 becomes "42", and any typed external id
        // is ignored.
        login(user, password, storeId.toString())
      } else
        view.showEmptyFieldErrors()
    }
  }

  private fun login(user: String, password: String, externalStoreId: String) {
    // Errors are cleared before the request, so old messages are gone even if the request later
    // fails.
    view.clearFieldErrors()

    disposables.add(
      service.verifyCurrentConfiguration()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe {
          // On this path progress is hidden only by logFailure or by loadStore's doFinally.
          view.showProgress()
        }
        .subscribe(
          { response -> handleLoginResult(response, user, password, externalStoreId) },
          { logFailure(it) }
        )
    )
  }

  private fun handleLoginResult(
    response: Response<JsonObject>,
    user: String,
    password: String,
    externalStoreId: String
  ) {
    // A 200 means a configuration already exists, so the credentials are updated; a 404 means none
    // exists, so they are registered. Any other code does nothing and leaves progress showing.
    when (response.code()) {
      200 -> createStore(user, password, externalStoreId)
      404 -> registerStore(user, password, externalStoreId)
      else -> {
      }
    }
  }

  /**
   * Only a successful registration moves on to loadStore; a failed HTTP response ends with nothing
   * shown and progress still visible.
   */
  private fun handleLoginSuccess(response: Response<JsonObject>) {
    if (response.isSuccessful) {
      loadStore()
    }
  }

  private fun registerStore(
    user: String,
    password: String,
    externalStoreId: String
  ) {
    // toLong() runs before the request is built, so a non-numeric external id throws
    // NumberFormatException here instead of reaching logFailure.
    disposables.add(
      service.registerCredentials(Credentials(user, password, externalStoreId.toLong()))
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe { view.showProgress() }
        .subscribe(
          { response -> handleLoginSuccess(response) },
          { logFailure(it) }
        )
    )
  }

  private fun createStore(
    user: String,
    password: String,
    externalStoreId: String
  ) {
    // Same credential build as registerStore, but a failed HTTP response here is reported through
    // handleLoginResponse.
    disposables.add(
      service.updateCredentials(Credentials(user, password, externalStoreId.toLong()))
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe { view.showProgress() }
        .subscribe(
          { response -> handleLoginResponse(response) },
          { logFailure(it) }
        )
    )
  }

  private fun handleLoginResponse(response: Response<JsonObject>) {
    if (response.isSuccessful) {
      loadStore()
    } else {
      // raw() hands the underlying HTTP response to the reporter; the view gets no message and
      // progress stays visible.
      ErrorReporter.logHttpError(response.raw())
    }
  }

  /**
   * Shared error handler for the whole login chain: it reports the error, stops progress and shows
   * a status error.
   */
  private fun logFailure(error: Throwable) {
    ErrorReporter.logError(error)
    view.hideProgress()
    view.showStatusError()
  }

  fun checkStoreStatus() {
    disposables.add(
      service.getStoreDetails()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe { view.showProgress() }
        .subscribe(
          { response -> handleStoreDetail(response) },
          { showStoreFailure(it) }
        )
    )
  }

  /**
   * A stored external id preselects the store; a missing body, a missing id or an HTTP failure all
   * hide the store id input.
   */
  private fun handleStoreDetail(response: Response<Store.Detail>) {
    view.hideProgress()
    if (response.isSuccessful) {
      val schools = response.body()
      if (schools != null && schools.externalStoreId != null) {
        view.setLoginStatus(schools.externalStoreId.toInt())
      } else {
        view.hideStoreIdInput()
      }
    } else {
      view.hideStoreIdInput()
    }
  }

  /**
   * The error is dropped here without being reported.
   */
  private fun showStoreFailure(error: Throwable) {
    view.hideProgress()
    view.hideStoreIdInput()
  }

  /**
   * The invalid-password flag wins over the enabled flag, so (true, true) goes to
   * handleStoreDetailSelected and (false, false) falls back to checkStoreStatus.
   */
  fun handleStartState(isPasswordInvalid: Boolean, isPasswordEnabled: Boolean) {
    if (isPasswordInvalid) {
      disposables.add(
        service.getStoreDetails()
          .subscribeOn(schedulerProvider.ioScheduler)
          .observeOn(schedulerProvider.mainScheduler)
          .doOnSubscribe {
            view.showProgress()
          }
          .subscribe(
            { response -> handleStoreDetailSelected(response) },
            { showErrorMessage(it) }
          )
      )
    } else if (isPasswordEnabled) {
      disposables.add(
        service.getStoreDetails()
          .subscribeOn(schedulerProvider.ioScheduler)
          .observeOn(schedulerProvider.mainScheduler)
          .doOnSubscribe {
            view.showProgress()
          }
          .subscribe(
            { response -> handleStoreDetailFallback(response) },
            { showCreateFailure(it) }
          )
      )
    } else {
      checkStoreStatus()
    }
  }

  private fun handleStoreDetailFallback(response: Response<Store.Detail>) {
    view.hideProgress()
    if (response.isSuccessful) {
      val store = response.body()
      if (store != null && store.externalStoreId != null) {
        view.setLoginStatus(store.externalStoreId.toInt())
        // A known store id means the store exists, so the password alone is flagged; without one
        // the credentials as a whole are flagged.
        view.showInvalidPasswordError()
      } else {
        view.showInvalidCredentialsError()
      }
    } else {
      view.showInvalidCredentialsError()
    }
  }

  /**
   * Both outcomes pass service.storeId to the view; only a present external id marks the store as
   * configured.
   */
  private fun handleStoreDetailSelected(response: Response<Store.Detail>) {
    view.hideProgress()
    if (response.isSuccessful) {
      val store = response.body()
      if (store != null && store.externalStoreId != null) {
        view.setLoginStatus(store.externalStoreId.toInt())
        view.onStoreConfigured(service.storeId)
      } else {
        view.onStoreIdVerified(service.storeId)
      }
    } else {
      view.onStoreIdVerified(service.storeId)
    }
  }

  private fun showCreateFailure(error: Throwable) {
    view.hideProgress()
    view.showInvalidCredentialsError()
  }

  /**
   * A network failure is treated like a missing id, so the view still continues with
   * onStoreIdVerified.
   */
  private fun showErrorMessage(error: Throwable) {
    view.hideProgress()
    view.onStoreIdVerified(service.storeId)
  }

  fun fetchStoreById(externalStoreId: Long) {
    disposables.add(
      service.verifyConfiguration(externalStoreId)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe { view.showProgress() }
        .doFinally { view.hideProgress() }
        .subscribe(
          { response -> handleCreateCheckResponse(response) },
          { error -> logLoadFailure(error) }
        )
    )
  }

  private fun handleCreateCheckResponse(response: Response<JsonObject>) {
    // A 404 sends the user to the instructions, a 200 goes on to the authentication check, and any
    // other code is ignored.
    when (response.code()) {
      200 -> requestStoreInfo()
      404 -> view.navigateToInstructions()
      else -> {
      }
    }
  }

  private fun logLoadFailure(error: Throwable) {
    ErrorReporter.logError(error)
  }

  fun requestStoreInfo() {
    disposables.add(
      service.verifyAuthentication()
        .observeOn(schedulerProvider.mainScheduler)
        .subscribeOn(schedulerProvider.ioScheduler)
        .doOnSubscribe { view.showProgress() }
        .doFinally { view.hideProgress() }
        .subscribe(
          { response -> handleAuthResponse(response) },
          { logAndShowRetry(it) }
        )
    )
  }

  private fun handleAuthResponse(response: Response<Boolean>) {
    if (response.code() == 200) {
      // The result of clearSession is ignored here, unlike in handleStatusResponse, so navigation
      // always follows a 200.
      service.clearSession()
      view.navigateToDetails()
    }
  }

  private fun logAndShowRetry(error: Throwable) {
    ErrorReporter.logError(error)
    // Any error, network failures included, lands on the instructions screen.
    view.navigateToInstructions()
  }

  private fun loadStore() {
    disposables.add(
      service.verifyAuthentication()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
        .doOnSubscribe {
          view.showProgress()
        }
        .doFinally {
          view.hideProgress()
        }
        .subscribe(
          { response -> handleStatusResponse(response) },
          { logThrowable(it) }
        )
    )
  }

  private fun handleStatusResponse(response: Response<Boolean>) {
    when (response.code()) {

      200 -> {
        // Navigation depends on clearSession returning true; a false result leaves the user on
        // this screen with no message.
        if (service.clearSession()) {
          view.navigateToDetails()
        }
      }
      502 -> {
        // The service's 502 is read as a wrong password; every other non-200 code shows the
        // generic status error.
        view.showInvalidPasswordError()
      }
      else -> {
        view.showStatusError()
      }
    }
  }

  private fun logThrowable(throwable: Throwable) {
    ErrorReporter.logError(throwable)
  }

  override fun attachView(view: Any) {
    // Throws ClassCastException if the attached object is not a VirtuolLoginView.
    this.view = view as VirtuolLoginView
  }

  override fun start() {
    lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // Removing the observer here stops further lifecycle callbacks; subscriptions were already
    // cleared at ON_STOP, which comes before ON_DESTROY.
    lifecycle.removeObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    // Requests still in flight when the screen stops are dropped, so their handlers never touch a
    // hidden view.
    disposables.clear()
  }
}
