/*
 * Finishes its host activity as soon as it is attached, after clearing the window background. It
 * inflates no view of its own.
 */
package com.lordetec.uol.meuappuol.ui.clubuol

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

class FinishFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.setBackgroundDrawable(null)
        view?.background = null
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
