/*
 * Loads payment options and saved cards for the change-payment screen and submits a change of
 * payment method, reporting every outcome to an attached ChangePaymentView. Each request runs on
 * the scheduler provider's io scheduler and is handled on its main scheduler, and every
 * subscription goes into one shared CompositeDisposable. start loads the full list of methods.
 * loadPaymentMethods checks one payment, derives the credit and debit availability flags, and then
 * calls fetchUserCards. attachView must run before any of these, and detachView cancels whatever
 * is still pending.
 */
package com.lordetec.uol.meuappuol.presenter.changepayment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePaymentResponse
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment.PaymentMethodsFor
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.PaymentFormChange
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentView
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import retrofit2.Response

class ChangePaymentPresenter(
    val schedulerProvider: SchedulerProvider,
    val service: ChangePaymentRemoteSource
) : BasePresenter<ChangePaymentView> {

    /**
     * Set only by attachView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var view: ChangePaymentView

    /**
     * Once disposed by detachView, any disposable added later is disposed at once, so this
     * presenter cannot be reused after detaching.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A null body, null data, a null list or an empty list from a successful response all end in
     * onPaymentChanged through the elvis branch, just like an unsuccessful response.
     */
    fun loadPaymentMethods(idPayment: Int) {

        fun handle(methods: Response<MethodsPayment>) {
            view.hideLoading()
            if (methods.isSuccessful) {
                // The let block returns Unit, so the elvis fallback fires only when the chain
                // before let is null.
                methods.body()?.data?.paymentMethodsFor
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { payments ->

                        val credit =
                            payments.filter { "CreditCard".equals(it.typeName, true) }
                        // Type names are matched ignoring case, so "creditcard" matches but
                        // "Credit Card" does not.
                        val debit =
                            payments.filter { "BankDebit".equals(it.typeName, true) }

                        view.showAvailablePayments(
                            availablePaymentFlags(credit, debit)
                        )

                        // Receives the unfiltered method lists; fetchUserCards shows loading again
                        // on subscribe.
                        fetchUserCards(credit, debit)
                    } ?: view.onPaymentChanged()
            } else {
                view.onPaymentChanged()
            }
        }

        // hideLoading is called here and in handle because loading was shown before subscribing.
        fun onError(e: Throwable) {
            ErrorReporter.logError(e)
            view.hideLoading()
            view.onPaymentChanged()
        }

        view.showLoading()

        disposables.add(
            service.verifyPayment(idPayment)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { handle(it) },
                    { onError(it) }
                )
        )
    }

    /**
     * Pair.first is credit and Pair.second is debit; a null or empty list gives false. For
     * example, two credit entries and an empty debit list give (true, false).
     */
    private fun availablePaymentFlags(
        credit: List<PaymentMethodsFor>?,
        debit: List<PaymentMethodsFor>?
    ): Pair<Boolean, Boolean> {
        val hasCredit = !credit.isNullOrEmpty()
        val hasDebit = !debit.isNullOrEmpty()
        return Pair(hasCredit, hasDebit)
    }

    /**
     * Maps the flag pair to one view call. For example, (true, false) calls showEmptyState, and
     * (false, false) falls to onPaymentChanged.
     */
    fun handleAvailablePayments(isCreditAvailable: Boolean, isDebitAvailable: Boolean) {
        when {
            isCreditAvailable && isDebitAvailable -> {
                view.showProgress()
            }

            isCreditAvailable && !isDebitAvailable -> {
                view.showEmptyState()
            }

            !isCreditAvailable && isDebitAvailable -> {
                view.hideChangeForm()
            }

            else -> view.onPaymentChanged()
        }
    }


    /**
     * Runs both card requests concurrently and keeps only the cards whose brand or bank matches
     * one of the offered methods.
     */
    fun fetchUserCards(
        credit: List<PaymentMethodsFor>?,
        debit: List<PaymentMethodsFor>?
    ) {

        fun handle(
            creditResponse: Response<PaymentCardResponse>,
            debitResponse: Response<List<DebitCardResponse>>
        ) {
            // A null method list counts as a failure just like an unsuccessful response, and
            // either case ends in onPaymentChanged.
            if (
                creditResponse.isSuccessful &&
                debitResponse.isSuccessful &&
                credit != null &&
                debit != null
            ) {

                // Brand matching is exact and case-sensitive. A null body or null card list leaves
                // this null, and orEmpty turns it into an empty list.
                val filteredCredit =
                    creditResponse.body()?.card?.filter { card ->
                        credit.any { it.description == card.bandeira }
                    }

                val filteredDebit =
                    debitResponse.body()?.filter { selected ->
                        debit.any {
                            // Matching is by substring, ignoring case, so a bankName of "Banco X
                            // S.A." matches a description of "banco x".
                            selected.bankName.contains(it.description, true)
                        }
                    }

                // Hint entry shown first in the account picker
                val placeholder = listOf(
                    DebitCardResponse(
                        "Selecione uma conta",
                        "Selecione uma conta",
                        "Selecione uma conta",
                        "Selecione uma conta",
                        "Selecione uma conta",
                        "Selecione uma conta",
                        0
                    )
                )

                // The placeholder always sits at index 0, so the debit list is never empty even
                // when no account matches.
                val debitItems = mutableListOf<DebitCardResponse>().apply {
                    addAll(placeholder)
                    filteredDebit?.let { addAll(it) }
                }

                view.showUserPaymentCards(
                    filteredCredit.orEmpty(),
                    debitItems
                )
            } else {
                view.onPaymentChanged()
            }
        }

        // doFinally calls hideLoading again after this runs.
        fun onError(e: Throwable) {
            view.hideLoading()
            view.onPaymentChanged()
            ErrorReporter.logError(e)
        }

        // zip waits for one emission from each source and pairs them, and an error from either
        // source reaches onError. Each source subscribes on the io scheduler separately, so the
        // two requests run in parallel.
        disposables.add(
            Observables.zip(
                service.fetchCreditCards()
                    .subscribeOn(schedulerProvider.ioScheduler),
                service.fetchDebitCards()
                    .subscribeOn(schedulerProvider.ioScheduler)
            ).observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { handle(it.first, it.second) },
                    { onError(it) }
                )
        )
    }


    /**
     * Rejects the picker's hint entry, requires a card id, and then sends a PaymentFormChange
     * carrying an empty string, the payment id and the card id.
     */
    fun changePaymentToCard(
        idPayment: Int,
        creditCardChosen: CreditCardResponse
    ) {

        fun handle(response: Response<ChangePaymentResponse>) {
            // On HTTP success the boolean in the body decides the outcome: true calls
            // onChangeCancelled and false calls showChangeError.
            if (response.isSuccessful) {
                if (response.body()?.data?.changePaymentMethodToCreditCard!!) {
                    view.onChangeCancelled()
                } else {
                    view.showChangeError()
                }
            } else if (response.code() == 400) {
                val error = Gson().fromJson(
                    response.errorBody()?.string(),
                    ServerError::class.java
                )
                view.showSelectedPaymentForm(error)
            } else {
                view.showChangeError()
            }
        }

        // Network failures go to Crashlytics directly instead of through ErrorReporter.
        fun onError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            view.showChangeError()
        }

        // The brand is compared to the hint text ignoring case; a match means no real card was
        // chosen.
        if (
            !creditCardChosen.bandeira.equals(
                "Selecione um cartão",
                true
            )
        ) {

            // This runs before the id check and before any response arrives.
            view.showChangeSuccess()

            val paymentId = creditCardChosen.id

            if (paymentId != null) {

                disposables.add(
                    service.changePaymentMethod(
                        PaymentFormChange("", idPayment, paymentId)
                    )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .subscribe(
                            { handle(it) },
                            { onError(it) }
                        )
                )
            } else {
                view.showChangeError()
            }
        } else {
            view.showMessage("Escolha um cartão de crédito.")
        }
    }


    /**
     * Zips the method, debit and credit requests. It drops methods typed "FreeOfCharge" or
     * "Pagseguro" (exact, case-sensitive) and fills in the account number and brand of each
     * remaining method from the card with the same id.
     */
    fun fetchAllPaymentMethods() {

        fun handle(
            payments: Response<List<ChangePayment>>,
            debit: Response<List<DebitCardResponse>>,
            credit: Response<PaymentCardResponse>
        ) {
            if (
                payments.isSuccessful &&
                debit.isSuccessful &&
                credit.isSuccessful
            ) {
                val available = payments.body()
                    ?.filter {
                        it.payedBy.paymentMethod?.typename != "FreeOfCharge" &&
                                it.payedBy.paymentMethod?.typename != "Pagseguro"
                    }

                // The method objects are changed in place. Ids are compared as strings, so a
                // method id "42" matches a card id 42. A credit match runs after the debit loop
                // and overwrites it.
                available?.forEach { method ->

                    debit.body()?.forEach { debitItem ->
                        if (method.payedBy.paymentMethod?.id == debitItem.id.toString()) {
                            method.payedBy.paymentMethod?.apply {
                                accountNumber = debitItem.accountNumber
                                brand = debitItem.bankName
                            }
                        }
                    }

                    credit.body()
                        ?.card
                        ?.forEach { creditItem ->
                            if (method.payedBy.paymentMethod?.id == creditItem.id.toString()) {
                                method.payedBy.paymentMethod?.apply {
                                    accountNumber = creditItem.numero
                                    brand = creditItem.bandeira
                                }
                            }
                        }
                }

                // A successful response with a null body shows nothing, and doFinally still hides
                // loading.
                if (available != null) {
                    // An empty list after filtering is shown the same way as a failed request.
                    if (available.isEmpty()) {
                        view.apply {
                            hideLoading()
                            showServerError()
                        }
                    } else {
                        view.apply {
                            hideServerError()
                            showPaymentMethods(available)
                        }
                    }
                }
            } else {
                view.apply {
                    hideLoading()
                    showServerError()
                }
            }
        }

        fun onError(e: Throwable) {
            ErrorReporter.logError(e)
            view.hideLoading()
            view.showServerError()
        }

        val singlePaymentMethods = service.fetchPaymentMethods()
            .subscribeOn(schedulerProvider.ioScheduler)

        val singleDebitCard = service.fetchDebitCards()
            .subscribeOn(schedulerProvider.ioScheduler)

        val singleCreditCard = service.fetchCreditCards()
            .subscribeOn(schedulerProvider.ioScheduler)

        // The nested zip yields Pair(Pair(payments, debit), credit), hence the it.first.first
        // access below.
        disposables.add(
            Observables.zip(
                Observables.zip(
                    singlePaymentMethods,
                    singleDebitCard
                ),
                singleCreditCard
            )
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { handle(it.first.first, it.first.second, it.second) },
                    { onError(it) }
                )
        )
    }

    /**
     * Must be called before start or any load method, since every handler uses view.
     */
    override fun attachView(view: ChangePaymentView) {
        this.view = view
    }

    /**
     * Starts the initial load of every payment method.
     */
    override fun start() {
        fetchAllPaymentMethods()
    }

    /**
     * Cancels pending requests but keeps the view reference.
     */
    fun detachView() {
        disposables.dispose()
    }
}
