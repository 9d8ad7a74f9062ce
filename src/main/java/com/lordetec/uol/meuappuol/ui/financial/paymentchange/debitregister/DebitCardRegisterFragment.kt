/*
 * Collects a bank debit setup for one product (branch, account, account digit, CPF/CNPJ and a
 * debit day) and checks the form after each change to the listed fields before handing it to the
 * presenter. onViewCreated attaches the presenter, reads the bank and product id from the
 * arguments, fills the day spinner and wires the field listeners. Each change to the day,
 * CPF/CNPJ, branch, account or account digit asks the presenter's validateFields whether the
 * confirm button may be enabled. A click sends the values to submitRegistration, and the presenter
 * answers through the DebitCardView callbacks. Those callbacks share one modal dialog that
 * showLoading creates, so showLoading must run before showSuccess, showError or showApiError touch
 * it.
 */
package com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment.MethodsPayment.PaymentMethodsFor
import com.lordetec.uol.meuappuol.paymentchange.adapter.BankDebitSpinnerAdapter
import com.lordetec.uol.meuappuol.paymentchange.adapter.DaySpinnerAdapter
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.addAfterTextChanged
import com.lordetec.uol.meuappuol.text.bankIconRes
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.visibleOrGone
import com.lordetec.uol.meuappuol.utils.view.CpfCnpjValidator
import com.lordetec.uol.meuappuol.utils.view.TextFormatter
import org.koin.android.ext.android.inject

/**
 * Acts as the DebitCardView for DebitCardPresenter, so the presenter drives loading, success and
 * error states through the overrides below.
 */
class DebitCardRegisterFragment : Fragment(R.layout.fragment_debit_card_register), DebitCardView {

    // Presenter resolved lazily from the dependency container
    private val presenterLazy: Lazy<DebitCardPresenter> = inject()

    /**
     * Built lazily because requireContext() throws until the fragment is attached, so the first
     * access must come after attachment.
     */
    private val adapterLazy: Lazy<BankDebitSpinnerAdapter> =
        lazy { BankDebitSpinnerAdapter(requireContext()) }

    private val spinnerAdapterLazy: Lazy<DaySpinnerAdapter> =
        lazy { DaySpinnerAdapter(requireContext()) }

    /**
     * Bank chosen on the previous screen, read from the "bankSelected" argument in onViewCreated,
     * and null when none was passed.
     */
    private var selectedBank: PaymentMethodsFor? = null
    /**
     * Stays 0 when newInstance got a null product id, since Bundle.getInt returns 0 for a missing
     * key.
     */
    private var productId: Int = 0
    /**
     * Set only by the day spinner's selection listener; null until a day is picked or when the
     * picked label is not a number.
     */
    private var debitDay: Int? = null
    /**
     * Numeric form of selectedBank.id: an id of "341" gives 341, while a missing or non-numeric id
     * leaves null and the confirm click then returns before submitting.
     */
    private var bankCode: Int? = null

    /**
     * Assigned only in showLoading; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog

    /**
     * Sends an analytics screen event with the key as the "lblCampanha" dimension, guarded by
     * isAdded because requireActivity() throws when the fragment is detached.
     */
    private fun showMessage(message: String, key: String) {
        if (this.isAdded) {
            requireActivity().trackScreen(
                message,
                customDimen = mapOf("lblCampanha" to key)
            )
        }
    }

    /**
     * Same event with the fixed campaign key used by this screen.
     */
    private fun showTaggedMessage(message: String) = showMessage(message, "MTFP")

    /**
     * Turns the loading dialog into a warning: hides the spinner, shows the server message and a
     * single dismiss button; a null error or msg leaves the message text empty.
     */
    override fun showApiError(errorApi: ServerError?) {
        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).visibleOrGone(false)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).visibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
            .text = getString(R.string.rating_button_title_dialog_success)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).text = errorApi?.msg
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).visibleOrGone(true)
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning_orange))
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).visibleOrGone(true)
        // Only dismisses, leaving the form on screen so the user can correct it and submit again.
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun showInvalidData() {
        // Generic prompt shown when the presenter rejects the submitted fields.
        ToastUtils.showToast(requireContext(), message = "Verifique todos os campos.")
    }

    /**
     * Same reshaping as showApiError but with the fixed failure text and red icon; returns the
     * dialog so the caller can also set the body message.
     */
    private fun showErrorDialog(): Dialog {
        dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).visibleOrGone(false)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).visibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
            .text = getString(R.string.try_again_edit_product_request)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
            .text = getString(R.string.fail_change_payment)
        dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).visibleOrGone(true)
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
            .setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_erro_red
            ))
        dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success).visibleOrGone(true)
        dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    override fun showError() {
        // runOnUiThread lets the presenter call this from a background thread, because view
        // changes must happen on the main thread.
        requireActivity().runOnUiThread {
            showErrorDialog().findViewById<MaterialTextView>(ViewIds.text_view_message_dialog)
                .text = getString(R.string.error_edit_product_request)
        }
    }

    /**
     * Public accessor; the first call resolves the injected presenter.
     */
    fun getPresenter(): DebitCardPresenter {
        return presenterLazy.value
    }

    private fun getSpinnerAdapter(): DaySpinnerAdapter {
        return spinnerAdapterLazy.value
    }

    private fun getAdapter(): BankDebitSpinnerAdapter {
        return adapterLazy.value
    }

    /**
     * Factory that packs the launch values into the arguments so they survive fragment recreation.
     */
    companion object {
        @JvmStatic
        fun newInstance(productId: Int?, bankSelected: PaymentMethodsFor?) =
            DebitCardRegisterFragment().apply {
                arguments = Bundle().apply {
                    // Stored even when null, so the later cast in onViewCreated yields null rather
                    // than failing.
                    putSerializable("bankSelected", bankSelected)
                    // Written only for a non-null id; otherwise onViewCreated reads the default 0.
                    productId?.let { putInt("productId", productId) }
                }
            }
    }

    /**
     * Attaches the adapter first, then gives it the day options the presenter supplies.
     */
    private fun setupDaySpinner() {
        val spinner = requireView().findViewById<AppCompatSpinner>(ViewIds.spinner_debit_day)
        spinner.adapter = getSpinnerAdapter()

        val days = getPresenter().getDebitDayOptions()
        getSpinnerAdapter().setDays(days)
    }

    private fun setupListeners() {

        requireView().findViewById<AppCompatSpinner>(ViewIds.spinner_debit_day)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }


            // Runs on each selection; the adapter's items must be Strings, or the cast throws.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedDay = parent?.getItemAtPosition(position) as String
                // "10" becomes 10, while a label that is not a number sets null, which reaches
                // validation and blocks the submit click.
                debitDay = selectedDay.toIntOrNull()
                updateConfirmButton()
            }
        }

        // Adds the formatting mask watcher before the validation listener below, so both run on
        // every edit of this field.
        requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_cpf_cnpj)
            .addTextChangedListener(
                TextFormatter.maskWatcher(requireView().findViewById<EditText>(ViewIds.text_input_edit_text_cpf_cnpj))
            )

        requireView().findViewById<EditText>(ViewIds.text_input_edit_text_cpf_cnpj)
            .addAfterTextChanged { cpfCnpj ->
                updateConfirmButton()
                // Re-evaluates the inline error after every keystroke, so an empty or invalid
                // value shows a message at once.
                setCpfCnpjError(cpfCnpj)
            }

        // Branch, account and account digit follow the same pattern: refresh the button, then the
        // field's own required-value error.
        requireView().findViewById<EditText>(ViewIds.textInputEditText_branch)
            .addAfterTextChanged { branchNumber ->
                updateConfirmButton()
                setBranchError(branchNumber)
            }
        requireView().findViewById<EditText>(ViewIds.textInputEditText_account)
            .addAfterTextChanged { accountNumber ->
                updateConfirmButton()
                setAccountNumberError(accountNumber)
            }

        requireView().findViewById<EditText>(ViewIds.text_input_edit_text_account_digit)
            .addAfterTextChanged { accountDigit ->
                updateConfirmButton()
                setAccountDigitError(accountDigit)
            }

        // The analytics tag is sent before the null checks below, so it is logged even when the
        // click does not submit.
        requireView().findViewById<MaterialButton>(ViewIds.button_confirm_new_debit)
            .setOnClickListener {
                showTaggedMessage(getString(R.string.cadastrar_novo_cartao_de_debito))
                // Both values must exist; the presenter is never called without a bank code and a
                // debit day.
                val selectedBankCode = bankCode ?: return@setOnClickListener
                val day = debitDay ?: return@setOnClickListener

                // Reads every field fresh at click time and strips the CPF/CNPJ mask, matching the
                // values updateConfirmButton validated.
                getPresenter().submitRegistration(selectedBankCode,
                    requireView().findViewById<TextInputEditText>(ViewIds.textInputEditText_branch).text.toString(),
                    requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_branch_digit).text.toString(),
                    requireView().findViewById<TextInputEditText>(ViewIds.textInputEditText_account).text.toString(),
                    requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_account_digit).text.toString(),
                    TextFormatter.unmask(requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_cpf_cnpj).text.toString()),
                    day,
                    productId
                )
            }
    }

    /**
     * Empty input gets the "required" message; otherwise the unmasked field text goes to
     * CpfCnpjValidator, and only a passing value clears the error.
     */
    private fun setCpfCnpjError(cpfCnpj:String){
        if (cpfCnpj.isEmpty()) {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).isErrorEnabled = true
            // Removing the error icon leaves only the text message under the field.
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).errorIconDrawable = null
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).error =
                "Informe um CPF ou CNPJ"
        } else {
            if (!CpfCnpjValidator.isValid(
                    TextFormatter.unmask(
                        requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_cpf_cnpj).text.toString()
                    )
                )
            ) {
                requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).isErrorEnabled =
                    true
                requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).errorIconDrawable =
                    null
                requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).error =
                    "Informe um CPF ou CNPJ válido"
            } else {
                requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_cpf_cnpj).isErrorEnabled =
                    false
            }
        }
    }

    /**
     * A null value returns without touching the error state; an empty one shows the branch
     * message, and any other text clears it.
     */
    private fun setBranchError(branchNumber: String?){
        if (branchNumber == null) return
        if (branchNumber.isEmpty()) {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_branch_number).isErrorEnabled =
                true
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_branch_number).errorIconDrawable =
                null
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_branch_number).error =
                "Informe a agência"
        } else {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_branch_number).isErrorEnabled =
                false
        }
    }

    /**
     * Same rule as setBranchError for the account number field.
     */
    private fun setAccountNumberError(accountNumber: String?){
        if (accountNumber == null) return
        if (accountNumber.isEmpty()) {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_number).isErrorEnabled =
                true
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_number).errorIconDrawable =
                null
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_number).error =
                "Informe a conta"
        } else {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_number).isErrorEnabled =
                false
        }
    }

    /**
     * Same rule for the account digit field.
     */
    private fun setAccountDigitError(accountDigit: String?){
        if (accountDigit == null) return
        if (accountDigit.isEmpty()) {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_digit).isErrorEnabled =
                true
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_digit).errorIconDrawable =
                null
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_digit).error =
                "Informe o dígito"
        } else {
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayout_account_digit).isErrorEnabled =
                false
        }
    }

    /**
     * Gathers the current state of every field plus bankCode, debitDay and productId, and lets the
     * presenter decide; the button's enabled flag is exactly that answer.
     */
    private fun updateConfirmButton() {
        val isFieldValid = getPresenter().validateFields(
            bankCode,
            requireView().findViewById<TextInputEditText>(ViewIds.textInputEditText_branch).text.toString(),
            requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_branch_digit).text.toString(),
            requireView().findViewById<TextInputEditText>(ViewIds.textInputEditText_account).text.toString(),
            requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_account_digit).text.toString(),
            TextFormatter.unmask(requireView().findViewById<TextInputEditText>(ViewIds.text_input_edit_text_cpf_cnpj).text.toString()),
            debitDay,
            productId
        )
        requireView().findViewById<MaterialButton>(ViewIds.button_confirm_new_debit).isEnabled = isFieldValid

    }

    /**
     * Uses view? so it does nothing without a view; a null bank clears both the name and the
     * image.
     */
    private fun showBankInfo() {
        val imageBank = view?.findViewById<ImageView>(R.id.imageBank)
        view?.findViewById<TextView>(R.id.txt_name_bank)?.text = selectedBank?.description
        imageBank?.setImageDrawable(
            if (selectedBank != null) {
                // Kotlin won't smart-cast a mutable property, hence the !! after the null check.
                AppCompatResources.getDrawable(
                    requireContext(),
                    selectedBank!!.bankIconRes(requireContext())
                )
            } else null
        )
    }

    /**
     * The presenter receives the lifecycle and this view before start(), so callbacks triggered by
     * start have a view to reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lifecycle is handed to the presenter before attachView and start.
        getPresenter().lifecycle = lifecycle
        getPresenter().attachView(this)
        getPresenter().start()

        // The spinner is filled before its selection listener is installed in setupListeners.
        setupDaySpinner()

        arguments?.apply {
            // newInstance stores null when given null, so the cast keeps a missing bank as null.
            selectedBank = getSerializable("bankSelected") as PaymentMethodsFor?
            bankCode = selectedBank?.id?.toIntOrNull()
            // When arguments exist, the product id is read and the presenter loads payment methods
            // for it.
            productId = getInt("productId")
            getPresenter().loadPaymentMethods(productId)
        }

        // Bank header is drawn after the arguments are read, so it reflects the passed bank.
        showBankInfo()
        setupListeners()
        // Starts disabled; only updateConfirmButton enables it after a field change.
        requireView().findViewById<MaterialButton>(ViewIds.button_confirm_new_debit).isEnabled = false
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * Reveals the form sections and the confirm button, then hands the list to the bank adapter.
     */
    override fun showBanks(debitPayments: List<PaymentMethodsFor>) {
        requireView().findViewById<View>(ViewIds.constraint_debit_register).setVisible()
        requireView().findViewById<View>(ViewIds.button_confirm_new_debit).setVisible()
        requireView().findViewById<View>(ViewIds.constraint_debit_card_register).setVisible()
        getAdapter().setBanks(debitPayments)
    }

    override fun showLoadError() {
    }

    /**
     * Builds a new non-cancelable dialog on every call and replaces the shared reference; back and
     * outside taps cannot close it.
     */
    override fun showLoading() {
        dialog = Dialog(requireContext(), R.style.DialogMaterialTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_loading_default)

            // Mostra o ProgressBar
            findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).visibleOrGone(true)

            // Esconde elementos indesejados
            findViewById<MaterialTextView>(ViewIds.text_view_success_save_data).visibleOrGone(false)
            // Invisible rather than gone, so the button keeps its space while loading.
            findViewById<Button>(R.id.button_confirm_dialog).setInvisible()

            // Define mensagem de carregamento
            findViewById<TextView>(R.id.text_view_message_dialog)
                .text = getString(R.string.change_payment_process)

            // show() is the last step, after the content view and its texts are set.
            show()
        }
    }

    /**
     * Reuses the loading dialog to show the success state, and its button closes the whole screen.
     */
    override fun showSuccess() {

        requireActivity().runOnUiThread {
            // Captures the current dialog so the click dismisses this instance even if showLoading
            // later reassigns the field.
            val shownDialog = dialog
            dialog.findViewById<ProgressBar>(ViewIds.progress_bar_view_loading).visibleOrGone(false)
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).visibleOrGone(true)
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog)
                .text = getString(R.string.default_dialog_button)
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
                .text = getString(R.string.default_dialog_success_tittle)
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_success_save_data)
                .visibleOrGone(true)
            dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.check))
            dialog.findViewById<AppCompatImageView>(ViewIds.image_view_success)
                .visibleOrGone(true)
            dialog.findViewById<MaterialTextView>(ViewIds.text_view_message_dialog)
                .text = getString(R.string.success_change_payment_form)
            dialog.findViewById<MaterialButton>(ViewIds.button_confirm_dialog).setOnClickListener {
                shownDialog.dismiss()
                // activity? makes the finish a no-op when the fragment is no longer attached.
                activity?.finish()
            }
        }
    }
}
