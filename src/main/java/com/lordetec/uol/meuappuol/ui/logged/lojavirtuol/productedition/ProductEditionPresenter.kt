/*
 * Drives the saving of an edited product and supplies the fixed color and text-style choices for
 * the editor. saveProduct shows loading and sends the product through ProductService on the IO
 * scheduler. After a three-second delay it either reports success or hides loading. start
 * registers the presenter as a lifecycle observer, onStop unregisters it and cancels pending
 * saves, and onDestroy unregisters it as well. attachView and the lifecycle property must both be
 * set before start or saveProduct runs, because both are lateinit.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.ColorOption
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.StyleOption
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import retrofit2.Response

class ProductEditionPresenter(
        private val schedulerProvider: SchedulerProvider,
        private val service: ProductService
) : BasePresenter<ProductEditionView>, LifecycleObserver {

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: ProductEditionView
    lateinit var lifecycle: Lifecycle
    /**
     * onStop calls clear rather than dispose, so later saves can still be added to this container.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stream errors such as failed connections only end the loading state. Unlike HTTP error
     * responses, the throwable is not passed to ErrorReporter.
     */
    private fun handleError(throwable: Throwable) {
        view.hideLoading()
    }

    /**
     * Both outcomes end the loading state. A success calls showSuccess, and a failure logs
     * response.raw() and then hides loading.
     */
    private fun handleResponse(response: Response<Product>) {
        if(response.isSuccessful) {
            view.showSuccess()
        } else {
            ErrorReporter.logHttpError(response.raw())
            view.hideLoading()
        }
    }

    override fun attachView(view: ProductEditionView) {
        this.view = view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing the observer is all this handler does; it leaves the disposables untouched.
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        lifecycle.removeObserver(this)
        // Clearing disposes every pending save, so neither handleResponse nor handleError runs for
        // it after the screen stops.
        compositeDisposable.clear()
    }

    /**
     * Returns 14 entries with ids 1 to 14, each pairing a circle drawable with the color resource
     * of the same name. A new list is built on every call.
     */
    fun createColorOptions(): List<ColorOption> {
        return listOf(
                ColorOption(R.drawable.circle_color_default_black, 1, R.color.circle_color_default_black),
                ColorOption(R.drawable.circle_color_default_white, 2, R.color.circle_color_default_white),
                ColorOption(R.drawable.circle_color_default_brown, 3, R.color.circle_color_default_brown),
                ColorOption(R.drawable.circle_color_default_dark_brown, 4, R.color.circle_color_default_dark_brown),
                ColorOption(R.drawable.circle_color_default_red, 5, R.color.circle_color_default_red),
                ColorOption(R.drawable.circle_color_default_pink_light, 6, R.color.circle_color_default_pink_light),
                ColorOption(R.drawable.circle_color_default_pink_dark, 7, R.color.circle_color_default_pink_dark),
                ColorOption(R.drawable.circle_color_default_dark_green, 8, R.color.circle_color_default_dark_green),
                ColorOption(R.drawable.circle_color_default_light_green, 9, R.color.circle_color_default_light_green),
                ColorOption(R.drawable.circle_color_default_green_lightest,  10, R.color.circle_color_default_green_lightest),
                ColorOption(R.drawable.circle_color_default_blue,  11, R.color.circle_color_default_blue),
                ColorOption(R.drawable.circle_color_default_blue_dark, 12, R.color.circle_color_default_blue_dark),
                ColorOption(R.drawable.circle_color_default_yellow, 13, R.color.circle_color_default_yellow),
                ColorOption(R.drawable.circle_color_default_yellow_dark,  14, R.color.circle_color_default_yellow_dark)
        )
    }

    /**
     * Returns 13 entries with ids 1 to 13, each holding a toolbar icon and false as its third
     * argument.
     */
    fun createStyleOptions(): List<StyleOption> {
        return listOf(
                StyleOption(1, R.drawable.ic_rich_bold, false),
                StyleOption(2, R.drawable.ic_rich_itallic, false),
                StyleOption(3, R.drawable.ic_rich_underline, false),
                StyleOption(4, R.drawable.ic_rich_align_left, false),
                StyleOption(5, R.drawable.ic_rich_align_right, false),
                StyleOption(6, R.drawable.ic_rich_centralized, false),
                StyleOption(7, R.drawable.ic_rich_color, false),
                StyleOption(8, R.drawable.ic_rich_background, false),
                StyleOption(9, R.drawable.ic_rich_list, false),
                StyleOption(10, R.drawable.ic_rich_number, false),
                StyleOption(11, R.drawable.ic_rich_ident, false),
                StyleOption(12, R.drawable.ic_rich_outdent, false),
                StyleOption(13, R.drawable.ic_rich_link, false)
        )
    }

    override fun start() {
        // lifecycle must be assigned first. Once the observer is added, onStop and onDestroy start
        // receiving events.
        lifecycle.addObserver(this)
    }

    fun saveProduct(product: Product) {
        view.showLoading()

        val disposable = service.updateProduct(product)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .delay(3, TimeUnit.SECONDS)
                .subscribe({ handleResponse(it) }, { handleError(it) })

        // The disposable is kept so that onStop can clear it along with any other pending saves.
        compositeDisposable.add(disposable)
    }


}
