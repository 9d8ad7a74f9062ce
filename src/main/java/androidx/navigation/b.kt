/*
 * Extension that returns the NavController for the view viewId in this Activity.
 */
@file:JvmName("b")

package androidx.navigation

import android.app.Activity

fun Activity.a(viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
