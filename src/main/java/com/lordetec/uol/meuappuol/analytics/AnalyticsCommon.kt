package com.lordetec.uol.meuappuol.analytics

import android.app.Activity
import android.content.Context

/**
 * Event in the label/action/category form the older screens use; it goes to Firebase with the
 * action as content type and the category (or feature code) as feature tag.
 */
fun Context.logEvent(
    eventName: String,
    action: String = "",
    category: String? = null,
    feature: String? = null
) {
    Analytics2.sendFirebaseEvent(this, eventName, action, category ?: feature)
}

/**
 * Screen view sent from a plain Context (an adapter's, for example): a screen view when the context
 * is an activity, otherwise an event under the same name.
 */
fun Context.trackScreen(name: String, category: String) {
    if (this is Activity) {
        Analytics2.trackScreen(this, name, hashMapOf("category" to category))
    } else {
        Analytics2.sendFirebaseEvent(this, name, featureTag = category)
    }
}

/**
 * Function form of Activity.trackScreen, for fragments that pass their activity.
 */
fun trackScreen(activity: Activity, nameScreen: String) {
    Analytics2.trackScreen(activity, nameScreen)
}
