/*
 * Dialog that offers to go to debit payment. The OK button opens DebitPaymentActivity and then
 * closes the dialog; the cancel button only closes it.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity

class DebtsDialogFragment : DialogFragment() {

    companion object{
        /**
         * Attaches an empty arguments Bundle; newInstance returns the same result.
         */
        fun create(): DebtsDialogFragment {
            val args = Bundle()
            val fragment = DebtsDialogFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance() = create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_debts_dialog, container, false)
    }

    /**
     * Both buttons are looked up in the inflated view and cast to MaterialButton. Each must exist
     * in fragment_debts_dialog with that type, or the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getView()?.findViewById<View>(ViewIds.btn_ok_dialog) as MaterialButton).setOnClickListener {
            val intent = Intent(requireContext(), DebitPaymentActivity::class.java)
            startActivity(intent)
            dismiss()
        }
        (getView()?.findViewById<View>(ViewIds.btn_cancel_dialog) as MaterialButton).setOnClickListener {
            dismiss()
        }

    }
}
