package com.lordetec.uol.meuappuol.text

import android.content.Context
import android.widget.Toast
import timber.log.Timber

/**
 * Short messages to the user and log lines under a tag.
 */
object ToastUtils {
    fun log(tag: String, message: String) = Timber.tag(tag).i(message)

    fun logDebug(tag: String, message: String) = Timber.tag(tag).d(message)

    fun showToast(context: Context, message: String) =
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
