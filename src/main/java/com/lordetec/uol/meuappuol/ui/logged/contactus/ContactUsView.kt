package com.lordetec.uol.meuappuol.ui.logged.contactus

import com.lordetec.uol.meuappuol.presentation.base.view.BaseView

/**
 * Screen callbacks the presenter drives. The implementing activity must call showUploadLoading before
 * hideUploadLoading.
 */
interface ContactUsView : BaseView {
    fun showSendSuccess()
    fun showSendFailure()
    fun hideUploadLoading()
    fun showAttachments(retMap: MutableMap<String, Any>)
    fun showUploadLoading()
    fun showAttachError()
    fun showMessage(message: String)
    fun showContactOptions(loadContactOptions: Triple<List<String>, List<String>, List<String>>)
}
