/*
 * Extension that hands this BottomNavigationView and navController to c.d and returns what it
 * returns.
 */
@file:JvmName("a")

package androidx.navigation.h0

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.a(navController: NavController) =
    c.d(this, navController)
