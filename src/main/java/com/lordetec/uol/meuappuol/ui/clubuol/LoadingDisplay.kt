package com.lordetec.uol.meuappuol.ui.clubuol

/**
 * Display loading in a view.
 */
interface LoadingDisplay {

    /**
     * Same methods as LoadingView, but it is a separate type, so implementing one does not
     * implement the other.
     */
    fun showLoading()
    fun hideLoading()

}
