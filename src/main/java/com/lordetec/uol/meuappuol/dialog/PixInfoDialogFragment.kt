/*
 * Shows a Pix success modal with a due date and a charge value passed in at construction. A
 * primary button reports onPrimaryAction, and a linked prefix in one text reports
 * onCloseRequested. Both callbacks go to the listener or, failing that, to the host activity, and
 * neither one dismisses the modal. The two values are stored in the arguments Bundle in the
 * initialiser and read back in onCreateView.
 */
package com.lordetec.uol.meuappuol.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.binding.ModalPixSuccessBinding
import java.lang.ref.WeakReference

class PixInfoDialogFragment(
  listener: DialogListener? = null,
  dueDate: String = "",
  chargeValue: String = ""
) : DialogFragment() {

    init {
      // Kept in the arguments, so a dialog the system restores shows them again.
      arguments = Bundle().apply {
        // These keys must match the getString calls in onCreateView.
        putString("dueDate", dueDate)
        putString("chargeValue", chargeValue)
      }
    }

    private val listenerRef = WeakReference(listener)
    private lateinit var binding: ModalPixSuccessBinding

    /**
     * This is called only from the clickable span in linkifyText.
     */
    private fun notifyListenerClose() {
      (listenerRef.get() ?: activity as? DialogListener)?.onCloseRequested()
    }

    // Turns the first 11 characters of the text into a clickable link
    private fun TextView.linkifyText() {
      // The spans are built on the current text, which must already hold at least 11 characters,
      // or setSpan throws IndexOutOfBoundsException.
      val fullText = this.text.toString()
      val spannable = SpannableString(fullText)

      val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          notifyListenerClose()
        }
      }

      // The colour span is added only while a context is attached, but the underline and click
      // spans are always added.
      this@PixInfoDialogFragment.context?.let {
        spannable.setSpan(
          ForegroundColorSpan(it.getColor(R.color.blue_info)),
          0,
          11,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      spannable.setSpan(
        UnderlineSpan(),
        0,
        11,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.setSpan(
        clickableSpan,
        0,
        11,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )

      this.text = spannable
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
      // link does nothing.
      this.movementMethod = LinkMovementMethod.getInstance()
    }

    private val dialogWindow: Window?
      get() = dialog?.window

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      return super.onCreateDialog(savedInstanceState).apply {
        // The modal cannot be cancelled, so it closes only through the button or the link.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
      }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
      dialogWindow?.apply {
        setBackgroundDrawableResource(R.drawable.modal_rounded_corner)
      }

      binding = ModalPixSuccessBinding.inflate(inflater, container, false)

      val root: ConstraintLayout = binding.root
      // The primary button reports onPrimaryAction, not onCloseRequested, which lets the caller
      // tell the two exits apart.
      binding.buttonBackToHomeScreen.setOnClickListener {
        (listenerRef.get() ?: activity as? DialogListener)?.onPrimaryAction()
      }

      binding.textPixCliqueAqui.apply {
        // This runs after inflation, so it links the text loaded from the layout.
        linkifyText()
      }

      // The values come from the arguments because the constructor parameters are not properties
      // and are gone after restore; a missing key leaves the text null.
      binding.textDatetimePixSuccess.text = requireArguments().getString("dueDate")
      binding.textPixValue.text = requireArguments().getString("chargeValue")

      return root
    }

    override fun onStart() {
      super.onStart()
      // For example, a 1080 px wide screen gives 918 px, and the height wraps the content.
      val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
      dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
