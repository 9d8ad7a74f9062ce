/*
 * Supplies the two navigation directions the login fragment follows, one to the instructions home
 * screen and one to the logged base activity; neither carries arguments, since both are
 * ActionOnlyNavDirections.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class VirtuolLoginNavActions {
    companion object {
        fun toInstructionsAction(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_virtuolLoginFragment_to_virtuolInstructionHomeFragment
            )
        }

        fun toLoggedBaseAction(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_virtuolLoginFragment_to_virtuolLoggedBaseActivity
            )
        }
    }
}
