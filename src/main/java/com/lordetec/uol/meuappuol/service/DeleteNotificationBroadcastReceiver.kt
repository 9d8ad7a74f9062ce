/*
 * Records that the user dismissed a push notification, using the delete intent that
 * NotificationActionReceiver attaches to each notification. It reads the title and id extras,
 * normalizes the raw title, and passes them to the shared tracking method. If the context or
 * extras are missing, nothing happens.
 */
package com.lordetec.uol.meuappuol.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.utils.BoletoTextFormatter

class DeleteNotificationBroadcastReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.let { extras ->
            val title = extras.getString("title")

            context?.let {
                // trackNotificationClick drops the event if the id or the normalized title is
                // null.
                NotificationActionReceiver.trackNotificationClick(
                    context.getString(R.string.analytics_event_delete_notiification),
                    extras.getString("idNotificacao"),
                    BoletoTextFormatter.normalizeBoletoDueDate(title),
                    context
                )
            }
        }
    }
}
