package com.lordetec.uol.meuappuol.ui.logged.accountdata

import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

/**
 * Presenter class that handles fetching and displaying user data.
 * This class interacts with the [AccountDataInteractor] to fetch the data and
 * communicates with the [AccountDataView] to update the UI.
 *
 * @param accountDataIterator The interactor responsible for fetching user data.
 */
class AccountDataPresenter(private val accountDataIterator: AccountDataInteractor) : BasePresenter<Any> {

    /**
     * AccountDataActivity assigns this directly in onResume and does not go through attachView.
     * Any call made before that throws UninitializedPropertyAccessException.
     */
    lateinit var view: AccountDataView
    /**
     * Nothing in this class changes errorCode, so showFailure always reports 0. A 0 code with a
     * non-null throwable marks a request that failed without an HTTP response.
     */
    private var errorCode = 0

    /**
     * Fetches user data by calling the interactor and passing the necessary tokens.
     *
     * @param tokenBackend The backend token used to authenticate the request.
     * @param tokenUol The account token identifying the user.
     */
    fun fetchData(tokenBackend: String, tokenUol: String) {
        accountDataIterator.fetchUserData(this, tokenBackend, tokenUol)
    }

    /**
     * Attaches the view to the presenter.
     *
     * @param view The view to attach (must be an instance of [AccountDataView]).
     */
    override fun attachView(view: Any) {
        // This is an unchecked cast. Any object that does not implement AccountDataView throws
        // ClassCastException.
        this.view = view as AccountDataView
    }

    /**
     * Displays an error message to the user based on the HTTP status code.
     *
     * @param statusCode The HTTP status code that triggered the error.
     */
    fun showHttpError(statusCode: Int) {
        // HTTP errors always pass a null throwable, which is how they differ from failures
        // reported by showFailure.
        view.showError(null, statusCode)
    }

    /**
     * Displays a failure message when the data fetch fails due to a throwable exception.
     *
     * @param t The exception that caused the failure.
     */
    fun showFailure(t: Throwable) {
        view.showError(t, errorCode)
    }

    /**
     * Updates the view with the user data fetched from the API.
     *
     * @param item The user data to display.
     */
    fun showUserData(item: DataUser) {
        view.showUserData(item)
    }

    /**
     * Starts any necessary processes for the presenter; nothing is needed here.
     */
    override fun start() {
    }
}
