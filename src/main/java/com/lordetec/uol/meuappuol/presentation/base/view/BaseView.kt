package com.lordetec.uol.meuappuol.presentation.base.view

/**
 * Base Interface for going into repeat behaviour and not write that code all the time.
 */
interface BaseView {

    /**
     * BaseActivity implements these by toggling views found by id.
     */
    fun showLoading()
    fun hideLoading()
    fun showServerError()
    fun hideServerError()
}
