/*
 * Shows the store login form, forwards its input to LoginStorePresenter and carries out the
 * presenter's callbacks through the VirtuolLoginView methods. onViewCreated wires the presenter to
 * this fragment, hands it the navigation arguments and attaches field listeners. Pressing confirm
 * submits the user, password, external store id and the status value last set by the presenter.
 * When the presenter reports a verified or configured store, a web view activity is opened for it.
 * An OK result from that activity makes the fragment ask the presenter to fetch the store saved in
 * preferences. Error callbacks mark all three fields red but put the message on only one.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent as logEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen as logScreenView
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.binding.LoginBinding as FragmentVirtuolLoginBinding
import com.lordetec.uol.meuappuol.text.hideFragmentKeyboard
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding as viewBinding
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class VirtuolLoginFragment : Fragment(R.layout.fragment_virtuol_login), VirtuolLoginView {
    /**
     * Sets a single-space error on the user and store id fields so they turn red without text,
     * while the password field carries the message; showInvalidCredentialsError does the same but
     * puts the message on the store id field.
     */
    override fun showInvalidPasswordError() {
        binding.textInputLayoutUser.apply {
            setErrorEnabled(true)
            setError(" ")
            setErrorIconDrawable(null)
        }
        binding.textInputLayoutPassword.setErrorEnabled(true)
        binding.textInputLayoutStoreId.apply {
            setErrorEnabled(true)
            setErrorIconDrawable(null)
        }
        binding.textInputLayoutPassword.setErrorIconDrawable(null)
        binding.textInputLayoutStoreId.setError(" ")
        binding.textInputLayoutPassword.setError(
            "Alguma informação não está correta. Tente novamente ou veja as instruções para recuperar o acesso.")
    }

    private val binding by viewBinding(FragmentVirtuolLoginBinding::bind)

    val presenter: LoginStorePresenter by inject()
    private val sharedPreferences: PreferencesStore by inject()

    private val navArgs by navArgs<VirtuolLoginFragmentArgs>()
    /**
     * Holds the value the presenter last passed to setLoginStatus; it stays at -1 until then and
     * is sent to submitLogin as storeId, so a login submitted before any status arrives carries
     * -1.
     */
    private var loginStatus: Int = -1

    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onStoreSelectionResult(result)
        }

    /**
     * Takes the store id from preferences, not from the result intent; results other than
     * RESULT_OK are dropped.
     */
    private fun onStoreSelectionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            this.onStoreIdLoaded(sharedPreferences.storeId)
        }
    }

    private fun onStoreIdLoaded(storeId: Long) {
        presenter.fetchStoreById(storeId)
    }

    private fun trackEvent(eventName: String) {
        // requireActivity throws when the fragment is not attached, so events fired after
        // detaching are skipped.
        if (!isAdded) return
        requireActivity().logEvent(eventName, contentType = "MULV")
    }

    fun trackScreen(screenName: String) {
        requireActivity().logScreenView(screenName)
    }

    /**
     * The store id goes both into the extras and into the URL path, so id 42 loads
     * .../store/42/redirto; the slide transition runs right after the launch.
     */
    private fun openStoreWebView(storeId: Long) {
        val intent = context?.let {
            it.intentFor<WebViewContainerActivity>()
                .putExtra("isStore", true)
                .putExtra("storeId", storeId)
                .putExtra("url", "https://storepanel.example/store/$storeId/redirto")
        }
        resultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Hides the keyboard before submitting; the fields are sent as raw text with no checks here.
     */
    private fun onLoginClicked(v: View) {
        hideFragmentKeyboard()
        presenter.submitLogin(
            user = binding.textFieldUser.text.toString(),
            password = binding.textFieldPassword.text.toString(),
            externalStoreId = binding.textFieldStoreId.text.toString(),
            storeId = loginStatus
        )
    }

    private fun onInstructionsClicked(v: View) {
        trackEvent("login_to_instruc_home")
        findNavController().navigate(
            VirtuolLoginNavActions.toInstructionsAction()
        )
    }

    override fun onStoreIdVerified(storeId: Long) {
        binding.textInputLayoutStoreId.setVisible()
        openStoreWebView(storeId)
    }

    /**
     * Unlike onStoreIdVerified, this hides the form behind the opened web view instead of showing
     * the store id field.
     */
    override fun onStoreConfigured(storeId: Long) {
        openStoreWebView(storeId)
        binding.formContainer.setInvisible()
    }

    override fun showInvalidCredentialsError() {
        // Makes the store id field visible first, so the message placed on it below can be seen.
        hideStoreIdInput()
        binding.textInputLayoutUser.apply {
            setErrorEnabled(true)
            setError(" ")
            setErrorIconDrawable(null)
        }
        binding.textInputLayoutPassword.setErrorEnabled(true)

        binding.textInputLayoutStoreId.apply {
            setErrorEnabled(true)
            setErrorIconDrawable(null)
        }
        binding.textInputLayoutPassword.setErrorIconDrawable(null)
        binding.textInputLayoutStoreId.setError(
            "Alguma informação não está correta. Tente novamente ou veja as instruções para recuperar o acesso.")
        binding.textInputLayoutPassword.setError(" ")
    }

    /**
     * Disabling the error on each layout removes both the red state and any message set by the
     * error methods.
     */
    override fun clearFieldErrors() {
        binding.textInputLayoutPassword.setErrorEnabled(false)
        binding.textInputLayoutUser.setErrorEnabled(false)
        binding.textInputLayoutStoreId.setErrorEnabled(false)
    }

    override fun showProgress() {
        binding.progressBar.setVisible()
    }

    override fun showEmptyFieldErrors() {
        binding.textInputLayoutUser.apply {
            setErrorEnabled(true)
            setErrorIconDrawable(null)
            setError(" ")
        }
        binding.textInputLayoutStoreId.apply {
            setErrorEnabled(true)
            setErrorIconDrawable(null)
        }
        binding.textInputLayoutPassword.apply {
            setErrorEnabled(true)
            setErrorIconDrawable(null)
        }
        // The message goes on the lowest visible field: the store id field when it is shown,
        // otherwise the password field, with the other fields marked by a blank error.
        if (binding.textInputLayoutStoreId.visibility == View.VISIBLE) {
            binding.textInputLayoutPassword.setError(" ")
            binding.textInputLayoutStoreId.setError("Verifique e preencha todos os campos")
        } else {
            binding.textInputLayoutPassword.setError("Verifique e preencha todos os campos")
        }
    }

    override fun hideProgress() {
        binding.progressBar.setInvisible()
    }

    override fun hideStoreIdInput() {
        binding.textInputLayoutStoreId.setVisible()
    }

    /**
     * Each watcher runs on every edit: emptying a field shows its own prompt, and typing into it
     * clears its error, including one set by the presenter's error callbacks.
     */
    fun setupListeners() {
        binding.buttonConfirm.setOnClickListener { v -> onLoginClicked(v) }

        binding.linearLayoutInstructions.setOnClickListener { v -> onInstructionsClicked(v) }

        binding.textFieldUser.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    binding.textInputLayoutUser.apply {
                        setErrorEnabled(true)
                        setErrorIconDrawable(null)
                        setError("Informe o usuário da loja")
                    }
                } else {
                    binding.textInputLayoutUser.setErrorEnabled(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.textFieldPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    binding.textInputLayoutPassword.apply {
                        setErrorEnabled(true)
                        setErrorIconDrawable(null)
                        setError("Informe a senha da loja")
                    }
                } else {
                    binding.textInputLayoutPassword.setErrorEnabled(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.textFieldStoreId.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    binding.textInputLayoutStoreId.apply {
                        setErrorEnabled(true)
                        setErrorIconDrawable(null)
                        setError("Informe o identificador da loja")
                    }
                } else {
                    binding.textInputLayoutStoreId.apply {
                        setErrorEnabled(false)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun navigateToInstructions() {
        findNavController().navigate(
            VirtuolLoginNavActions.toInstructionsAction()
        )
    }

    override fun showStatusError() {
        Toast.makeText(
            requireContext(),
            "Não foi possível verificar o status da loja, tente novamente mais tarde.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view and lifecycle are set before start so the presenter has a target for any
        // callbacks it issues while starting.
        presenter.view = this
        presenter.lifecycle = lifecycle
        presenter.start()
        // Passes the two navigation flags received from the previous screen into the presenter's
        // initial state.
        presenter.handleStartState(
            isPasswordInvalid = navArgs.moveToWebView,
            isPasswordEnabled = navArgs.isInvalidCredentials
        )
        // Listeners are attached only after the view exists, since they reference the binding's
        // views.
        setupListeners()
        trackScreen("virt_login")
    }

    override fun navigateToDetails() {
        trackEvent("login_to_details")
        findNavController().navigate(
            VirtuolLoginNavActions.toLoggedBaseAction()
        )
    }

    /**
     * Called by the presenter; the stored value is read on the next confirm press.
     */
    override fun setLoginStatus(value: Int) {
        loginStatus = value
    }
}
