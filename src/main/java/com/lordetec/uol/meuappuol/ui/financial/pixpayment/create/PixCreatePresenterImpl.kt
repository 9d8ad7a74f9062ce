/*
 * Creates a Pix charge, polls its process status and turns each service reply into view calls.
 * createPixProcess and checkPixStatus send their request on the IO scheduler and handle the reply
 * on the main scheduler. A usable create reply sends the process id to the view, and a status
 * reply is dispatched on its ChargeStatus. A process that is still CHARGING with no data is
 * retried through the rate limiter and a delayed handler callback. Pending subscriptions and
 * handler callbacks are the shared state that cancel clears, and attachView must be called before
 * any reply arrives.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import android.os.Handler

import com.lordetec.uol.meuappuol.data.contactus.ChargeStatus
import com.lordetec.uol.meuappuol.data.contactus.PixQuittance
import com.lordetec.uol.meuappuol.data.contactus.ProcessQuittancePixResponse
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal

import retrofit2.Response

import timber.log.Timber

class PixCreatePresenterImpl(
    private val schedulerProvider: SchedulerProvider,
    private val service: PixCreateService,
    private val pixConsultRetryManager: RateLimiter,
    private val handler: Handler
) : PixCreatePresenter {

    /**
     * Because this is lateinit, any reply or callback that reaches the view before attachView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: PixCreateView

    /**
     * Holds both kinds of subscription so that cancel can drop every in-flight request at once.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: PixCreateView) {
        this.view = view
    }

    override fun start() {
    }

    override fun cancel() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed retries queued by handleCharging.
        handler.removeCallbacksAndMessages(null)
        // clear disposes the current subscriptions but leaves the composite usable, so later
        // create or check calls can still add to it.
        disposables.clear()
    }

    override fun createPixProcess(
        apiToken: String,
        userToken: String,
        userId: Long,
        chargeValue: BigDecimal
    ) {
        disposables.add(
            service.requestQuittanceByPix(
                userId = userId,
                apiToken = apiToken,
                userToken = userToken,
                chargeValue = chargeValue
            ).subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe {
                    // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls
                    // subscribe, before the request starts.
                    onCreateStart()
                }
                .subscribe(
                    { onCreateResponse(it) },
                    { onCreateError(it) }
                )
        )
    }

    override fun checkPixStatus(
        apiToken: String,
        processId: String
    ) {
        disposables.add(
            service.requestPixProcessStatus(
                apiToken = apiToken,
                processId = processId
            ).subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe {
                    onStatusCheckStart()
                }
                .subscribe(
                    { onStatusResponse(it) },
                    { onStatusError(it) }
                )
        )
    }

    /**
     * The loader is hidden first, so a SUCCESS reply with null data ends with no loader and
     * nothing else shown.
     */
    fun handleSuccess(process: ProcessQuittancePixResponse) {
        view.hideLoading()
        process.data?.let {
            showQuittance(it)
        }
    }

    /**
     * If CHARGING already carries data, the quittance is shown at once. Otherwise each attempt
     * asks the limiter for a permit, and the first refusal reports a status failure.
     */
    fun handleCharging(process: ProcessQuittancePixResponse) {
        process.data
            ?.let {
                showQuittance(it)
            }
            ?: run {
                // Poll the process again after a delay while retries remain
                if (pixConsultRetryManager.tryAcquire()) {
                    // The handler delays the retry by 3000 ms, and cancel removes it if it has not
                    // run yet.
                    handler.postDelayed({
                        retryStatus(process)
                    }, 3000L)
                } else {
                    onStatusFailed()
                }
            }
    }

    private fun showQuittance(quittance: PixQuittance) {
        view.showQuittance(
            quittanceCode = quittance.quittanceId,
            expiration = quittance.expiration,
            pix = quittance.code
        )
    }

    fun showProcessId(process: ProcessQuittancePixResponse) {
        view.showProcessId(process.processId)
    }

    /**
     * Calls no service; it only repeats the showProcessId call made after a successful create.
     */
    private fun retryStatus(body: ProcessQuittancePixResponse) {
        view.showProcessId(body.processId)
    }

    private fun onStatusCheckStart() {
        view.showStatusLoading()
    }

    /**
     * A non-2xx code or an empty body fails. SUCCESS and CHARGING are dispatched, and any other
     * status, ERROR included, logs the body's description and fails.
     */
    private fun onStatusResponse(it: Response<ProcessQuittancePixResponse>) {
        val body = it.body()
        if (!it.isSuccessful || body == null) {
            Timber.log(6, "Erro ao verificar status de processo pix, status code [${it.code()}]")
            onStatusFailed()
            return
        }
        when (body.status) {
            ChargeStatus.SUCCESS -> handleSuccess(body)
            ChargeStatus.CHARGING -> handleCharging(body)
            else -> {
                Timber.log(6, "Erro ao verificar status de processo pix, descricao [${body.description}]")
                onStatusFailed()
            }
        }
    }

    private fun onCreateError(throwable: Throwable) {
        Timber.log(6, throwable, "Erro na criacao de processo pix")
        onCreateFailed()
    }

    private fun onStatusError(throwable: Throwable) {
        Timber.log(6, throwable, "Erro ao verificar status de processo pix")
        onStatusFailed()
    }

    fun onStatusFailed() {
        view.hideLoading()
        view.showStatusError()
    }

    /**
     * Only ERROR, a non-2xx code or an empty body count as failure here. Any other status,
     * CHARGING or SUCCESS included, forwards the process id to the view.
     */
    private fun onCreateResponse(it: Response<ProcessQuittancePixResponse>) {
        val body = it.body()
        if (!it.isSuccessful || body == null || body.status == ChargeStatus.ERROR) {
            Timber.log(6, "Erro na criacao de processo pix, status code: [${it.code()}]")
            onCreateFailed()
            return
        }
        showProcessId(body)
    }

    private fun onCreateStart() {
        view.showCreateLoading()
    }

    fun onCreateFailed() {
        view.hideLoading()
        view.showCreateError()
    }
}
