/*
 * Lists the callbacks the login presenter uses to drive the login screen: progress, field errors,
 * opening the store web view, status and navigation.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

interface VirtuolLoginView {
    fun onStoreIdVerified(storeId: Long)
    fun onStoreConfigured(storeId: Long)
    fun showInvalidCredentialsError()
    fun clearFieldErrors()
    fun showProgress()
    fun showEmptyFieldErrors()
    fun hideProgress()
    fun navigateToInstructions()
    fun showStatusError()
    fun navigateToDetails()
    fun showInvalidPasswordError()
    fun setLoginStatus(status: Int)
    fun hideStoreIdInput()
}
