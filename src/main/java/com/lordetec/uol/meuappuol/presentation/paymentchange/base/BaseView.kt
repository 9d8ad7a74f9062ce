/*
 * Loading-indicator calls that ChangePaymentView and any other extending view must implement.
 */
package com.lordetec.uol.meuappuol.presentation.paymentchange.base

interface BaseView {

    fun showLoading()

    fun hideLoading()

}
