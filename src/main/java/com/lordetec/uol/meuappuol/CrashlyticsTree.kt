/*
 * Timber tree that prints VERBOSE, DEBUG and INFO lines to logcat and records every higher
 * priority in Crashlytics as a non-fatal exception, with the priority, tag and message set as
 * custom keys.
 */
package com.lordetec.uol.meuappuol

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            Log.println(priority, tag, message)
        } else {
            val crashlytics = FirebaseCrashlytics.getInstance()

            crashlytics.setCustomKey(
                "priority",
                priority
            )

            // When the tag is null, the tag key is not set, so it keeps its previous value.
            if (tag != null) {
                crashlytics.setCustomKey(
                    "tag",
                    tag
                )
            }

            crashlytics.setCustomKey(
                "message",
                message
            )

            // With no throwable, the message is wrapped in a new Exception so that there is
            // something to record.
            if (t == null) {
                crashlytics.recordException(Exception(message))
            } else {
                crashlytics.recordException(t)
            }
        }
    }
}
