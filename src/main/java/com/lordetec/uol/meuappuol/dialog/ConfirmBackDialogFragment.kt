/*
 * Shows a modal that cannot be cancelled and has two buttons. The back button reports
 * onCloseRequested and logs an analytics event. The try-again button reports onConfirm and then
 * dismisses the modal. Each callback goes to the constructor's listener while it is still alive,
 * and otherwise to the host activity if it implements DialogListener.
 */
package com.lordetec.uol.meuappuol.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.binding.ModalPixPaymentErrorBinding
import java.lang.ref.WeakReference

class ConfirmBackDialogFragment(listener: DialogListener? = null) : DialogFragment() {

    companion object {
      /**
       * This handler does not dismiss the modal, so closing it is left to whoever handles
       * onCloseRequested.
       */
      private fun onBackClick(fragment: ConfirmBackDialogFragment, view: View) {
        (fragment.listenerRef.get() ?: fragment.activity as? DialogListener)?.onCloseRequested()
        // The event is logged only while the fragment is attached to a context.
        fragment.context?.let {
          it.trackEvent("voltar_contas", screenType = ScreenType.PIX)
        }
      }

      private fun onConfirmClick(fragment: ConfirmBackDialogFragment, view: View) {
        (fragment.listenerRef.get() ?: fragment.activity as? DialogListener)?.onConfirm()
        // Dismissal comes after the callback, so the listener runs while the modal is still
        // showing.
        fragment.dismiss()
      }
    }

    /**
     * Once the listener has been collected, get() returns null and callbacks fall back to the
     * activity.
     */
    private val listenerRef = WeakReference(listener)
    private lateinit var binding: ModalPixPaymentErrorBinding

    private val dialogWindow: Window?
      get() = dialog?.window

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      return super.onCreateDialog(savedInstanceState).apply {
        // The back key and taps outside the modal do nothing, so the two buttons are the only way
        // to act on it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
      }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
      // The dialog is created before onCreateView, so its window normally exists by this point.
      dialogWindow?.apply {
        setBackgroundDrawableResource(R.drawable.modal_rounded_corner)
      }

      binding = ModalPixPaymentErrorBinding.inflate(inflater, container, false)

      binding.buttonBackToPayment.setOnClickListener {
        onBackClick(this, it)
      }

      binding.buttonTryAgain.setOnClickListener {
        onConfirmClick(this, it)
      }

      return binding.root
    }

    override fun onStart() {
      super.onStart()
      // Applied in onStart, once the dialog window is in use; for example, a 1080 px wide screen
      // gives (918.0).toInt() = 918 px, and the height follows the content.
      val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
      dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
