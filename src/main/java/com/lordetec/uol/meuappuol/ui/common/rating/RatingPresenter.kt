/*
 * Drives the rating screen by routing button presses by label and star count, and by cleaning the
 * typed message before posting it through the RatingRepository. The request runs on the io
 * scheduler, and its result comes back on the main scheduler to handleResponse or onError, which
 * choose the popup the RatingView shows. attachView must run before any other call, because view
 * is lateinit.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

import com.lordetec.uol.meuappuol.data.contactus.RatingBody
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 *Presenter class where the presenter business logic resides
 *and it plays the mediator role (fetch/put the data) between data and view layer
 **/
class RatingPresenter(
    private val interactor: RatingRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {
    /**
     * Holds the save request subscriptions. Once clear disposes it, RxJava disposes anything added
     * later at once, so a send after clear never reports back.
     */
    private val disposables = CompositeDisposable()
    lateinit var view: RatingView

    override fun attachView(view: Any) {
        // Throws ClassCastException if the object is not a RatingView.
        this.view = view as RatingView
    }

    override fun start() {
    }

    fun clear() {
        disposables.dispose()
    }

    fun onError(t: Throwable) {
        view.showFailurePopup()
    }

    fun handleResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            view.showSuccessDialog()
        } else {
            view.showErrorPopup()
        }
    }

    fun onActionClick(text: CharSequence, rating: Float) {
        // A zero rating blocks every action. Otherwise the exact label picks the action, and any
        // other label re-runs the star check: with rating 2 it gives showRatingError.
        if (rating != 0F) {
            when (text) {
                "AVALIAR NA GOOGLE PLAY" -> view.openPlayStore()
                "ENVIAR" -> view.submitRating()

                else -> {
                    onStarsSelected(rating)
                }
            }
        } else {
            view.showZeroRatingError()
        }
    }

    fun sendRating(
        apiToken: String,
        textEditText: String,
        userName: String,
        userEmail: String,
        rating: Float
    ) {
        // Example: "  Great\napp " becomes "Great app". A message of only spaces or newlines
        // becomes empty and is refused.
        val message: String = textEditText.trim().replace("\n", " ")

        when {
            message.isNotEmpty() -> {
                val ratingBody = RatingBody(
                    email = userEmail,
                    mensagem = message,
                    nome = userName,
                    pontuacao = rating.toDouble()
                )

                disposables.add(
                    interactor.saveFeedbackRating(apiToken, ratingBody)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .doOnSubscribe { onRatingStarted() }
                        .subscribe({ onRatingResponseReceived(it) },
                            { onRatingFailed(it) })
                )
            }
            else -> view.showEmptyMessageError()
        }
    }

    private fun onRatingStarted() {
        view.showSavingState()
    }

    private fun onRatingResponseReceived(response: Response<ResponseBody>) {
        handleResponse(response)
    }

    private fun onRatingFailed(throwable: Throwable) {
        onError(throwable)
    }

    fun onStarsSelected(rating: Float) {
        when {
            // Only ratings above 3 count as good: 4 or 5 gives showSuccessRating, and 3 or less
            // gives showRatingError.
            rating > 3f -> view.showSuccessRating()
            else -> view.showRatingError()
        }
    }
}
