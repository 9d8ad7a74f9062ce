package com.lordetec.uol.meuappuol.mapping

import com.lordetec.uol.meuappuol.payment.model.NotificationToken
import com.lordetec.uol.meuappuol.data.contactus.NotificationTokenBody

object PushRegistrationMapper {

    /**
     * The fields cross over: the user access token goes to accessToken, the notification token
     * to secret.
     */
    fun toPushRegistration(notificationToken: NotificationToken) =
            NotificationTokenBody(
                    accessToken = notificationToken.userAccessToken,
                    secret = notificationToken.notificationToken
            )
}
