/*
 * Rebuilds the home screen's navigation arguments from a Bundle. A missing "status" key falls back
 * to "F", while a key that is present with a null value is rejected with IllegalArgumentException.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class VirtuolHomeFragmentArgs(
    val status: String = "F"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VirtuolHomeFragmentArgs {
            // Sets the class loader before any read, so the bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = VirtuolHomeFragmentArgs::class.java.classLoader
            val __status : String?
            if (bundle.containsKey("status")) {
                __status = bundle.getString("status")
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                __status = "F"
            }
            return VirtuolHomeFragmentArgs(__status)
        }
    }
}
