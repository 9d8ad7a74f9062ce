/*
 * Builds the navigation actions that leave the instruction home screen. The login action carries
 * two boolean flags in its argument bundle, and both are false unless given. The steps action
 * carries no arguments and only names its action id. The constructor is private, so callers use
 * the companion factories.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class VirtuolInstructionHomeDirections private constructor() {
    companion object {
        fun toLoginFragment(isInvalidCredentials: Boolean = false, moveToWebView: Boolean = false): NavDirections =
            ActionVirtuolInstructionHomeFragmentToVirtuolLoginFragment(isInvalidCredentials, moveToWebView)

        fun toInstructionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtuolInstructionHomeFragment_to_virtuolInstructionFragment)
    }

    private data class ActionVirtuolInstructionHomeFragmentToVirtuolLoginFragment(
        val isInvalidCredentials: Boolean = false,
        val moveToWebView: Boolean = false
    ) : NavDirections {
        /**
         * A fresh Bundle is built on each call, holding both flags even when they are false.
         */
        override fun getArguments() = Bundle().apply {
            putBoolean("isInvalidCredentials", isInvalidCredentials)
            putBoolean("moveToWebView", moveToWebView)
        }

        override fun getActionId() = R.id.action_virtuolInstructionHomeFragment_to_virtuolLoginFragment
    }
}
