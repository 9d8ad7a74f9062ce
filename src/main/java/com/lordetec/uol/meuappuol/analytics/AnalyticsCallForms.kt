package com.lordetec.uol.meuappuol.analytics

import android.app.Activity
import android.content.Context

/**
 * The call forms the screens use on top of AnalyticsKt: an event tagged with the screen it comes
 * from or with its category, and a screen view tagged with the client area. Each tag is sent as a
 * custom dimension.
 */
fun Context.trackEvent(itemName: String, screenName: String) =
    trackEvent(itemName, customDimen = mapOf("screen_name" to screenName))

fun Context.trackEvent(itemName: String, screenName: String = "", category: String) =
    trackEvent(
        itemName,
        customDimen = if (screenName.isEmpty()) mapOf("category" to category)
        else mapOf("screen_name" to screenName, "category" to category)
    )

fun Activity.trackScreen(pageName: String, clientData: String) =
    trackScreen(pageName, mapOf("client_data" to clientData))
