/*
 * Builds the navigation actions that lead away from the store details screen. Two actions carry no
 * arguments, while the login action packs its two flags into a Bundle for its destination. The
 * private constructor leaves the companion's factories as the only way to get these actions.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class VirtuolDetailsFragmentDirections private constructor() {
  private data class ActionVirtuolDetailsFragmentToVirtuolLoginFragment(
    val isInvalidCredentials: Boolean = false,
    val moveToWebView: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_virtuolDetailsFragment_to_virtuolLoginFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These Bundle keys must match the argument names the login destination reads.
      result.putBoolean("isInvalidCredentials", this.isInvalidCredentials)
      result.putBoolean("moveToWebView", this.moveToWebView)
      return result
    }
  }

  companion object {
    fun emptyDomainInstructionAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virtuolDetailsFragment_to_emptyDomainInstructionFragment)

    fun instructionHomeAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virtuolDetailsFragment_to_virtuolInstructionHomeFragment)

    /**
     * Both flags are false when omitted.
     */
    fun virtuolLoginAction(isInvalidCredentials: Boolean = false, moveToWebView: Boolean = false):
        NavDirections = ActionVirtuolDetailsFragmentToVirtuolLoginFragment(isInvalidCredentials,
        moveToWebView)
  }
}
