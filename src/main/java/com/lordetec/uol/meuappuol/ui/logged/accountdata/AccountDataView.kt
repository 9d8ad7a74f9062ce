package com.lordetec.uol.meuappuol.ui.logged.accountdata

import com.lordetec.uol.meuappuol.data.contactus.DataUser

/**
 * Interface representing the user account functionalities.
 */
interface AccountDataView {

    /**
     * Displays error information when an exception or error code occurs.
     *
     * @param e The throwable associated with the error (nullable).
     * @param statusCode The HTTP status code of the error.
     */
    fun showError(e: Throwable?, statusCode: Int)

    /**
     * Displays user data obtained from the API.
     *
     * @param data The user's data encapsulated in a [DataUser] object (nullable).
     */
    fun showUserData(data: DataUser?)
}
