/*
 * Extension that returns the NavController found for this View.
 */
@file:JvmName("f0")

package androidx.navigation

import android.view.View

fun View.a(): NavController =
    Navigation.findNavController(this)
