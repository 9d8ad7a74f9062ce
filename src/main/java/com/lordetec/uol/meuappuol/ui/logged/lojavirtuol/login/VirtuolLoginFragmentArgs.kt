/*
 * Carries the two boolean flags the login screen receives through navigation, read from a Bundle
 * with false for any missing key.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class VirtuolLoginFragmentArgs(
    val isInvalidCredentials: Boolean = false,
    val moveToWebView: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VirtuolLoginFragmentArgs {
            bundle.classLoader = VirtuolLoginFragmentArgs::class.java.classLoader
            // __redirectAccess holds the isInvalidCredentials value; for example, a bundle with
            // only moveToWebView=true yields (false, true).
            val __redirectAccess: Boolean
            if (bundle.containsKey("isInvalidCredentials")) {
                __redirectAccess = bundle.getBoolean("isInvalidCredentials")
            } else {
                __redirectAccess = false
            }
            val __moveToWebView =
                if (bundle.containsKey("moveToWebView")) bundle.getBoolean("moveToWebView")
                else false
            return VirtuolLoginFragmentArgs(__redirectAccess, __moveToWebView)
        }
    }
}
