/*
 * Fetches favorite partners and a partner's coupons, and sends add and remove favorite requests
 * through the data source. Each request runs on the io scheduler and its result arrives on the
 * main scheduler, where it is turned into view calls. The presenter is a lifecycle observer:
 * start() registers it, ON_START fetches the partners, ON_STOP drops pending subscriptions, and
 * ON_DESTROY unregisters it. view and lifecycle are lateinit and must be set before start() or any
 * public call. Unsuccessful HTTP responses for partners and coupons show nothing, while thrown
 * errors show a toast and are logged.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartnerPage
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class FavoritePartnerPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: FavoritePartnerDataSource
) : BasePresenter<Any>, LifecycleObserver {

    /**
     * clear() is used at ON_STOP rather than dispose(), so this container still accepts
     * subscriptions after the screen starts again.
     */
    private val disposables = CompositeDisposable()
    lateinit var view: FavoritePartnerView
    lateinit var lifecycle: Lifecycle

    private fun onCouponsError(throwable: Throwable) {
        view.showError()
        ErrorReporter.logError(throwable)
    }

    private fun onPartnersError(throwable: Throwable) {
        view.showError()
        ErrorReporter.logError(throwable)
    }

    private fun onFavoriteError(throwable: Throwable) {
        view.hideError()
        ErrorReporter.logError(throwable)
    }

    /**
     * A null body is skipped. Otherwise every coupon is flagged as favorite before the list goes
     * to the view.
     */
    private fun onCouponsLoaded(response: Response<List<CouponResult>>) {
        when (response.isSuccessful) {
            true -> response.body()?.let {
                view.showCoupons(it.asSequence().onEach { coupon ->
                    coupon.isFavorite = true
                }.toList())
            }
            false -> Unit
        }
    }

    /**
     * A null body or a null partner list shows nothing. An empty list hides the recycler and shows
     * the empty state. A non-empty list shows the recycler and then fills it.
     */
    private fun onPartnersLoaded(response: Response<FavoritePartnerPage>) {
        when (response.isSuccessful) {
            true -> response.body()?.run {
                this.favoritePartner?.run {
                    when (isEmpty()) {
                        true -> {
                            view.showRetry()
                            view.showLoading()
                        }
                        false -> {
                            view.hideLoading()
                            view.showFavoritePartners(this)
                        }
                    }
                }
            }
            false -> Unit
        }
    }

    /**
     * Only an unsuccessful response reaches the view; the Boolean body is never read.
     */
    private fun onAddFavoriteResult(resultFavorite: Response<Boolean>) {
        when (resultFavorite.isSuccessful) {
            false -> view.hideError()
            else -> Unit
        }
    }

    private fun onRemoveFavoriteResult(resultFavorite: Response<Boolean>) {
        when (resultFavorite.isSuccessful) {
            false -> view.hideError()
            else -> Unit
        }
    }

    /**
     * Runs on every ON_START, so the list is fetched again after returning from the coupon screen.
     * When subscribing, it shows the loading view and hides the recycler. On error, showEmpty runs
     * both before the error callback and after termination.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun getFavoritePartners() {
        disposables.add(service.getPartnerDetails()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe {
                view.hideEmpty()
                view.showRetry()
            }
            .doAfterTerminate {
                view.showEmpty()
            }
            .doOnError { view.showEmpty() }
            .subscribe({ onPartnersLoaded(it) }, { onPartnersError(it) }))
    }

    override fun attachView(view: Any) {
        // Throws ClassCastException if the argument is not a FavoritePartnerView.
        this.view = view as FavoritePartnerView
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Disposes in-flight requests, so no view callbacks arrive while the screen is stopped.
        disposables.clear()
    }

    fun addFavorite(partnerId: Int) {
        disposables.add(service.addFavorite(partnerId).subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ onAddFavoriteResult(it) }, { onFavoriteError(it) }))
    }

    /**
     * The loading view is visible from subscription until the request succeeds or fails.
     */
    fun loadCoupons(id: Int) {
        disposables.add(service.getPartnerPlaces(id).subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe { view.hideEmpty() }
            .doAfterTerminate { view.showEmpty() }
            .doOnError { view.showEmpty() }
            .subscribe({ onCouponsLoaded(it) }, { onCouponsError(it) }))
    }

    fun removeFavorite(partnerId: Int) {
        disposables.add(service.removeFavorite(partnerId).subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ onRemoveFavoriteResult(it) }, { onFavoriteError(it) }))
    }

    /**
     * If the lifecycle is already started, LifecycleRegistry sends ON_START right away, and the
     * partners fetch begins immediately.
     */
    override fun start() {
        lifecycle.addObserver(this)
    }
}
