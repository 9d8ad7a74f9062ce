/*
 * Fragment used as a navigation endpoint. Once it is attached to a host, it clears the window
 * background and starts MenuLoggedActivity, which hands control back to the logged-in menu.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity

class VirtuolFinishFragment : Fragment()  {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.setBackgroundDrawable(null)
        view?.background = null
        val intentActivityLoja = Intent(requireContext(), MenuLoggedActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing MenuLoggedActivity in the task.
        intentActivityLoja.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        startActivity(intentActivityLoja)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
