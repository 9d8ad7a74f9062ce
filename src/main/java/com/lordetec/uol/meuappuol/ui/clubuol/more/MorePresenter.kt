/*
 * Loads the club category menu for the more screen and pushes the result to a MoreView. start
 * registers this presenter on the fragment-supplied lifecycle, shows loading and the greeting, and
 * fires the request. The response is reordered before it is displayed. Pause, stop and destroy
 * clear the in-flight request, and loadPending lets resume retry a load that never finished.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.Category
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.text.swap
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.Response

class MorePresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: MoreRepository,
) : BasePresenter<MoreView>, LifecycleObserver {

    lateinit var lifecycle: Lifecycle

    private val disposables = CompositeDisposable()

    /**
     * True from the moment a load is requested until a response or error arrives; clearing the
     * disposables leaves it true.
     */
    private var loadPending = false

    lateinit var view: MoreView

    override fun attachView(view: MoreView) {
        this.view = view
    }

    /**
     * The observer stays registered here, so ON_RESUME can restart a load cancelled by a pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (loadPending) loadCategories()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = disposables.clear()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
        lifecycle.removeObserver(this)
    }

    fun loadCategories() {
        // The request runs on ioScheduler and its result is delivered on mainScheduler, so both
        // handlers update the view from that scheduler.
        loadPending = true
        disposables.add(
            service.categoryMenu
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { onLoadStart(it) }
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { onCategoriesResponse(it) },
                    { onCategoriesError(it) }
                )
        )
    }

    override fun start() {
        lifecycle.addObserver(this)
        view.showLoading()
        showUserName()
        loadCategories()
    }

    fun showUserName() {
        view.showUserName("Olá, " + service.userName)
    }

    private fun onLoadStart(it: Disposable) {}

    private fun onCategoriesResponse(it: Response<CategoryList>) {
        loadPending = false
        view.hideLoading()
        // A non-2xx status takes the error path. A 2xx response with a null body shows the content
        // area, but no categories are sent to the view.
        if (it.isSuccessful) {
            view.showContent()
            val categoryList = it.body()
            categoryList?.let { categoryList ->
                // Adds the fixed first and last entries, then moves some categories up the list
                categoryList.categories.add(0, Category("Pra Você", "pra-voce", 100))
                categoryList.categories.add(categoryList.categories.size, Category("Todas as categorias", "todas", 101))
                categoryList.categories.swap(2, 1)
                categoryList.categories.swap(4, 2)
                categoryList.categories.swap(5, 3)
                view.showCategories(categoryList)
            }
        } else {
            view.showError()
            ErrorReporter.logHttpError(it.raw())
        }
    }

    /**
     * Transport or parsing failures end here rather than in onCategoriesResponse, and the view
     * gets the same hide-loading and error calls as for a bad HTTP status.
     */
    private fun onCategoriesError(it: Throwable) {
        ErrorReporter.logError(it)
        loadPending = false
        view.hideLoading()
        view.showError()
    }
}
