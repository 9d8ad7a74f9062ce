/*
 * Immutable value pairing userAccessToken with notificationToken, equal when both match.
 */
package com.lordetec.uol.meuappuol.payment.model

data class NotificationToken constructor(
    val userAccessToken: String,
    val notificationToken: String
){
}
