/*
 * Builds the navigation action from the instruction screen to the login screen. Callers use
 * ActionFactory.toLoginAction, which wraps two boolean flags in a private NavDirections. The
 * navigation component reads its action id and argument bundle, and its equals, hashCode and
 * toString treat actions with the same flags as one value.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lordetec.uol.meuappuol.R

class InstructionNavigation {

    private class VirtuolLoginAction(

        private val isInvalidCredentials: Boolean = false,
        private val moveToWebView: Boolean = false

    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_virtuolInstructionFragment_to_virtuolLoginFragment

        /**
         * Both flags are always written, even when false, under keys that must match the argument
         * names the login destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()

            with(result) {
                putBoolean("isInvalidCredentials", isInvalidCredentials)
                putBoolean("moveToWebView", moveToWebView)
            }

            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is VirtuolLoginAction)
                return false

            if (isInvalidCredentials != other.isInvalidCredentials)
                return false

            if (moveToWebView != other.moveToWebView)
                return false

            return true
        }

        override fun hashCode(): Int {
            // Each flag hashes as 1 or 0
            var result = if (isInvalidCredentials) 1 else 0

            // Folds in the second flag with the 31 multiplier, so (true, false) gives 31, (false,
            // true) gives 1 and (true, true) gives 32, keeping the one-flag cases apart.
            result = 31 * result + (if (moveToWebView) 1 else 0)

            return result
        }

        override fun toString(): String =
            "ActionVirtuolInstructionFragmentToVirtuolLoginFragment(" +
                    "isInvalidCredentials=$isInvalidCredentials" +
                    ", " +
                    "moveToWebView=$moveToWebView" +
                    ")"
    }

    companion object ActionFactory {

        fun toLoginAction(
            isInvalidCredentials: Boolean,
            moveToWebView: Boolean

        ): NavDirections =
            VirtuolLoginAction(isInvalidCredentials, moveToWebView)
    }
}
