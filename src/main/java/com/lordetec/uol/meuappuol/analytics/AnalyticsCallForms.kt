package com.lordetec.uol.meuappuol.analytics

import android.app.Activity

/** A screen view tagged with the client area, sent as a custom dimension. */
fun Activity.trackScreen(pageName: String, clientData: String) =
    trackScreen(pageName, mapOf("client_data" to clientData))
