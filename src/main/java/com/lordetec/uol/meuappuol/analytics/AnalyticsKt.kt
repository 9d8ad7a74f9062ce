/*
 * Extension shorthands that pass the receiver to Analytics2 as the Activity or Context, with the
 * same defaults, so callers can write trackScreen(...) or trackEvent(...) directly.
 */
package com.lordetec.uol.meuappuol.analytics

import android.app.Activity
import android.content.Context

fun Activity.trackScreen(
    nameScreen: String,
    customDimen: Map<String, String> = hashMapOf()
) {
    Analytics2.trackScreen(this, nameScreen, customDimen)
}

fun Context.trackEvent(
    itemName: String,
    contentType: String = "",
    featureTag: String? = null,
    screenType: ScreenType? = null,
    customDimen: Map<String, String> = hashMapOf()
) {
    Analytics2.sendFirebaseEvent(this, itemName, contentType, featureTag, screenType, customDimen)
}
