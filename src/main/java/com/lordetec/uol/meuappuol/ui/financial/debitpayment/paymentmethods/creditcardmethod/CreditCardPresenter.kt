/*
 * Runs a credit-card payment of a debit and a change of the user's default card for the screen
 * behind CreditCardView. payWithCreditCard builds the request body and stores the formatted total,
 * the installment count and value, and the card's last digits in fields. requestDischargeCard then
 * sends the body on the IO scheduler and hands the result, on the main scheduler, to
 * handleDischargeResponse or handleError. attachView must run before any response arrives, and
 * payWithCreditCard before handleDischargeResponse, since both read lateinit fields. Every
 * subscription goes into one CompositeDisposable that detachView disposes.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod

import android.annotation.SuppressLint
import com.lordetec.uol.meuappuol.data.contactus.CardUserDefault
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardBody
import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import okhttp3.ResponseBody

@SuppressLint("CheckResult")
class CreditCardPresenter(
    private val creditCardProcessIteractor: CreditCardInteractor,
    private val schedulerProvider: SchedulerProvider,

    ) : BasePresenter<CreditCardView> {

    override fun start() {
    }

    /**
     * Set by attachView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var view: CreditCardView
    private lateinit var valueTotal: String
    private lateinit var valueInstallment: String
    private lateinit var numberInstallment: String
    /**
     * Card number with every asterisk removed, e.g. "****1234" becomes "1234".
     */
    private lateinit var numberFinalCard: String

    @SuppressLint("CheckResult")
    private val compositeDisposable = CompositeDisposable()
    /**
     * Always two decimals with grouped thousands, so 1234.5 becomes "1,234.50" under an English
     * default locale; the separators follow the default locale.
     */
    private val decimalFormat = DecimalFormat("#,##0.00")

    /**
     * RxJava cancels running requests here and disposes any later add at once, so this presenter
     * sends nothing after detachView.
     */
    fun detachView() {
        compositeDisposable.dispose()
    }

    override fun attachView(view: CreditCardView) {
        this.view = view
    }

    fun payWithCreditCard(
        apiTokenAccess: String,
        idDebit: String,
        value: Double,
        cardSelected: Card,
        installmentUser: Installment
    ) {
        // idDebit.toInt() throws NumberFormatException for text that is not a whole number, so
        // nothing is stored or sent in that case.
        val paymentBody =
            PaymentCardBody(
                account = idDebit.toInt(),
                paymentMethods = cardSelected.id.toString(),
                quantidadeParcela = installmentUser.amount,
                valor = value
            )
        // All four fields are set before the request is sent because the response handlers read
        // them; the success data is shown only once the server has accepted the payment.
        with(paymentBody) {
            valueTotal = decimalFormat.format(valor)
            numberInstallment = quantidadeParcela.toString()
            numberFinalCard = cardSelected.numero.replace("*", "")
            valueInstallment = installmentUser.valueInstallment.toString()

            requestDischargeCard(apiTokenAccess, paymentBody)
        }
    }

    /**
     * Only a 2xx status counts as success; exceptions raised in the stream go to handleError
     * instead.
     */
    fun handleDischargeResponse(body: retrofit2.Response<ResponseBody>) {
        if (body.isSuccessful) {
          showCardInstallments(body.body())
        } else {
            val code = body.code()
            // Sends the HTTP status code and the last card digits saved by payWithCreditCard.
            showErrorMessage(code, numberFinalCard)
        }
    }

    fun handleError(t: Throwable) {
        view.showError()
    }

    fun showErrorMessage(code: Int, numberCard: String) {
        view.showErrorMessage(code,numberCard )
    }

    fun showCardInstallments(responseBody: ResponseBody?) {
        // One installment or fewer passes true as the last argument, e.g. "1" gives true and "3"
        // gives false.
        if (numberInstallment.toInt() <= 1) {
            view.showCardData(valueTotal, valueInstallment, numberInstallment, true)

        } else {
            view.showCardData(valueTotal, valueInstallment, numberInstallment, false)
        }
    }

    fun requestDischargeCard(apiTokenAccess: String, paymentCardBody: PaymentCardBody) {
        compositeDisposable.add(
            creditCardProcessIteractor.requestDischargeCard(apiTokenAccess, paymentCardBody)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { handleDischargeResponse(it) },
                    { handleError(it) }
                )
        )
    }

    /**
     * accessToken is filled from oauthBearerToken.
     */
    fun changeDefaultCard(apiTokenAccess: String, oauthBearerToken: String, cardSelected: Card) {
        val cardDefault = CardUserDefault(
            accessToken = oauthBearerToken,
            idCartao = cardSelected.id
        )

        // On success the loading indicator is hidden and the save is confirmed; a non-success
        // status and a stream error both call showLoading.
        compositeDisposable.add(
            creditCardProcessIteractor.saveDefaultCard(apiTokenAccess, cardDefault)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        view.hideLoading()
                        view.showCardSaved()

                    } else {
                        view.showLoading()
                    }
                }, {
                    view.showLoading()
                })
        )
    }
}
