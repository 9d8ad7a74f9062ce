/*
 * Asks a repository for the state of a Pix payment and drives a PixPaymentCreatedView from the
 * answers. checkPixStatus makes one request with a loading indicator. It then shows the payment
 * data, reports it paid, asks the view to retry while the RateLimiter grants attempts, or shows an
 * error dialog. schedulePixStatusCheck instead starts a java.util.Timer whose ticks send silent
 * requests until the status is PAID. Every request runs on the io scheduler, reports back on the
 * main scheduler and is held in one CompositeDisposable, so attachView must come before any
 * request.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import com.lordetec.uol.meuappuol.data.contactus.PixQuittanceStatus
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.Response
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class PixPaymentStatusPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: PixStatusRepository,
    private val pixConsultRetryManager: RateLimiter,
    remoteConfigService: RemoteConfigService
) : PixPaymentCreatedPresenter {

    /**
     * Holds the subscriptions from both paths. Once stopChecking disposes it, any later add is
     * disposed at once, so checks started afterwards never deliver a result.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be set through attachView before any response arrives, since every handler calls it.
     */
    lateinit var view: PixPaymentCreatedView
    /**
     * Only the last timer started by schedulePixStatusCheck is kept here; cancelPolling stops it.
     */
    private var timer: Timer? = null

    // Seconds between two status checks, the first one included.
    private val timeoutSeconds: Long = remoteConfigService.ratePixQuittanceConsultTime

    override fun attachView(view: PixPaymentCreatedView) {
        this.view = view
    }

    override fun stopChecking() {
        cancelPolling()
        disposables.dispose()
    }

    override fun start() {}

    override fun checkPixStatus(authorization: String, idPayment: Long) {
        Timber.i("Calling ${this::checkPixStatus.name}")
        // Both callbacks run on the main scheduler. doOnError handles the failure, so the empty
        // error consumer only keeps RxJava from reporting an unhandled error.
        disposables
            .add(service.getPixStatus(authorization, idPayment)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { showWaitingState(it) }
                .doOnError { handleWaitingError(it) }
                .subscribe({ handleWaitingResponse(idPayment, it) }, { }))
    }

    /**
     * Checks run every timeoutSeconds, the first one after timeoutSeconds, until the payment is
     * PAID or stopChecking is called; the screen's countdown to expiry (timeLeft) calls
     * stopChecking. Ticks run on the Timer's own thread, and results come back on the main
     * scheduler.
     */
    override fun schedulePixStatusCheck(authorization: String, idPayment: Long, timeLeft: Long) {
        // Each call makes a fresh Timer with its own background thread. A tick only subscribes, so
        // the network work itself still happens on the io scheduler.
        val timer = Timer()
        // The polling period in milliseconds: 30 seconds gives 30000.
        val scheduleAtFixedRate = TimeUnit.SECONDS.toMillis(timeoutSeconds)

        // Delay and period are equal, so with 30 seconds the first check fires 30 seconds after
        // scheduling. Timer rejects a period of zero, so timeoutSeconds must be positive.
        timer
            .scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        verifyPaymentStatus(authorization, idPayment)
                    }
                },
                scheduleAtFixedRate,
                scheduleAtFixedRate
            )

        start()

        this.timer = timer
    }

    private fun verifyPaymentStatus(authorization: String, idPayment: Long) {
        disposables
            .add(service.getPixStatus(authorization, idPayment)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { handlePaymentStatusResponse(idPayment, it) },
                    { handlePaymentStatusError(it) }
                ))
    }

    private fun handlePaymentStatusResponse(
        idPayment: Long,
        response: Response<PixQuittanceStatus>
    ) {
        val pixStatus = response.body()

        // Only a successful response with a body and a non-null statusPayment counts. Any other
        // status, such as CREATED, is logged and the timer keeps polling, while an unsuccessful
        // response logs its HTTP code.
        if (response.isSuccessful &&
            pixStatus != null &&
            pixStatus.let { it.statusPayment } != null
        ) {
            Timber.i("QUITACAO[$idPayment] STATUS[${pixStatus.let { it }.statusPayment}]")
            // Compares against the enum's name, so the server must send exactly PAID. The timer is
            // cancelled before the view is told, so no later tick starts another request.
            if (pixStatus.let { it }.statusPayment == PixPaymentStatus.PAID.name) {
                cancelPolling()
                view.showPixGenerated()
            }
        } else {
            Timber.e("Erro ao verificar status de quitacao pix, code [${response.code()}]")
        }
    }

    private fun handlePaymentStatusError(e: Throwable) {
        // Errors on a polling tick are only logged, and the timer keeps running.
        Timber.e(e, "Erro ao verificar status de quitacao pix, message [${e.message}]")
    }

    private fun showWaitingState(disposable: Disposable) {
        view.showLoading()
    }

    private fun handleWaitingError(e: Throwable) {
        Timber.e("Erro ao verificar status de quitacao pix (com dados faltantes), mensagem: [${e.message}]")
        // A failed one-off check retries through the view while the RateLimiter still hands out
        // permits. Otherwise the loader is replaced by the error dialog.
        if (pixConsultRetryManager.tryAcquire()) {
            view.retryStatusCheck()
        } else {
            view.hideLoading()
            view.showPixErrorDialog()
        }
    }

    private fun handleWaitingResponse(idPayment: Long, response: Response<PixQuittanceStatus>) {
        val pixStatus = response.body()
        // Branches are tried in order, and a PAID status wins even without payment data. A
        // successful response with non-empty expiration and paymentCode shows the data, for
        // example CREATED with both set. Anything else, including an unsuccessful response, spends
        // a RateLimiter permit on a retry or ends in the error dialog.
        if (response.isSuccessful && pixStatus?.statusPayment == PixPaymentStatus.PAID.name) {
            Timber.i("Success pix paid on get async data")
            view.hideLoading()
            view.showPixGenerated()
        } else if (response.isSuccessful &&
            pixStatus?.expiration.isNullOrEmpty().not() &&
            pixStatus?.paymentCode.isNullOrEmpty().not()
        ) {
            Timber.i("Success to get async data for pix")
            view.hideLoading()
            view.showPixData(idPayment, pixStatus?.paymentCode, pixStatus?.expiration)
        } else if (pixConsultRetryManager.tryAcquire()) {
            Timber.i(
                "Nao foi possivel verificar status de" +
                    " paymentCode[${pixStatus?.paymentCode}] " +
                    " expiration[${pixStatus?.expiration}]." +
                    " Tentativa[${pixConsultRetryManager.getCount()}]..."
            )
            view.retryStatusCheck()
        } else {
            view.hideLoading()
            view.showPixErrorDialog()
        }
    }

    fun cancelPolling() {
        // Timer.cancel may be called more than once; the field keeps the cancelled timer.
        timer?.cancel()
    }
}
