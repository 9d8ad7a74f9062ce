package com.lordetec.uol.meuappuol.analytics

import android.app.Activity
import android.content.Context

/**
 * Tracking calls in the form the product screens use; they go through Analytics2 like the rest.
 */

/** An action on a screen, sent with the screen's event code as feature tag. */
fun Activity.trackAnalytics(action: String, event: String) {
    Analytics2.sendFirebaseEvent(this, action, featureTag = event)
}

/** An event sent with the product code (device) as feature tag. */
fun Context.logEvent(name: String, device: String) {
    Analytics2.sendFirebaseEvent(this, name, featureTag = device)
}

fun Activity.logScreenView(name: String) {
    Analytics2.trackScreen(this, name)
}
