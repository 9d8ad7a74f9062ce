/*
 * Contract for showing and hiding a loading indicator; BaseActivity toggles a view's visibility.
 */
package com.lordetec.uol.meuappuol.base

interface LoadingView {
    fun hideLoading()
    fun showLoading()
}
