package com.lordetec.uol.meuappuol.ui.clubuol

/**
 * Display loading in a view.
 */
interface LoadingView {

    /**
     * ClubBaseActivity implements this by toggling the shared view_loading_dark overlay.
     */
    fun showLoading()
    fun hideLoading()

}
