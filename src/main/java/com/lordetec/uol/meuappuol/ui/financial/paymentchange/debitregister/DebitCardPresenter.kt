/*
 * Drives the debit registration screen. It loads bank debit methods for the picker, validates the
 * entered fields and submits a registration through DebitCardDataSource. Requests run on the IO
 * scheduler and report on the main scheduler, and every subscription is held in one
 * CompositeDisposable. Before start, attachView must be called and lifecycle must be assigned;
 * ON_DESTROY then clears the subscriptions and unregisters the presenter.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.DebitCardRegister
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment
import com.lordetec.uol.meuappuol.payment.model.QuittanceByPix
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import com.lordetec.uol.meuappuol.utils.view.CpfCnpjValidator
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

/**
 * Presenter for the Debit card Registration
 */
class DebitCardPresenter
constructor(private val schedulerProvider: SchedulerProvider,
            private val service: DebitCardDataSource
) : BasePresenter<DebitCardView>, LifecycleObserver {

    lateinit var view: DebitCardView
    // Must be assigned by the caller before start, since start and onDestroy both use it.
    lateinit var lifecycle: Lifecycle
    private val disposables = CompositeDisposable()

    override fun attachView(view: DebitCardView) {
        this.view = view
    }

    // Clearing first stops pending responses from calling a view that is being destroyed; removing
    // the observer then ends lifecycle callbacks.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
        lifecycle.removeObserver(this)
    }

    override fun start() = lifecycle.addObserver(this)

    // Every submit stream error is shown the same way; the throwable is not inspected.
    private fun handleError(error: Throwable) {
        view.showError()
    }

    private fun handleRegisterResponse(response: Response<QuittanceByPix>) {
        if (response.isSuccessful) {
            // If the body, result or success is null, this throws inside the RxJava 2 lambda
            // subscriber, which routes it to the error callback and so to handleError.
            val success =
                response.body()?.result?.success!!
            if (success) {
                view.showSuccess()
            } else {
                view.showError()
            }
        } else if (response.code() == 400) {
            // errorBody().string() consumes the body. A missing or empty body makes Gson return
            // null, so showApiError can receive null.
            val errorBody = Gson().fromJson(response.errorBody()?.string(), ServerError::class.java)
            view.showApiError(errorBody)
        } else {
            view.showError()
        }
    }

    private fun submitDebitCard(debitCardRegister: DebitCardRegister) {
        disposables.add(service.registerDebitCard(debitCardRegister)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .subscribe(
                { response -> handleRegisterResponse(response) },
                {
                        error -> handleError(error)
                }
            ))
    }

    // Builds the request only if validateFields passes; otherwise the view shows invalid data and
    // nothing is sent.
    fun submitRegistration(
        bankId: Int,
        branchNumber: String,
        branchDigit: String?,
        accountNumber: String,
        accountDigit: String,
        cpfCnpj: String,
        debitDay: Int,
        productId: Int
    ) {
        if (validateFields(
                bankId,
                branchNumber,
                branchDigit,
                accountNumber,
                accountDigit,
                cpfCnpj,
                debitDay,
                productId
            )
        ) {
            val debitCardRegister =
                if (cpfCnpj.length == 11) {
                    DebitCardRegister(
                        accessToken = "",
                        accountId = "$productId",
                        paymentMethodId = bankId,
                        accountNumber = accountNumber,
                        accountDigit = accountDigit,
                        branchNumber = branchNumber,
                        branchDigit = branchDigit,
                        debitDay = debitDay,
                        operationCode = null,
                        cpf = cpfCnpj,
                        cnpj = null
                    )
                } else {
                    DebitCardRegister(
                        accessToken = "",
                        accountId = "$productId",
                        paymentMethodId = bankId,
                        accountNumber = accountNumber,
                        accountDigit = accountDigit,
                        branchNumber = branchNumber,
                        branchDigit = branchDigit,
                        debitDay = debitDay,
                        operationCode = null,
                        cpf = null,
                        cnpj = cpfCnpj
                    )
                }
            submitDebitCard(debitCardRegister)
        } else {
            view.showInvalidData()
        }
    }

    // Returns true only when every required field is present. branchDigit is allowed to be null or
    // empty, and debitDay 0 counts as unselected.
    fun validateFields(
        bankId: Int?,
        branchNumber: String?,
        branchDigit: String?,
        accountNumber: String?,
        accountDigit: String?,
        cpfCnpj: String,
        debitDay: Int?,
        productId: Int
    ): Boolean {
        // Any single failing check makes the result false. For example, bankId 3, branch "0001",
        // account "123" and accountDigit "" return false because the digit is empty.
        return !(
                bankId == null ||
                    branchNumber.isNullOrEmpty() ||
                    accountNumber.isNullOrEmpty() ||
                    accountDigit.isNullOrEmpty() ||
                    !CpfCnpjValidator.isValid(cpfCnpj) ||
                    debitDay == null || debitDay == 0
                )
    }

    // Loads the options for the bank picker without showing a loading state. Both failures and
    // unusable responses end in showLoadError.
    fun loadPaymentMethods(idPerson: Int) {
        disposables.add(service.verifyPaymentMethods(idPerson)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(
                { response -> handleVerifyResponse(response) },
                {
                        error ->  handleVerifyError(error)
                }
            ))

    }

    private fun handleVerifyError(error: Throwable) {
        view.showLoadError()
    }

    // The emptiness check runs before filtering. A non-empty list with no BankDebit entries still
    // reaches showBanks, holding only the prompt.
    private fun handleVerifyResponse(response: Response<MethodsPayment>) {
        if (response.isSuccessful) {
            response.body()?.data?.paymentMethodsFor?.let {
                if (it.isNotEmpty()) {
                    val bankList = arrayListOf<MethodsPayment.PaymentMethodsFor>()
                    // Matches typeName against "BankDebit" ignoring case. For example, [BankDebit
                    // A, CreditCard B] keeps only A.
                    bankList.addAll(it.filter { method -> method.typeName.equals("BankDebit", true) })

                    // Inserting at index 0 makes the first picker entry a prompt, so real banks
                    // start at position 1.
                    bankList.add(
                        0,
                        MethodsPayment.PaymentMethodsFor("Selecione", "Selecione um banco", "selecione")
                    )
                    view.showBanks(bankList)
                } else {
                    view.showLoadError()
                }
            } ?: view.showLoadError()
        } else {
            view.showLoadError()
        }
    }

    // The label sits at index 0, so each day's position equals its number, for example "15" at
    // index 15. This lines up with validateFields treating debitDay 0 as unselected.
    fun getDebitDayOptions() = listOf(
        "Dia de débito",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "17",
        "18",
        "19",
        "20",
        "21",
        "22",
        "23",
        "24",
        "25",
        "26",
        "27",
        "28",
        "29",
        "30",
        "31"
    )
}
