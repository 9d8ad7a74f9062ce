/*
 * Shows a single-button error modal that cannot be cancelled. Its button reports onCloseRequested
 * to the listener or, failing that, to the host activity, and it does not dismiss the modal
 * itself. In onStart the width is set to 85 percent of the screen.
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
import com.lordetec.uol.meuappuol.binding.PixErrorModalBinding
import java.lang.ref.WeakReference

class OkDialogFragment(listener: DialogListener? = null) : DialogFragment() {

  /**
   * Held weakly. A dialog the system restores has none, and its taps go to the host activity.
   */
  private val listenerRef = WeakReference(listener)
  private lateinit var binding: PixErrorModalBinding

  private val dialogWindow: Window?
    get() = dialog?.window

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // Neither the back key nor an outside tap closes it, so the button is the only way out.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    dialogWindow?.apply {
      setBackgroundDrawableResource(R.drawable.modal_rounded_corner)
    }

    binding = PixErrorModalBinding.inflate(inflater, container, false)

    // The caller decides how to close the modal in response to this callback.
    binding.buttonBackToPayment.setOnClickListener {
      (listenerRef.get() ?: activity as? DialogListener)?.onCloseRequested()
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // For example, a 720 px wide screen gives 612 px.
    val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
    dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
