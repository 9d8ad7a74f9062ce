/*
 * Loads the user's cards and the default-card check in parallel, then pushes a mapped summary and
 * installment labels to the attached PaymentMethodsView. attachView must run before start or
 * requestPaymentMethods, because view is lateinit. requestPaymentMethods zips both requests and
 * shows loading while they run. handleCardResponse fills receiveMapperCard and
 * installmentDescriptions through showCard before onDefaultCardSaved reads them. Subscriptions
 * stay in compositeDisposable until dispose is called.
 */
package com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods

import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.mapping.CardMapper
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.payment.model.PaymentSummary
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import retrofit2.Response
import java.text.DecimalFormat

class PaymentMethodsPresenter(
    private val paymentMethodsIteractor: PaymentMethodsInteractor,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<Any> {

    lateinit var view: PaymentMethodsView
    private val compositeDisposable = CompositeDisposable()
    private val decimalFormat = DecimalFormat("#,##0.00")
    private lateinit var receiveMapperCard: PaymentSummary
    private var installmentDescriptions: List<String> = emptyList()

    fun requestPaymentMethods(apiTokenAccess : String, oauthBearerToken : String,totalBuy : Double) {
        // One ServerToken, carrying the bearer token and the purchase total, is shared by both
        // requests.
        val serverToken = ServerToken(oauthBearerToken, valor = totalBuy)

        val requestPaymentMethods = this.paymentMethodsIteractor.requestUserCard(apiTokenAccess, serverToken)
            .subscribeOn(this.schedulerProvider.ioScheduler)
        val successPaymentMethods = this.paymentMethodsIteractor.checkUserDefaultCard(apiTokenAccess,serverToken)
            .subscribeOn(this.schedulerProvider.ioScheduler)

        // Both requests are combined so the view gets the cards and the default card result together
        compositeDisposable.add(
            Observables.zip(
                requestPaymentMethods,
                successPaymentMethods
            )
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    handleCardResponse(it.first)
                    // The view is shown only when the card response succeeded, so
                    // receiveMapperCard is set by then. The default-card response's status is not
                    // checked.
                    if (it.first.isSuccessful) onDefaultCardSaved(it.second,apiTokenAccess, serverToken)
                },{
                    // Any error from either request, including transport failures, ends in the
                    // generic error view.
                    handleError()
                })
        )
    }

    private fun onDefaultCardSaved(apiTokenResponse : Response<Any>,  apiTokenAccess : String, serverTokenOauth : ServerToken) {
        view.showPaymentMethods(receiveMapperCard,installmentDescriptions)
    }

    private fun formatInstallment(installment: Installment): String {
        // For example, amount 3 and valueInstallment 1234.5 give "3x de R$ 1,234.50 sem juros"
        // under an English default locale. The separators follow the default locale.
        return "${installment.amount}x de R$ ${decimalFormat.format(installment.valueInstallment)} sem juros"
    }

    private fun handleCardResponse(apiResponse: Response<PaymentCardResponse>) {
        when {
            apiResponse.isSuccessful -> showCard(apiResponse.body())
            else -> handleError()
        }
    }

    fun handleError() {
        view.showError()
    }

    fun showCard(dischargeCard: PaymentCardResponse?) {
        // A null body is passed to CardMapper as it is.
        receiveMapperCard = CardMapper.toCardSummary(dischargeCard)
        installmentDescriptions = receiveMapperCard.installmentUser.map { formatInstallment(it) }
        ToastUtils.log(PaymentMethodsPresenter::class.java.simpleName,"${receiveMapperCard.cardUser.firstOrNull()?.id} ")
    }

    fun dispose() {
        // After this, anything added to compositeDisposable is disposed at once, so no new request
        // can deliver results.
        compositeDisposable.dispose()
    }

    override fun attachView(view: Any) {
        // Throws ClassCastException if the object does not implement PaymentMethodsView.
        this.view = view as PaymentMethodsView
    }

    override fun start() {
        view.initView()
    }

}
