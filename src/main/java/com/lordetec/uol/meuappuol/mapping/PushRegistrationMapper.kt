package com.lordetec.uol.meuappuol.mapping

import com.lordetec.uol.meuappuol.payment.model.NotificationToken
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody

object PushRegistrationMapper {

    /**
     * The fields cross over: the user access token goes to token, the notification token to
     * sender.
     */
    fun toPushRegistration(notificationToken: NotificationToken) =
            NotificationTokenBody(
                    token = notificationToken.userAccessToken,
                    sender = notificationToken.notificationToken
            )
}
