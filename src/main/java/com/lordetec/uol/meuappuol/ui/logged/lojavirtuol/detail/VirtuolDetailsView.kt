/*
 * Lists the screen callbacks the presenter invokes for loading, results and each error case;
 * details and domains may arrive null.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store

interface VirtuolDetailsView {
    fun showStore(nome: String?)
    fun showDomainsLoaded()
    fun hideLoading()
    fun showLoading()
    fun showInvalidCredentials()
    fun showDetailsError()
    fun showAuthError()
    fun showDetails(detail: Store.Detail?, domains: List<Store.Domain>?)
    fun showNoDomain()
}
