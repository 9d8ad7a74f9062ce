/*
 * Turns incoming Firebase data messages into system notifications and logs analytics for them.
 * onMessageReceived pulls the fields out of the data map. dispatchNotification makes sure the
 * channel exists and picks the tap target: a browser URL or the splash screen with all fields
 * attached. showNotification builds and posts the notification with tap and dismiss intents, then
 * records a receive event. A process-wide counter links each posted notification to its delete
 * intent and splash action.
 */
package com.lordetec.uol.meuappuol.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.sanitizeHtml
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashActivity

class NotificationActionReceiver : FirebaseMessagingService() {

    companion object {
        /**
         * The counter lives in the companion, so every service instance in the process shares it,
         * and it starts again at 0 when the process restarts. It serves as the notify id, the
         * delete request code and part of the splash action.
         */
        private var notificationId = 0
        /**
         * The event is sent and logged only when context, id and title are all non-null. The id
         * becomes cd_product_id and the title becomes cd_product_name.
         */
        fun trackNotificationClick(action: String, id: String?, title: String?, context: Context?) {
            context?.let {
                if (id != null && title != null) {
                    Analytics2.sendFirebaseEvent(
                        context,
                        action,
                        customDimen = mapOf(
                            "cd_product_id" to id,
                            "cd_product_name" to title
                        )
                    )

                    ToastUtils.log(
                        "NotificationActionReceiver::notificationEventClickAnalytics",
                        "notification metrics action=[$action] id=[$id] title[$title]"
                    )
                }
            }
        }
    }

    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal.
     */
    private val idDefaultChannelId = "chennel"
    private val idDefaultChannelName = "Geral"

    /**
     * On versions before API 26 this does nothing, since notification channels don't exist there;
     * it is called for every message.
     */
    private fun createChannel(idChannel: String, nameChannel: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                idChannel,
                nameChannel,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                setShowBadge(true)
                importance = NotificationManager.IMPORTANCE_DEFAULT
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)
            }

            notificationManager.createNotificationChannel(channel)
        }
    }


    private fun showNotification(
        id: String?,
        body: String?,
        intent: Intent,
        title: String?
    ) {

        // The big text style lets a long body expand instead of being cut to one line.
        val bigTextStyle = NotificationCompat.BigTextStyle()

        bigTextStyle.bigText(body)

        intent.apply {
            //Caso a activity já esteja em execução, ela será movida para o topo da pilha e chamará o método onNewIntent(Intent)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            //Se a activity já estiver no topo da pilha, ela não será recriada
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Request code 0 with FLAG_ONE_SHOT means the tap intent can be sent once. Notifications
        // stay apart because their intents differ in data or action.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // The raw title goes out unsanitized; the delete receiver normalizes it itself.
        val deleteIntent =
            Intent(this, DeleteNotificationBroadcastReceiver::class.java).apply {
                putExtra("title", title)
                putExtra("idNotificacao", id)
            }

        // Using the counter as request code gives each notification its own delete PendingIntent.
        // PendingIntents are matched by request code and intent, not extras, so a shared code
        // would reuse the first one's title and id.
        val deletePendingIntent =
            PendingIntent.getBroadcast(
                this,
                notificationId,
                deleteIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            NotificationCompat.Builder(this, idDefaultChannelId).apply {
                setSmallIcon(R.drawable.ic_bola_uol)
                setContentTitle(title)
                setContentText(body)
                setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notification))
                color = ContextCompat.getColor(applicationContext, R.color.orangey_yellow)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setChannelId(idDefaultChannelId)
                setSound(soundUri)
                setContentIntent(pendingIntent)
                setDefaults(Notification.DEFAULT_ALL)
                setDeleteIntent(deletePendingIntent)
                setStyle(bigTextStyle)
            }

        // Both branches post under the current counter value, so a new message never replaces an
        // earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerApi26 = NotificationManagerCompat.from(this)
            notificationBuilder.setSound(soundUri)
            notificationManagerApi26.notify(notificationId, notificationBuilder.build())
        } else {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.notify(notificationId, notificationBuilder.build())
        }

        // After posting, the counter moves on: the first message uses id 0 and request code 0,
        // then the counter becomes 1. The receive event that follows uses the title passed through
        // sanitizeHtml.
        notificationId++

        trackNotificationClick(
            getString(R.string.analytics_event_receive_notiification),
            id,
            title?.sanitizeHtml(),
            applicationContext
        )
    }

    private fun dispatchNotification(
        title: String?,
        body: String?,
        imageUrl: String?,
        name: String?,
        url: String?,
        urlNotification: String?,
        id: String?
    ) {


        createChannel(
            idDefaultChannelId,
            idDefaultChannelName
        )

        // A non-empty urlNotification opens that URI through ACTION_VIEW and forwards none of the
        // other fields. Otherwise the splash screen gets every field as an extra.
        if (!urlNotification.isNullOrEmpty()) {
            val intentWeb = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(urlNotification)
            }
            showNotification(id, body, intentWeb, title)

        } else {
            // The action includes the counter, as in "number_notification3", so each splash intent
            // differs and does not match the request-code-0 PendingIntent of earlier
            // notifications.
            val intentSplash = Intent(this, SplashActivity::class.java)
            intentSplash.apply {
                putExtra("pushnotification", true)
                putExtra("title", title)
                putExtra("body", body)
                putExtra("imageUrl", imageUrl)
                putExtra("nomeBotao", name)
                putExtra("urlBotao", url)
                putExtra("idNotificacao", id)
            }.setAction("number_notification" + notificationId.toString())
            showNotification(id, body, intentSplash, title)
        }
    }

    /**
     * Only the data payload is read. imageUrl alone goes through toString(), so a missing key
     * arrives as the text "null" rather than as null.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val imageUrl = remoteMessage.data["imageUrl"].toString()
        val nameAction = remoteMessage.data["nomeBotao"]
        val urlAction = remoteMessage.data["urlBotao"]
        val urlNotification = remoteMessage.data["urlNotificacao"]
        val id = remoteMessage.data["idNotificacao"]

        dispatchNotification(
            title,
            body,
            imageUrl,
            nameAction,
            urlAction,
            urlNotification,
            id
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token is only logged; it is not sent anywhere from here.
        ToastUtils.log("onNewToken", token)
    }
}
