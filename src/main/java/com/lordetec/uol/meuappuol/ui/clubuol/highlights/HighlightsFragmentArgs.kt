/*
 * Holds the five navigation arguments of HighlightsFragment, each with a default. fromBundle
 * rebuilds them from a Bundle: a key that is absent takes the same default as the constructor,
 * while a String key that is present but null is rejected. For example, a bundle holding only
 * isFilter = true gives ("pra-voce", "Pra você", true, 0, " ").
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A Bundle's wrapper for [HighlightsFragment]
 */
data class HighlightsFragmentArgs(
    val desCategoryParam: String = "pra-voce",
    val desCategoryName: String = "Pra você",
    val isFilter: Boolean = false,
    val selectedItem: Int = 0,
    val notification: String = " "
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HighlightsFragmentArgs {
            // The class loader is set before any value is read, so that reading the bundle can
            // resolve this module's classes.
            bundle.setClassLoader(HighlightsFragmentArgs::class.java.classLoader)
            val __desCategoryParam : String
            if (bundle.containsKey("desCategoryParam")) {
                // The key being present is not enough: an explicit null here throws
                // IllegalArgumentException rather than falling back to the default.
                __desCategoryParam = bundle.getString("desCategoryParam")
                    ?: throw IllegalArgumentException("Argument \"desCategoryParam\" is marked as non-null but was passed a null value.")
            } else {
                __desCategoryParam = "pra-voce"
            }
            val __desCategoryName : String
            if (bundle.containsKey("desCategoryName")) {
                __desCategoryName = bundle.getString("desCategoryName")
                    ?: throw IllegalArgumentException("Argument \"desCategoryName\" is marked as non-null but was passed a null value.")
            } else {
                __desCategoryName = "Pra você"
            }
            // Primitive values cannot be null, so only the key's presence decides between the
            // stored value and the default.
            val isFilter : Boolean = if (bundle.containsKey("isFilter")) {
                bundle.getBoolean("isFilter")
            } else {
                false
            }
            val selectedItem : Int = if (bundle.containsKey("selectedItem")) {
                bundle.getInt("selectedItem")
            } else {
                0
            }
            val notification : String
            if (bundle.containsKey("notification")) {
                notification = bundle.getString("notification")
                    ?: throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
            } else {
                // The default is a single space, not an empty string, and it matches the
                // constructor default.
                notification = " "
            }
            return HighlightsFragmentArgs(__desCategoryParam, __desCategoryName, isFilter, selectedItem, notification)
        }
    }
}
