/*
 * Callbacks a presenter uses to drive the home screen: showing stores or the empty and
 * invalid-credential states, navigating, and toggling progress.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store

interface VirtuolHomeView {

    fun showStores()

    fun navigateToLogin()

    fun openStore(store: Store)

    fun showEmptyState()

    fun navigateToInstructions()

    fun navigateToDomainInstructions()

    fun showInvalidCredentials()

    fun showProgress()

    fun hideProgress()
}
