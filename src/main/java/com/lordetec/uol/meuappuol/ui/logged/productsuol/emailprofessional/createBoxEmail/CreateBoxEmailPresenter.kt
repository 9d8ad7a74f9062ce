/*
 * Validates the create-box form, shows each field error on the attached view, and, when everything
 * passes, builds an EmailCreate and sends it through the interactor. validateAndCreate is the
 * entry point: it uses validatePasswords and isPasswordStrong, then createEmailBox, whose result
 * goes to onRequestResponse or onRequestError. attachView must run before any of these, because
 * every step reports through the lateinit view.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.email.settings.EmailCreate
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import okhttp3.ResponseBody
import retrofit2.Response

class CreateBoxEmailPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val createBoxIteractor: CreateBoxEmailInteractor
): BasePresenter<Any> {

    private val compositeDisposable = CompositeDisposable()
    lateinit var view: CreateBoxEmailView

    private val emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
            "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"

    private val emailPattern = Pattern.compile(
        emailRegex, Pattern.CASE_INSENSITIVE
    )

    private var emailCreate: EmailCreate? = null

    override fun attachView(view: Any) {

        // Throws ClassCastException if the object passed does not implement CreateBoxEmailView.
        this.view = view as CreateBoxEmailView
    }

    override fun start() {
    }

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added to it later, so a request started
        // after this call is cancelled at once.
        compositeDisposable.dispose()
    }

    fun validateAndCreate(
        userEmail: String,
        nameEmail: String,
        password: String,
        passwordConfirm: String,
        domainName: String
    ){
        // The checks never return early, so each failing check shows its own error, and isValid
        // only records that at least one check failed.
        var isValid = true

        val ext = "@$domainName"
        val myEmail = "$userEmail@$domainName"

        if (userEmail.isEmpty()){
            view.showEmptyEmailError()
            isValid = false
        }

        if (userEmail == ext){
            view.showEmptyUsernameError()
            isValid = false
        }

        // The emptiness guard stops an empty name from also raising the invalid-format error.
        if (userEmail.isNotEmpty() && !emailPattern.toRegex().matches(myEmail)){
            view.showInvalidEmailError()
            isValid = false
        }

        if (nameEmail.isEmpty()){
            view.showEmptyNameError()
            isValid = false
        }

        if (password.isEmpty()){
            view.showEmptyPasswordError()
            isValid = false
        }

        if(passwordConfirm.isEmpty()){
            view.showEmptyPasswordConfirmError()
            isValid = false
        }

        // Because && short-circuits, validatePasswords runs only when no field is empty and the
        // name is not just "@" plus the domain. It runs before isValid is read, so its error can
        // appear even when the format check has already failed.
        if (userEmail != ext && userEmail.isNotEmpty() && nameEmail.isNotEmpty() && password.isNotEmpty() && passwordConfirm.isNotEmpty()&& validatePasswords(
                password,
                passwordConfirm
            ) && isValid
        ){
            val domainExt = domainName
            val emailUS = userEmail.replace(domainExt, "").replace("@", "")

            val emailCreateObj =
                EmailCreate("", password, domainExt, emailUS, nameEmail)

            emailCreate = emailCreateObj;
            createEmailBox(emailCreateObj)
        }
    }

    fun createEmailBox(emailCreate: EmailCreate) {
        compositeDisposable.add(
            createBoxIteractor.createBoxEmail(emailCreate)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe {
                    // Loading is shown as soon as the request is subscribed, before any result
                    // arrives.
                    view.showLoading()
                }.doFinally {

                }.subscribe(
                    {
                        onRequestResponse(it)
                    },
                    {
                        onRequestError(it)
                    })
        )
    }

    fun onRequestError(throwable: Throwable) {
        view.showGenericError()
    }

    fun onRequestResponse(response: Response<ResponseBody>) {

        if (response.isSuccessful) {

            view.showSuccess()
        } else {

            // A non-successful response has its error body parsed as JSON into ServerError, which
            // the view then displays.
            val serverError: ServerError = Gson()
                .fromJson(
                    response.errorBody()?.string(),
                    ServerError::class.java
                )
            view.showServerError(serverError)

        }
    }

    fun validatePasswords(password: String, passwordConfirm: String): Boolean{

        // The mismatch check comes first, so a mismatched pair reports only the mismatch and skips
        // the strength check.
        if (password != passwordConfirm){
            view.showPasswordsMismatchError()
        return false
    }

    if(!isPasswordStrong(password)){
        view.showPasswordLengthError()
        return false
    }
    return true
}

// Requires at least two character classes and a length of 8 to 16
private fun isPasswordStrong(password: String): Boolean{

    val listOfValidators = listOf(
        "(?=.*[0-9])".toRegex().find(password),
        "(?=.*[a-z]+)".toRegex().find(password),
        "(?=.*[A-Z])".toRegex().find(password),
        "(?=.*[@#\$%^&+=.{}?!*><()\\-\\[\\]])".toRegex().find(password))

    // Counts how many of the four lookaheads (digit, lowercase, uppercase, listed symbol) find a
    // match. 'abcdefg1' has two classes and length 8, so it passes; 'abcdefgh' has only one class,
    // so it fails.
    val foundSequenceAtLeast = listOfValidators.filterNotNull().size

    if (foundSequenceAtLeast < 2){
        return false
    }

    if (password.length > 7 && password.length <= 16){
        return true
    }
    return false
    }

}
