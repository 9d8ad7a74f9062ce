package com.lordetec.uol.meuappuol.di

import android.os.Handler
import android.os.Looper
import k.a.b.e.a

internal object MainHandlerProvider : (a) -> Handler {
    override fun invoke(parametersDefinition: a): Handler {
        // Bound to the main looper, so posted work runs on the UI thread.
        return Handler(Looper.getMainLooper())
    }
}
