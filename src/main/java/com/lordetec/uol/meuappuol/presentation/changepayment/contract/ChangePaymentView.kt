package com.lordetec.uol.meuappuol.presentation.changepayment.contract

import com.lordetec.uol.meuappuol.data.contactus.CreditCardResponse
import com.lordetec.uol.meuappuol.data.contactus.DebitCardResponse
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.ChangePayment
import com.lordetec.uol.meuappuol.presentation.base.view.BaseView
import kotlin.Pair

/**
 * Every method except showSelectedPaymentForm has an empty default body, so implementers only
 * override what they use.
 */
interface ChangePaymentView : BaseView
{
    /**
     * Metodo showUserPaymentCards: Carregar na view credit e debit cards
     */
    fun showUserPaymentCards(userCards: List<CreditCardResponse>, debitCards: List<DebitCardResponse>) {}

    /**
     * Metodo showAvailablePayments: Definir se Credit card ou Debit card estão disponíveis
     */
    fun showAvailablePayments(verifyAvailablePayments: Pair<Boolean,Boolean>) {}

    /**
     * Metodo showPaymentMethods: Apresentar método já salvo. Ex Boleto ficar selecionado ao abrir a tela
     */
    fun showPaymentMethods(listProducts: List<ChangePayment>) {}

    /**
     * Metodo showSelectedPaymentForm: Apresentar forma com apenas a forma escolhida.
     * Ex Se for escolhido boleto, apresentar apenas "Boleto"
     */
    fun showSelectedPaymentForm(serverError: ServerError)

    /**
     * Metodo onChangeCancelled: Caso seja cancelada a troca, carregar os dados novamente e mostrar as formas originais
     */
    fun onChangeCancelled() {}

    /**
     * Metodo Controla a visibilidade do formulario. Apresentar quando for apresentar toda a disponibilidade de metodos.
     */
    fun hideChangeForm() {}

    /**
     * onPaymentChanged: Apresentar que a troca foi realizada com o sucesso e Dialog de operação bem sucedida.
     */
    fun onPaymentChanged() {}
    // With these empty defaults, a view that does not override them ignores the call without any
    // error.
    fun showProgress() {}
    fun showEmptyState() {}
    fun showMessage(s: String) {}
    fun showChangeSuccess() {}
    fun showChangeError() {}
}
