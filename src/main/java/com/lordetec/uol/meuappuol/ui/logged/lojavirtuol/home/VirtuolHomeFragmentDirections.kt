/*
 * Builds the navigation actions that leave the home screen. Three of them wrap a fixed action id
 * and carry no arguments. The login action carries two Boolean flags, which a private data class
 * packs into a Bundle when the navigation component asks for its arguments.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class VirtuolHomeFragmentDirections private constructor() {
    companion object {
        fun actionToEmptyDomainInstructionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtuolHomeFragment_to_emptyDomainInstructionFragment)

        fun actionToVirtuolInstructionHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtuolHomeFragment_to_virtuolInstructionHomeFragment)

        fun actionToVirtuolLoggedBaseActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtuolHomeFragment_to_virtuolLoggedBaseActivity)

        /**
         * Both flags default to false, so a call with no arguments yields a bundle holding
         * isInvalidCredentials=false and moveToWebView=false.
         */
        fun actionToVirtuolLoginFragment(
            isInvalidCredentials: Boolean = false,
            moveToWebView: Boolean = false
        ): NavDirections = ActionVirtuolHomeFragmentToVirtuolLoginFragment(isInvalidCredentials, moveToWebView)
    }

    private data class ActionVirtuolHomeFragmentToVirtuolLoginFragment(
        val isInvalidCredentials: Boolean = false,
        val moveToWebView: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_virtuolHomeFragment_to_virtuolLoginFragment

        /**
         * Builds a new Bundle on every call. The key strings are the argument names the login
         * destination reads, so they must stay in step with it.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isInvalidCredentials", this.isInvalidCredentials)
            result.putBoolean("moveToWebView", this.moveToWebView)
            return result
        }
    }
}
