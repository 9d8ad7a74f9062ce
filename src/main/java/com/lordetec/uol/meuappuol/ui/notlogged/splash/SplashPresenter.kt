/*
 * Drives the splash screen. start chains an optional remote-config popup, then a
 * notification-permission step, then onboarding, and each step continues only when its callback is
 * invoked. handleLoginState and requestTermsStatus make network calls through SplashInteractor on
 * the I/O scheduler and deliver results on the main scheduler. Each result becomes a navigation or
 * error call on the view. attachView must run first, and every subscription joins one
 * CompositeDisposable that detachView disposes.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.splash

import android.os.Build
import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.di.providers.RemoteConfigParser
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class SplashPresenter(
    private val splashIteractor: SplashInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfigService: RemoteConfigService
) : BasePresenter<SplashView> {
    /**
     * Every view call reads this without a check; touching it before attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SplashView

    private val disposables = CompositeDisposable()

    override fun attachView(view: SplashView) {
        this.view = view
    }

    fun detachView() {
        // After dispose, the CompositeDisposable also disposes anything added later, so a request
        // started after detachView never delivers.
        disposables.dispose()
    }

    override fun start() {
        // Show the remote-config popup first, if there is one
        showTermsIfNeeded {
            // Then handle notification permissions
            requestNotificationPermission {
                // Navigate to onboarding
                view.navigateToOnboarding()
            }
        }
    }

    /**
     * Three outcomes: logged in with a non-empty bearer token requests user data, logged in with
     * an empty token shows an error, and not logged in goes to login.
     */
    fun handleLoginState(isLoggedIn: Boolean, apiTokenAccess: String, oauthBearerToken: String) {
        if (isLoggedIn) {
            if (oauthBearerToken.isNotEmpty()) {
                requestUserData(apiTokenAccess, oauthBearerToken)
            } else {
                view.showError()
            }
        } else {
            view.navigateToLogin()
        }
    }

    private fun requestUserData(apiTokenAccess: String, oauthBearerToken: String) {
        disposables.add(
            splashIteractor.fetchUserData(apiTokenAccess, ServerToken(oauthBearerToken))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { response -> handleUserDataResponse(response) },
                    { view.showError() }
                )
        )
    }

    private fun handleUserDataResponse(response: Response<DataUser>) {
        if (response.isSuccessful) {
            view.navigateToMenu()
        } else {
            view.showError()
        }
    }

    fun requestTermsStatus(apiTokenAccess: String, oauthBearerToken: String) {
        disposables.add(
            splashIteractor.fetchTermsStatus(apiTokenAccess, ServerToken(oauthBearerToken))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { response -> handleTermsStatus(response) },
                    { view.showError() }
                )
        )
    }

    private fun handleTermsStatus(response: Response<List<Any>>) {
        if (response.isSuccessful) {
            val body = response.body()!!
            // A non-empty list sets termsAccepted to true; an empty list falls back to the default
            // false.
            if (body.isNotEmpty()) {
                view.navigateToMenuNotLogged(termsAccepted = true)
            } else {
                view.navigateToMenuNotLogged()
            }
        }
    }

    private fun showTermsIfNeeded(onDismiss: () -> Unit) {
        val popupMessage = RemoteConfigParser.parseRemoteConfig(remoteConfigService)
        if (popupMessage != null) {
            view.showTermsDialog(popupMessage, onDismiss)
        } else {
            onDismiss()
        }
    }

    private fun requestNotificationPermission(onResult: () -> Unit) {
        // S_V2 is API 32, so at that level or below the step completes at once; from API 33 the
        // view asks for the runtime notification permission and calls onResult itself.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            onResult()
        } else {
            view.requestNotificationPermission(onResult)
        }
    }

}
