package com.lordetec.uol.meuappuol.ui.logged.contactus

import com.lordetec.uol.meuappuol.presentation.base.view.BaseView

/**
 * Screen callbacks the presenter drives. The implementing activity must call showLoading2 before
 * hideLoading3.
 */
interface ContactUsView : BaseView {
    fun showSendSuccess()
    fun showSendFailure()
    fun hideLoading3()
    fun showAttachments(retMap: MutableMap<String, Any>)
    fun showLoading2()
    fun showAttachError()
    fun showMessage(message: String)
    fun showContactOptions(loadContactOptions: Triple<List<String>, List<String>, List<String>>)
}
