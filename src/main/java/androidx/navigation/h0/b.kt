@file:JvmName("b")

package androidx.navigation.h0

import android.view.MenuItem
import androidx.navigation.NavController

/**
 * Passes this item and [navController] to [c.c] and returns its result.
 */
public fun MenuItem.a(navController: NavController): Boolean =
    c.c(this, navController)
