/*
 * Lists the callbacks the create-box presenter uses to report loading, success, each form
 * validation error, a generic failure, and an error parsed from the server response.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import com.lordetec.uol.meuappuol.data.contactus.ServerError
import com.lordetec.uol.meuappuol.base.LoadingView

interface CreateBoxEmailView: LoadingView {

    override fun showLoading()
    fun showSuccess()
    fun showGenericError()
    fun showEmptyNameError()
    fun showEmptyEmailError()
    fun showEmptyUsernameError()
    fun showInvalidEmailError()
    fun showEmptyPasswordError()
    fun showEmptyPasswordConfirmError()
    fun showPasswordsMismatchError()
    fun showPasswordLengthError()
    fun showServerError(error: ServerError)
}
