/*
 * Contract for screens that can show and hide a loading indicator.
 */
package com.lordetec.uol.meuappuol.base2

interface LoadingView {
    fun showLoading()
    fun hideLoading()
}
