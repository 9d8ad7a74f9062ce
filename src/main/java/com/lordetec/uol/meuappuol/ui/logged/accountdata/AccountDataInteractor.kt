package com.lordetec.uol.meuappuol.ui.logged.accountdata

import com.lordetec.uol.meuappuol.data.contactus.DataUser
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Interactor class responsible for fetching user data from a remote API.
 * This class interacts with the [UserDataHttpApi] to retrieve user data and pass it to the [AccountDataPresenter].
 *
 * @property userDataHttpApi The API interface used to fetch user data.
 */
class AccountDataInteractor(private val userDataHttpApi: UserDataHttpApi) {

    /**
     * Fetches user data from the API using the provided tokens.
     * This method makes a network call using the token for authentication,
     * and the account token to identify the user.
     * The result is then passed back to the [AccountDataPresenter].
     *
     * @param accountDataPresenter The presenter responsible for managing the user account functionalities.
     * @param token The authorization token used to authenticate the API request.
     * @param tokenUol The account token used to identify the user in the API request.
     */
    fun fetchUserData(accountDataPresenter: AccountDataPresenter, token: String, tokenUol: String) {
        // tokenUol is wrapped in ServerToken and sent as the request body, while token is passed
        // as its own argument. The call is enqueued, so this returns at once. Retrofit on Android
        // delivers the callback on the main thread, where the presenter updates the views.
        val serverToken = ServerToken(tokenUol)

        // Sends the API request to retrieve user data, passing the authorization token and account token.
        userDataHttpApi.findDataUser(token, serverToken).enqueue(UserDataCallback(accountDataPresenter))
    }

    /**
     * Callback implementation to handle the result of the API request.
     * This class handles both success and failure responses from the [UserDataHttpApi].
     *
     * @property presenter The presenter that manages the user account functionalities.
     */
    private class UserDataCallback(private val presenter: AccountDataPresenter) : Callback<DataUser> {

        /**
         * Called when the API request fails due to a network error or other exceptions.
         * This method passes the failure details to the presenter.
         *
         * @param call The original API call.
         * @param t The throwable representing the error that occurred.
         */
        override fun onFailure(call: Call<DataUser>, t: Throwable) {
            // Network errors and other exceptions arrive here with no status code.
            presenter.showFailure(t)
        }

        /**
         * Called when the API request returns a response.
         * If the response is successful and contains user data, it is passed to the presenter.
         * Otherwise the HTTP status code is passed to the presenter.
         *
         * @param call The original API call.
         * @param response The response from the API containing the user data.
         */
        override fun onResponse(call: Call<DataUser>, response: Response<DataUser>) {
            // A success with a null body calls nothing on the presenter, so the view keeps
            // whatever it showed before.
            if (response.isSuccessful) {

                // If the response contains valid user data, pass it to the presenter.
                response.body()?.let {
                    presenter.showUserData(it)
                }
            } else {

                // If the response indicates an HTTP error, pass the status code to the presenter.
                presenter.showHttpError(response.code())
            }
        }
    }
}
