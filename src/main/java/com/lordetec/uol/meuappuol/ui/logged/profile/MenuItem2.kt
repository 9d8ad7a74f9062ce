/*
 * Pairs a string resource with a drawable resource for one profile menu row and supplies the fixed
 * menu list. The order in getMenuItems matters: ProfileFragment acts on a tapped row by its index,
 * so index 0 is new products and index 7 is exit.
 */
package com.lordetec.uol.meuappuol.ui.logged.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lordetec.uol.meuappuol.R

class MenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int
) {
    companion object MenuItemCompanion {
        fun getMenuItems() = listOf(
            MenuItem(R.string.profile_new_products, R.drawable.ic_bag),
            MenuItem(R.string.profile_how_to_use, R.drawable.ic_how_use),
            MenuItem(R.string.profile_apps, R.drawable.ic_four_squares),
            MenuItem(R.string.profile_evaluation, R.drawable.ic_star),
            MenuItem(R.string.profile_online_chat, R.drawable.ic_callcenter),
            MenuItem(R.string.profile_help, R.drawable.ic_chat_rounded),
            MenuItem(R.string.profile_about, R.drawable.ic_status_alert_about),
            MenuItem(R.string.profile_exit, R.drawable.ic_exit)
        )
    }
}
