/*
 * Android screen for creating a mailbox under a domain passed in the "domainName" extra. Tapping
 * the create button hands the four field texts and the domain to the injected presenter, which
 * answers through the view methods here: field errors, a loading dialog, then success or failure.
 * The one Dialog built in showLoading is reused and updated in place by showSuccess and the error
 * methods, so showLoading must run before them or the lateinit dialog is read unset. The password
 * field recolors its requirement indicators on every change, and back navigation returns to the
 * email list with the domain.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.base2.BaseActivity
import com.lordetec.uol.meuappuol.text.addAfterTextChanged
import com.lordetec.uol.meuappuol.text.addOnTextChanged
import com.lordetec.uol.meuappuol.text.colorizePart
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.hideKeyboard
import com.lordetec.uol.meuappuol.text.openApp
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.show
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist.EmailDomainListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListActivity
import kotlinx.android.synthetic.main.activity_create_box_email.*
import kotlinx.android.synthetic.main.dialog_email_professional.*
import org.koin.android.ext.android.inject

class CreateBoxEmailActivity :  BaseActivity(), CreateBoxEmailView {
    /**
     * Set in onCreate from the intent extra, then used as the address suffix, passed to the
     * presenter and sent back to the email list on back press.
     */
    var domainName: String = ""
    private lateinit var dialog: Dialog
    val presenter: CreateBoxEmailPresenter by inject()
    /**
     * Each class is wrapped in ".*" because matches() needs the whole string to match, so one
     * matching character anywhere is enough; "abc1" matches digitRegex.
     */
    private val digitRegex = Regex(".*[0-9].*")
    private val lowerCaseRegex = Regex(".*[a-z].*")
    private val upperCaseRegex = Regex(".*[A-Z].*")
    private val symbolRegex = Regex(".*[@#\$%^&+={}?!*><()\\-\\[\\]].*")

    /////////            CREATE BOX EMAIL LISTENERS           /////////////

    private fun setupListeners() {
        // Validation is left to the presenter; the event is tracked on every tap, whatever the
        // outcome.
        btn_create_box_email.setOnClickListener {
            hideKeyboard()
            presenter.validateAndCreate(
                edit_email_domain.text.toString(),
                edit_name.text.toString(),
                edit_password_one.text.toString(),
                edit_password_two.text.toString(),
                domainName
            )
            trackEvent("criar_nova_caixa_email")
        }
        // Runs on each edit, so the indicators follow the password as it is typed.
        edit_password_one.addOnTextChanged { validatePassword(it) }
        edit_email_domain.setOnClickListener { edit_email_domain.setSelection(0) }
        textinput_email.setSuffixTextAppearance(R.style.TextSuffix)
        // Shows "@domain" after the typed box name; it works only because onCreate sets domainName
        // before calling setupListeners.
        textinput_email.suffixText = "@$domainName"

        // The error is removed whenever the email field gains focus, whether or not its text
        // changes.
        edit_email_domain.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (view.isFocused) {
                textinput_email.error = null
            }
        }
    }

    private fun validatePassword(password: String) {
        // Inclusive range: 8 and 16 characters turn the first clause green, 7 or 17 leave the
        // whole hint grey.
        if (password.length in 8..16) {
            text_password_desc.text = colorizePart("Use entre 8 e 16 caracteres e utilize ao menos\nduas das op\u00e7\u00f5es abaixo:",
                this, "Use entre 8 e 16 caracteres", R.color.green_feedback)
        } else {
            text_password_desc.text = colorizePart("Use entre 8 e 16 caracteres e utilize ao menos\nduas das op\u00e7\u00f5es abaixo:",
                this, "Use entre 8 e 16 caracteres e utilize ao menos\nduas das op\u00e7\u00f5es abaixo:", R.color.grey_black)
        }

        if (lowerCaseRegex.matches(password)) {
            setRequirementState(image_check_lower, text_lower_case, true)
        } else {
            setRequirementState(image_check_lower, text_lower_case, false)
        }

        if (upperCaseRegex.matches(password)) {
            setRequirementState(image_check_upper, text_upper_case, true)
        } else {
            setRequirementState(image_check_upper, text_upper_case, false)
        }

        // Symbols and digits share one indicator, so either passes it; "abcdefg1" passes lower and
        // symbols but fails upper.
        if (password.matches(symbolRegex) || password.matches(digitRegex)) {
            setRequirementState(image_check_symbols, text_symbols, true)
        } else {
            setRequirementState(image_check_symbols, text_symbols, false)
        }
    }

    /**
     * The icon is shown on every call, then text color and icon both switch between green check
     * and red error.
     */
    private fun setRequirementState(imageView: ImageView, textView: TextView, passed: Boolean) {
        show(imageView)
       if(passed){
            textView.setTextColor(ContextCompat.getColor(this, R.color.green_feedback))
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check))
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.red))
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_erro_red))
        }
    }

    //////////////////          SHOWS             ///////////////

    override fun showLoading() {
         // A new dialog replaces the stored one on each call; the later success and error methods
         // edit this instance.
         dialog = Dialog(this, R.style.DialogThemeNoFade)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_email_professional)
        (dialog.findViewById<View>(R.id.btn_ok) as Button).visibility = View.INVISIBLE
        val message_dialog_subtitle: TextView = dialog.findViewById<View>(R.id.message_dialog_subtitle) as TextView
        message_dialog_subtitle.setVisibleOrGone(true)
        message_dialog_subtitle.text = getString(R.string.change_payment_process)
        val llNext: LinearLayout = dialog.findViewById<View>(R.id.ll_next) as LinearLayout
        // This row leaves the screen for the domain list and finishes this activity.
        llNext.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, EmailDomainListActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        dialog.show()
    }

    override fun showEmptyNameError() {
        textinput_name.error = "O nome da caixa de e-mail n\u00e3o pode ser vazia"
    }

    override fun showSuccess() {
        trackEvent("caixa_email_criada")
        // Inside apply the synthetic view accessors resolve against the dialog, so the loading
        // view is swapped for the success state in the same window.
        dialog.apply {
            viewLoading.hide()
            dialog.message_dialog_subtitle.setVisibleOrGone(true)
            message_dialog_subtitle.text = "E-mail criado com sucesso!"
            btn_ok.setVisibleOrGone(true)
            ll_next.setVisibleOrGone(true)
            image_success.setImageDrawable(ContextCompat.getDrawable(this@CreateBoxEmailActivity, R.drawable.check))
            image_success.setVisibleOrGone(true)

            // After success, OK opens the mail app by package name instead of closing the dialog.
            dialog.btn_ok.setOnClickListener {
                //send intent do app de e-mail
                openApp(this@CreateBoxEmailActivity, "br.com.uol.mail.uolhost")
            }
        }
        // Fields are emptied so a second box can be typed from scratch.
        clearFields()
    }

    override fun showEmptyPasswordError() {
        textinput_password_one.error = "A senha n\u00e3o pode ser vazia"
    }

    override fun showEmptyUsernameError() {
        textinput_email.error = "Informe e-mail."
    }

    override fun showEmptyPasswordConfirmError() {
        textinput_password_two.error = "A senha n\u00e3o pode ser vazia"
    }

    override fun showEmptyEmailError() {
        textinput_email.error = "O e-mail n\u00e3o pode ser vazio"
    }

    /**
     * The subtitle is set after showErrorDialog so it replaces the loading text left by
     * showLoading.
     */
    override fun showGenericError() {
        showErrorDialog()
        dialog.message_dialog_subtitle.text = getString(R.string.change_payment_dialog_failure)
    }

    override fun showServerError(serverError: ServerError) {
        showErrorDialog()
        // The message comes straight from the server error object.
        dialog.message_dialog_subtitle.text = serverError.msg
    }

    /**
     * Turns the current dialog into an error state: spinner hidden, red icon, and an OK button
     * that only dismisses it.
     */
    private fun showErrorDialog(): Dialog {
        trackEvent("erro_criar_caixa")
        return dialog.apply {
            viewLoading.hide()
            dialog.message_dialog_subtitle.setVisibleOrGone(true)
            btn_ok.setVisibleOrGone(true)
            btn_ok.text = "Ok"
            dialog.btn_ok.setOnClickListener { dismiss(); trackEvent("erro_servidor_criar_caixa") }
            image_success.setImageDrawable(ContextCompat.getDrawable(this@CreateBoxEmailActivity, R.drawable.ic_erro_red))
            image_success.setVisibleOrGone(true)
        }
    }

    override fun showInvalidEmailError() {
        textinput_email.error = "E-mail inv\u00e1lido, use o nome seguido de @ mais seu dominio"
    }

    override fun showPasswordsMismatchError() {
        textinput_password_two.error = "As senhas est\u00e3o diferentes. Digite novamente"
    }

    /**
     * Both password fields get the same message, because the rule applies to the pair.
     */
    override fun showPasswordLengthError() {
        textinput_password_one.error = "Use entre 8 e 16 caracteres. Utilize ao menos duas das op\u00e7\u00f5es: Letra mai\u00fascula, letra min\u00fascula, n\u00famero ou caractere especial (&*%\")."
        textinput_password_two.error = "Use entre 8 e 16 caracteres. Utilize ao menos duas das op\u00e7\u00f5es: Letra mai\u00fascula, letra min\u00fascula, n\u00famero ou caractere especial (&*%\")."
    }

    //////////////////////          MISC          //////////////////////////

    private fun clearFields() {
        edit_password_two.text?.clear()
        edit_password_one.text?.clear()
        edit_name.text?.clear()
        edit_email_domain.text?.clear()
    }

    /**
     * The toolbar arrow goes through onBackPressed only when home-as-up is enabled; otherwise the
     * default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                if (isHomeAsUpEnabled()) {
                    onBackPressed()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * super is not called, so back always opens the email list with the domain and finishes this
     * screen rather than popping the stack.
     */
    override fun onBackPressed() {
        trackEvent("voltar_fisico")
        val intent: Intent = Intent(this, EmailListActivity::class.java)
        intent.putExtra("domainName", domainName)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_box_email)
        // The view is attached before start so the presenter can call back into it.
        presenter.attachView(this)
        presenter.start()
        val extras = intent.extras
        // If the extra is absent, toString on null gives the text "null", so the suffix would read
        // "@null".
        domainName = extras?.getString("domainName").toString()
        trackScreen("criar_nova_caixa_email")
        setupListeners()
        setupErrorClearing()
    }

    override fun onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Any edit to a field disables its layout's error, hiding a message the presenter set earlier.
     */
    private fun setupErrorClearing() {
        edit_email_domain.addAfterTextChanged { textinput_email.isErrorEnabled = false }
        edit_name.addAfterTextChanged { textinput_name.isErrorEnabled = false }
        edit_password_one.addAfterTextChanged { textinput_password_one.isErrorEnabled = false }
        edit_password_two.addAfterTextChanged { textinput_password_two.isErrorEnabled = false }
    }

    /**
     * The toolbar shows this title, with the flag set to true.
     */
    override fun getToolbarTextConfig(): Pair<Boolean, String> = Pair(true, "E-mail Profissional")
}
