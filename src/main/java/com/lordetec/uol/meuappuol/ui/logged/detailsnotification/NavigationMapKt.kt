package com.lordetec.uol.meuappuol.ui.logged.detailsnotification

import com.lordetec.uol.meuappuol.AppApplication

/**
 * The app-wide navigation map (AppApplication.savedMap) that MenuLoggedActivity reads on resume:
 * key 0 holds the action code, key 1 the bottom tab.
 */
internal fun AppApplication.Companion.getNavigationMap(): MutableMap<Int, Int> = AppApplication.savedMap

/**
 * Keeps a club coupon link in AppApplication.savedText, which MenuLoggedActivity opens for tab code 10.
 */
internal fun AppApplication.Companion.setCouponLink(link: String) {
    AppApplication.savedText = link
}
